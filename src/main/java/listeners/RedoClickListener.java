package listeners;

import android.view.View;

import com.torvozo.ui.snap.SnapDocActivity;

/**
 * Click handler of the snap editor: type 5 redoes the last undone drawing step of the SnapDocActivity
 * given as target.
 */
public final class RedoClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public RedoClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        if (type == 5) {
            SnapDocActivity activity = (SnapDocActivity) target;
            activity.getBinding().cropImageView.getImageView().redo();
        }
    }
}
