/*
 * Contract through which a generated component injects dependencies into the document editing
 * activity.
 */
package app.handlefile.edit;

import com.torvozo.ui.handlefile.edit.EditDocumentActivity;

public interface EditActivityInjector {

    void injectActivity(EditDocumentActivity activity);
}
