package ra;

import android.view.View;

import app.dialog.QuitDialogFragment;
import app.dialog.RemoveAdsDialog;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener whose index picks the action; the target must be the type that action casts to.
 * 3: the quit dialog's Remove-ads button: the quit dialog closes and the remove-ads offer opens
 * on the same activity.
 */
public final class RemoveAdsClickHandler implements View.OnClickListener {
    public final int index;
    public final Object target;

    public RemoveAdsClickHandler(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 3: {
                QuitDialogFragment dialog = (QuitDialogFragment) this.target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                androidx.fragment.app.FragmentManager manager = dialog.requireActivity().getSupportFragmentManager();
                dialog.dismiss();
                new RemoveAdsDialog().show(manager, "RemoveAdsDialog");
                return;
            }
            default:
                throw new IllegalArgumentException("Unknown click index: " + this.index);
        }
    }
}
