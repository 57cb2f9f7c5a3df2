package app.docs.list;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps a Kotlin function so it can be passed where an Observer is expected; onChanged forwards each value to
 * it.
 */
public final class LiveDataObserver implements Observer, FunctionAdapter {

    public final Function1 function;

    public LiveDataObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final Function1 getFunctionDelegate() {
        return function;
    }

    @Override
    public final void onChanged(Object value) {
        function.invoke(value);
    }

    // Two observers are equal when they wrap the same function.
    @Override
    public final boolean equals(Object object) {
        boolean same;
        if (object instanceof Observer && object instanceof FunctionAdapter) {
            same = Intrinsics.areEqual(function, ((FunctionAdapter) object).getFunctionDelegate());
        } else {
            same = false;
        }
        return same;
    }

    /**
     * Hashes the wrapped function so equal observers give equal hashes.
     */
    @Override
    public final int hashCode() {
        return function.hashCode();
    }
}
