/*
 * Dismiss listener that runs an optional Kotlin callback on each dismissal; a null callback makes
 * dismissal a no-op.
 */
package ui.dialog;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissCallbackListener implements DialogInterface.OnDismissListener {
    public final Function0 callback;

    public DismissCallbackListener(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        Function0 callback = this.callback;
        if (callback != null) {
            // The result is cast to Unit and dropped, so a callback returning any other non-null
            // value throws ClassCastException here.
            Unit result = (Unit) callback.invoke();
        }

    }
}
