/*
 * Adapts a one-argument function into a LiveData Observer and forwards every emitted value to it.
 * MainDocActivity wraps its bottom-bar callbacks this way.
 */
package com.torvozo.ui.home;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class LiveDataObserverWrapper implements Observer, FunctionAdapter {
    public final Function1 function;

    public LiveDataObserverWrapper(Function1 function) {
        this.function = function;
    }

    @Override
    public final Function1 getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean same;
        // Two wrappers are equal when their functions are equal. Wrapping the same function twice
        // therefore gives observers that LiveData treats as the same one, and hashCode follows the
        // function so equal wrappers hash alike.
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            same = Intrinsics.areEqual(this.function, ((FunctionAdapter) obj).getFunctionDelegate());
        } else {
            same = false;
        }
        return same;
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }
}
