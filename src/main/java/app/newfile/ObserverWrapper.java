/*
 * Adapts a single-argument function into a LiveData Observer. Equality and hash code follow the
 * wrapped function, so two wrappers around the same function count as the same observer.
 */
package app.newfile;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class ObserverWrapper implements Observer, FunctionAdapter {
  public final Function1 function;

  public ObserverWrapper(Function1 function) {
    this.function = function;
  }

  @Override
  public final Function1 getFunctionDelegate() {
    return function;
  }

  @Override
  public final void onChanged(Object o) {
    // The function's return value is discarded.
    function.invoke(o);
  }

  @Override
  public final boolean equals(Object o) {
    boolean result;
    // Equal only to another Observer that is also a FunctionAdapter and whose delegate equals this
    // function.
    if (o instanceof Observer && o instanceof FunctionAdapter) {
      Function1 other = (Function1) ((FunctionAdapter) o).getFunctionDelegate();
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
