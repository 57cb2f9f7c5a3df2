package extensions;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.v0_2;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import core.Lazy;
import functions.Function0;
import runtime.LambdaBase;

public final class DefaultFactoryLambda extends LambdaBase implements Function0 {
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
        ViewModelStoreOwner owner = v0_2.h($ownerLazy);
        // Only owners that implement HasDefaultViewModelProviderFactory can supply a factory.
        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        // With no usable factory from the owner, the fragment's own default factory is used
        // instead. The result is never taken from the owner when that owner returns null.
        return (factoryOwner == null || (defaultViewModelProviderFactory = factoryOwner.getDefaultViewModelProviderFactory()) == null) ? $this_activityViewModels.getDefaultViewModelProviderFactory() : defaultViewModelProviderFactory;
    }
}
