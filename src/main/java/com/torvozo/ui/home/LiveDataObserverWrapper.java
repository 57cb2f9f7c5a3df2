package com.torvozo.ui.home;

import androidx.lifecycle.Observer;

import ij.Function1;

import jj.FunctionAdapter;
import jj.Intrinsics;

public final class LiveDataObserverWrapper implements Observer, FunctionAdapter {
    public final Function1 function;

    public LiveDataObserverWrapper(Function1 function) {
        this.function = function;
    }

    @Override
    public final Function1 a() {
        return this.function;
    }

    @Override
    public final void b(Object obj) {
        this.function.f(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean same;
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            same = Intrinsics.a(this.function, ((FunctionAdapter) obj).a());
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
