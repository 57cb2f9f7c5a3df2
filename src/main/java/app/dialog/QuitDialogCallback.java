/*
 * Kotlin one-argument function that QuitDialogObserver invokes on each change of the ad-loaded
 * LiveData; it ignores the value and makes the quit dialog try to show its native ad again.
 */
package app.dialog;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class QuitDialogCallback extends Lambda implements Function1 {
   public final QuitDialogFragment quitDialogFragment;

   public QuitDialogCallback(QuitDialogFragment fragment) {
      super(1);
      this.quitDialogFragment = fragment;
   }

   @Override
   public final Object invoke(Object value) {
      Boolean loaded = (Boolean) value;
      int zero = QuitDialogFragment.ZERO_VALUE;
      // Runs on every emitted value, true or false, so the dialog rechecks the loader each time.
      this.quitDialogFragment.loadNativeAd();
      return Unit.INSTANCE;
   }
}
