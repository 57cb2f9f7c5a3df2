package extensions;

import androidx.fragment.app.v0_2;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import core.Lazy;
import functions.Function0;
import runtime.LambdaBase;
import viewmodel.CreationExtras;

public final class CreationExtrasLambda extends LambdaBase implements Function0 {
    public final Lazy $ownerLazy;

    public CreationExtrasLambda(Lazy ownerLazy) {
        super(0);
        $ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke() {
        CreationExtras defaultViewModelCreationExtras;
        ViewModelStoreOwner owner = v0_2.h($ownerLazy);
        // Owners without default-factory support get no extras of their own.
        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        // A null from either source falls back to CreationExtras.Empty, so callers never receive
        // null extras.
        return (factoryOwner == null || (defaultViewModelCreationExtras = factoryOwner.getDefaultViewModelCreationExtras()) == null) ? CreationExtras.Empty.INSTANCE : defaultViewModelCreationExtras;
    }
}
