/*
 * Adapts a Kotlin one-argument function into a LiveData Observer, so QuitDialogFragment can
 * observe ad-loaded updates with QuitDialogCallback. Each onChanged passes the value straight to
 * the function. Equality and hashCode follow the wrapped function, so two adapters around the same
 * function count as the same observer.
 */
package app.dialog;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class QuitDialogObserver implements Observer, FunctionAdapter {
   public final Function1 function;

   public QuitDialogObserver(QuitDialogCallback callback) {
      this.function = callback;
   }

   @Override
   public final Function1 getFunctionDelegate() {
      return this.function;
   }

   @Override
   public final void onChanged(Object value) {
      this.function.invoke(value);
   }

   @Override
   public final boolean equals(Object other) {
      boolean same;
      // Equal only to another Observer that is also a FunctionAdapter and whose delegate equals
      // this function; anything else is unequal.
      if (other instanceof Observer && other instanceof FunctionAdapter) {
         Object delegate = ((FunctionAdapter) other).getFunctionDelegate();
         same = Intrinsics.areEqual(this.function, delegate);
      } else {
         same = false;
      }

      return same;
   }

   @Override
   public final int hashCode() {
      // Uses the delegate's hash to stay consistent with equals.
      return this.function.hashCode();
   }
}
