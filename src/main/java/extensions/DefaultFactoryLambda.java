/*
 * Chooses the ViewModelProvider.Factory for a ViewModel lookup. The owner resolved from the Lazy
 * supplies its default factory when it has one; otherwise the captured fragment's own default
 * factory is used.
 */
package extensions;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryLambda extends Lambda implements Function0 {
    public final Fragment $this_activityViewModels;
    public final Lazy $ownerLazy;

    public DefaultFactoryLambda(Fragment fragment, Lazy ownerLazy) {
        super(0);
        $this_activityViewModels = fragment;
        $ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory;
        // Reading the Lazy resolves the owner here, and a value that is not a ViewModelStoreOwner
        // makes the cast throw.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) $ownerLazy.getValue();
        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        // Example: an owner that does not implement HasDefaultViewModelProviderFactory, or one
        // that returns null, leads to the fragment's factory instead.
        return (factoryOwner == null || (defaultViewModelProviderFactory = factoryOwner.getDefaultViewModelProviderFactory()) == null) ? $this_activityViewModels.getDefaultViewModelProviderFactory() : defaultViewModelProviderFactory;
    }
}
