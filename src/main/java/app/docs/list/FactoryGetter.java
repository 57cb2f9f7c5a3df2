package app.docs.list;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the default factory of fragment.requireActivity(), the same source StoreGetter and ExtrasGetter use.
 */
public final class FactoryGetter extends Lambda implements Function0 {
    public final Fragment fragment;

    public FactoryGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
