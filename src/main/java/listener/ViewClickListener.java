package listener;

import android.view.View;

import app.dialog.RenameDialog;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener whose index picks the action; the target must be the type that action casts to.
 * 3: the screenshot-name dialog's Discard link: the host hears onCancel, then the dialog closes.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final int index;
    public final Object target;

    public ViewClickListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 3: {
                RenameDialog dialog = (RenameDialog) this.target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                RenameDialog.RenameListener listener = dialog.listener;
                if (listener != null) {
                    listener.onCancel();
                }
                dialog.dismiss();
                return;
            }
            default:
                throw new IllegalArgumentException("Unknown click index: " + this.index);
        }
    }
}
