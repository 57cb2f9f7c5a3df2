/*
 * Back-press callback that forwards every back press it handles to a Kotlin function.
 */
package ui.dialog;

import androidx.activity.OnBackPressedCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BackPressCallback extends OnBackPressedCallback {
    public final Function0<Unit> onBack;

    public BackPressCallback(Function0<Unit> onBack) {
        // Passing true creates the callback enabled, so it intercepts back presses as soon as it
        // is registered.
        super(true);
        this.onBack = onBack;
    }

    @Override
    public final void handleOnBackPressed() {
        this.onBack.invoke();
    }
}
