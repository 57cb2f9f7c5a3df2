package listeners;

import android.view.View;

import app.dialog.SaveQuestionDialog;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener whose index picks the action; the target must be the type that action casts to.
 * 2: the save-question dialog's Cancel button, which only closes the dialog.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int index;
    public final Object target;

    public ActionClickListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 2: {
                SaveQuestionDialog dialog = (SaveQuestionDialog) this.target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                return;
            }
            default:
                throw new IllegalArgumentException("Unknown click index: " + this.index);
        }
    }
}
