package app.recent;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.z0_2;

import ij.a_2;

import jj.i;
import jj.j_2;

/**
 * Supplies the host activity's ViewModelStore on each call, which makes the view model
 * activity-scoped.
 */
public final class ActivityStoreProvider extends j_2 implements a_2 {
    public final Fragment fragment;

    public ActivityStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final z0_2 a() {
        z0_2 viewModelStore = this.fragment.e0().getViewModelStore();
        i.e(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }

}
