/*
 * Function0 that supplies a ViewModelStoreOwner by invoking the wrapped RequireActivityLambda.
 * That lambda returns a Fragment, which implements ViewModelStoreOwner, so the cast on return
 * succeeds.
 */
package extensions;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerProviderLambda extends Lambda implements Function0 {
    public final Function0 $ownerProducer;

    public OwnerProviderLambda(RequireActivityLambda requireActivityLambda) {
        super(0);
        $ownerProducer = requireActivityLambda;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) $ownerProducer.invoke();
    }
}
