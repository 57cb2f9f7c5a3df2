/*
 * Supplies the CreationExtras for a ViewModel lookup by resolving an owner from a Lazy and asking
 * it for its default extras. An owner that does not provide defaults, or that returns null, falls
 * back to CreationExtras.Empty, so the result is never null.
 */
package extensions;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class CreationExtrasLambda extends Lambda implements Function0 {
    public final Lazy $ownerLazy;

    public CreationExtrasLambda(Lazy ownerLazy) {
        super(0);
        $ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke() {
        CreationExtras defaultViewModelCreationExtras;
        // The cast throws ClassCastException if the Lazy holds something that is not a
        // ViewModelStoreOwner.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) $ownerLazy.getValue();
        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        return (factoryOwner == null || (defaultViewModelCreationExtras = factoryOwner.getDefaultViewModelCreationExtras()) == null) ? CreationExtras.Empty.INSTANCE : defaultViewModelCreationExtras;
    }
}
