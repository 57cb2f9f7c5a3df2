package listeners;

import android.view.View;

import app.dialog.RewardDialogFragment;
import app.docmenu.MultiImageFragment;
import app.ui.browser.ColorItemAdapter;
import kotlin.jvm.internal.Intrinsics;
import model.Image;

/**
 * Click listener whose index picks the action; the target must be the type that action casts to.
 * 2: the reward dialog's Close button. 5: the image picker's select-all / unselect-all button.
 */
public final class NextClickListener implements View.OnClickListener {
    public final int index;
    public final Object target;

    public NextClickListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 2: {
                RewardDialogFragment dialog = (RewardDialogFragment) this.target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                return;
            }
            case 5: {
                MultiImageFragment fragment = (MultiImageFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ColorItemAdapter adapter = fragment.adapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // All marked: clear every mark; otherwise mark every image. updateButtonState then
                // sets the label, the flag and the Save/Share buttons from the marks.
                boolean select = !adapter.selectionEnabled;
                for (Image image : adapter.dataList) {
                    image.isSelect = select;
                }
                adapter.notifyDataSetChanged();
                fragment.updateButtonState();
                return;
            }
            default:
                throw new IllegalArgumentException("Unknown click index: " + this.index);
        }
    }
}
