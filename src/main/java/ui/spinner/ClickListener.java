package ui.spinner;

import android.view.View;

import app.dialog.DeleteFileDialog;
import app.dialog.SaveQuestionDialog;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener whose index picks the action; the target must be the type that action casts to.
 * 1: the delete dialog's Cancel button.
 * 3: the save-question dialog's Discard button: the host hears that the changes are dropped, then the dialog closes.
 */
public final class ClickListener implements View.OnClickListener {
    public final int index;
    public final Object target;

    public ClickListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 1: {
                DeleteFileDialog dialog = (DeleteFileDialog) this.target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                return;
            }
            case 3: {
                SaveQuestionDialog dialog = (SaveQuestionDialog) this.target;
                if (dialog.listener != null) {
                    dialog.listener.onCancelled();
                }
                dialog.dismiss();
                return;
            }
            default:
                throw new IllegalArgumentException("Unknown click index: " + this.index);
        }
    }
}
