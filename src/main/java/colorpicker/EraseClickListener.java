package colorpicker;

import android.view.View;

import com.torvozo.ui.snap.SnapDocActivity;

/**
 * Click handler of the snap editor: type 5 selects the tapped tool (the eraser button) in the
 * SnapDocActivity given as target.
 */
public final class EraseClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public EraseClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        if (type == 5) {
            ((SnapDocActivity) target).selectTool(v);
        }
    }
}
