/*
 * Save callback for the editing activity. It holds the file name and URI of one save, and on
 * completion hands them with the result code to EditDocumentActivity.onDocumentSaved; the error
 * code is not passed on.
 */
package app.handlefile.edit;

import android.net.Uri;

import com.artifex.solib.SODocSaveListener;
import com.torvozo.ui.handlefile.edit.EditDocumentActivity;

public final class SaveCompleteListener implements SODocSaveListener {
    public final EditDocumentActivity activity;
    public final String fileName;
    public final Uri uri;

    public SaveCompleteListener(EditDocumentActivity activity, String fileName, Uri uri) {
        this.activity = activity;
        this.fileName = fileName;
        this.uri = uri;
    }

    @Override
    public final void onComplete(int result, int error) {
        Uri uri = this.uri;
        EditDocumentActivity.onDocumentSaved(activity, fileName, uri, result);
    }
}
