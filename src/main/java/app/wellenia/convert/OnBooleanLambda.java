/*
 * Function of one argument that unboxes a Boolean and passes it unchanged to the wrapped callback,
 * returning Unit.
 */
package app.wellenia.convert;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OnBooleanLambda extends Lambda implements Function1 {
    public final Function1<Boolean, Unit> $callback;

    @Override
    public final Object invoke(Object o) {
        boolean value = (Boolean) o;
        $callback.invoke(value);
        return Unit.INSTANCE;
    }

    public OnBooleanLambda(Function1<Boolean, Unit> callback) {
        super(1);
        $callback = callback;
    }
}
