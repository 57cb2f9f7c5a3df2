package handlers;

import android.view.View;

import com.torvozo.ui.snap.SnapDocActivity;

/**
 * Click handler of the snap editor: type 4 undoes the last drawing step of the SnapDocActivity
 * given as target.
 */
public final class UndoClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public UndoClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        if (type == 4) {
            SnapDocActivity activity = (SnapDocActivity) target;
            activity.getBinding().cropImageView.getImageView().undo();
        }
    }
}
