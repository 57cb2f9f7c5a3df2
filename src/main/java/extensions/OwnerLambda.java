package extensions;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Initializer of the view-model owner lazy: asks the producer for the owner once, when the lazy is
 * first read.
 */
public final class OwnerLambda extends Lambda implements Function0 {
    public final Function0 $ownerProducer;

    public OwnerLambda(Function0 ownerProducer) {
        super(0);
        $ownerProducer = ownerProducer;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) $ownerProducer.invoke();
    }
}
