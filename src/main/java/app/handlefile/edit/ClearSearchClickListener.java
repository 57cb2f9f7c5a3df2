/*
 * Click handler that first empties the search field and then asks the editing activity to clear
 * its search. This resets the visible query and the activity's search state together.
 */
package app.handlefile.edit;

import android.view.View;

import com.artifex.sonui.editor.SOEditText;
import com.torvozo.ui.handlefile.edit.EditDocumentActivity;

public final class ClearSearchClickListener implements View.OnClickListener {
    public final SOEditText searchView;
    public final EditDocumentActivity activity;

    public ClearSearchClickListener(SOEditText searchView, EditDocumentActivity activity) {
        this.searchView = searchView;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        searchView.setText("");
        activity.clearSearch();
    }
}
