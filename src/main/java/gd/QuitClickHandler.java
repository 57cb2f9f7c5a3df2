package gd;

import android.view.View;

import app.dialog.QuitDialogFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener whose index picks the action; the target must be the type that action casts to.
 * 1: the quit dialog's Close button: the dialog closes and the host activity finishes.
 */
public final class QuitClickHandler implements View.OnClickListener {
    public final int index;
    public final Object target;

    public QuitClickHandler(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 1: {
                QuitDialogFragment dialog = (QuitDialogFragment) this.target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                dialog.requireActivity().finish();
                return;
            }
            default:
                throw new IllegalArgumentException("Unknown click index: " + this.index);
        }
    }
}
