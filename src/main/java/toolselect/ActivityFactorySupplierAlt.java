/*
 * On each call, provides the host activity's default view-model factory through a no-argument
 * Kotlin function, so view models are made by the activity's factory.
 */
package toolselect;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityFactorySupplierAlt extends Lambda implements Function0 {
    public final Fragment fragment;

    public ActivityFactorySupplierAlt(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // requireActivity throws if no activity is attached at call time.
        ViewModelProvider.Factory defaultViewModelProviderFactory = fragment.requireActivity().getDefaultViewModelProviderFactory();
        return defaultViewModelProviderFactory;
    }
}
