/*
 * Wraps a Kotlin one-argument function as a LiveData Observer; onChanged forwards each value to
 * it, while equals and hashCode depend on that function alone.
 */
package toolselect;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionObserverAlt implements Observer, FunctionAdapter {

    public final Function1 function;

    public FunctionObserverAlt(Function1 function) {
        this.function = function;
    }

    @Override
    public final Function1 getFunctionDelegate() {
        return function;
    }

    @Override
    public final void onChanged(Object obj) {
        function.invoke(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result;
        // Matches any Observer that is also a FunctionAdapter and compares the delegates with
        // areEqual, so adapters around the same function are equal and every other object is
        // unequal.
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            FunctionAdapter adapter = (FunctionAdapter) obj;
            Object other = adapter.getFunctionDelegate();
            result = Intrinsics.areEqual(function, other);
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public final int hashCode() {
        return function.hashCode();
    }
}
