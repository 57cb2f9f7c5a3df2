/*
 * Shows a plain ProgressBar in a dialog that cannot be cancelled and has a see-through window.
 * Show and dismiss are guarded, so a second show or an extra dismiss does nothing.
 */
package ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ProgressBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A small modal spinner shown while a screen loads or saves.
 */
public final class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        // Back presses and taps outside cannot close the dialog; only dismissLoading or dismiss
        // does.
        setCancelable(false);
        setContentView(new ProgressBar(context));
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /** Shows the spinner, then runs onShown. */
    public final void show(Function0<Unit> onShown) {
        if (!isShowing()) {
            show();
        }
        // onShown runs even when the dialog was already showing.
        onShown.invoke();
    }

    public final void dismissLoading() {
        if (isShowing()) {
            dismiss();
        }
    }
}
