package app.recent;

import androidx.fragment.app.Fragment;

import jj.i;
import jj.j_2;

import o2.a_2;

/**
 * Supplies the host activity's default creation extras on each call, for the activity-scoped view
 * model.
 */
public final class ActivityCreationExtrasProvider extends j_2 implements ij.a_2 {
    public final Fragment fragment;


    public ActivityCreationExtrasProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final a_2 a() {
        a_2 creationExtras = this.fragment.e0().getDefaultViewModelCreationExtras();
        i.e(creationExtras, "requireActivity().defaultViewModelCreationExtras");
        return creationExtras;
    }

}
