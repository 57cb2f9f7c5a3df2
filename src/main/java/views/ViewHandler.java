package views;

import android.view.View;

import app.dialog.DeleteFileDialog2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener whose index picks the action; the target must be the type that action casts to.
 * 1: the delete-files dialog's Cancel button.
 */
public final class ViewHandler implements View.OnClickListener {
    public final int index;
    public final Object target;

    public ViewHandler(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 1: {
                DeleteFileDialog2 dialog = (DeleteFileDialog2) this.target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                return;
            }
            default:
                throw new IllegalArgumentException("Unknown click index: " + this.index);
        }
    }
}
