package app.recent;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.x0_2;

import jj.i;
import jj.j_2;

/**
 * Supplies the host activity's default view-model factory, so the activity-scoped MainViewModel is
 * built with it.
 */
public final class ActivityFactoryProvider extends j_2 implements ij.a_2 {
    public final Fragment fragment;


    public ActivityFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final x0_2.b_2 a() {
        x0_2.b_2 providerFactory = this.fragment.e0().getDefaultViewModelProviderFactory();
        i.e(providerFactory, "requireActivity().defaultViewModelProviderFactory");
        return providerFactory;
    }

}
