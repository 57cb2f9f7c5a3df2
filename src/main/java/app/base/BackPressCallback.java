/*
 * Wraps a Kotlin function as an AndroidX back-press callback. The callback is enabled from
 * construction and runs the function on each back press.
 */
package app.base;

import androidx.activity.OnBackPressedCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BackPressCallback extends OnBackPressedCallback {
    public final Function0<Unit> onBack;

    public BackPressCallback(Function0<Unit> onBack) {
        super(true);
        this.onBack = onBack;
    }

    @Override
    public final void handleOnBackPressed() {
        onBack.invoke();
    }
}
