/*
 * Gives the creation-extras part of DocListFragment's lazy MainViewModel lookup; invoke runs on
 * first access and needs the fragment attached, since requireActivity throws IllegalStateException
 * otherwise.
 */
package app.docs.list;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies creation extras from fragment.requireActivity(), the same source StoreGetter uses.
 */
public final class ExtrasGetter extends Lambda implements Function0 {
    public final Fragment fragment;

    public ExtrasGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
