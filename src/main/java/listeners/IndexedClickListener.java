package listeners;

import android.view.View;

import app.print.ui.PrintGuideDialog;

/**
 * Click handler whose type picks the action: type 3 closes the print guide (PrintGuideDialog's
 * close button) given as target.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public IndexedClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        if (type == 3) {
            ((PrintGuideDialog) target).dismiss();
        }
    }
}
