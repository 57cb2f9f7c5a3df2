package ui.spinner;

import android.view.View;

import app.dialog.PermissionDialogFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener whose index picks the action; the target must be the type that action casts to.
 * 2: the permission sheet's Allow button.
 */
public final class SpinnerClickHandler implements View.OnClickListener {
    public final int index;
    public final Object target;

    public SpinnerClickHandler(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 2: {
                PermissionDialogFragment dialog = (PermissionDialogFragment) this.target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // The host hears that the user agreed; the sheet closes either way.
                PermissionDialogFragment.PermissionResultListener listener = dialog.listener;
                if (listener != null) {
                    listener.onPermissionResult(true);
                }
                dialog.dismiss();
                return;
            }
            default:
                throw new IllegalArgumentException("Unknown click index: " + this.index);
        }
    }
}
