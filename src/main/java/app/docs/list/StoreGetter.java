package app.docs.list;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies MainViewModel's store from fragment.requireActivity() rather than from the fragment itself.
 */
public final class StoreGetter extends Lambda implements Function0 {
    public final Fragment fragment;

    public StoreGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment.requireActivity().getViewModelStore();
    }
}
