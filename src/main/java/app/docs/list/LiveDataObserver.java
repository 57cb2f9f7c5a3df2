package app.docs.list;

import androidx.lifecycle.e0_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps a Kotlin function so it can be passed where an e0_2 is expected; b forwards each value to
 * it.
 */
public final class LiveDataObserver implements e0_2, FunctionAdapter {

    public final Function1 function;

    public LiveDataObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final Function1 getFunctionDelegate() {
        return function;
    }

    @Override
    public final void b(Object value) {
        function.invoke(value);
    }

    // Two observers are equal when they wrap the same function.
    @Override
    public final boolean equals(Object object) {
        boolean same;
        if (object instanceof e0_2 && object instanceof FunctionAdapter) {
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
