/*
 * Adapts a Boolean callback into a function of any single argument, so every invocation reaches
 * the caller as a true result.
 */
package app.wellenia.convert;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OnSuccessLambda extends Lambda implements Function1 {
    public final Function1<Boolean, Unit> $callback;

    // Ignores the result and always reports success.
    @Override
    public final Object invoke(Object o) {
        $callback.invoke(Boolean.TRUE);
        return Unit.INSTANCE;
    }

    public OnSuccessLambda(Function1<Boolean, Unit> callback) {
        super(1);
        $callback = callback;
    }
}
