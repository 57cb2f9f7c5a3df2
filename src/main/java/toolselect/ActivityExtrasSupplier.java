/*
 * Returns the host activity's default view-model creation extras from a no-argument Kotlin
 * function.
 */
package toolselect;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityExtrasSupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    public ActivityExtrasSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // requireActivity throws if the fragment is detached, so invoke must run only while the
        // fragment is attached.
        CreationExtras defaultViewModelCreationExtras = fragment.requireActivity().getDefaultViewModelCreationExtras();
        return defaultViewModelCreationExtras;
    }
}
