package handlefile;

import android.view.View;
import android.widget.CheckBox;

import com.torvozo.ui.handlefile.view.ViewDocumentActivity;

/**
 * The "match case" box of the viewer's search-options popup: the activity's matchCase flag follows the box.
 */
public final class MatchCheckListener implements View.OnClickListener {
    public final ViewDocumentActivity activity;
    public final CheckBox checkBox;

    public MatchCheckListener(ViewDocumentActivity activity, CheckBox checkBox) {
        this.activity = activity;
        this.checkBox = checkBox;
    }

    @Override
    public final void onClick(View view) {
        this.activity.matchCase = this.checkBox.isChecked();
    }
}
