package handlefile;

import android.view.View;
import android.widget.CheckBox;

import com.torvozo.ui.handlefile.view.ViewDocumentActivity;

/**
 * The "whole word" box of the viewer's search-options popup: the activity's wholeWord flag follows the box.
 */
public final class WholeCheckListener implements View.OnClickListener {
    public final ViewDocumentActivity activity;
    public final CheckBox checkBox;

    public WholeCheckListener(ViewDocumentActivity activity, CheckBox checkBox) {
        this.activity = activity;
        this.checkBox = checkBox;
    }

    @Override
    public final void onClick(View view) {
        this.activity.wholeWord = this.checkBox.isChecked();
    }
}
