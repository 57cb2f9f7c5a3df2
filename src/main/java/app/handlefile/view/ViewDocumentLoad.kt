/*
 * Fills the activity's document info from a URI query, and sets the loading flag only when the
 * query finds a document.
 */
package app.handlefile.view

import android.net.Uri
import app.docfile.DocFileProvider
import com.torvozo.ui.handlefile.view.ViewDocumentActivity

class ViewDocumentLoad {
    suspend fun viewDocumentLoad(activity: ViewDocumentActivity, uri: Uri) {
        // When info is already present the query is skipped, so repeated calls keep the first
        // result.
        if (activity.docInfo == null) {
            DocFileProvider.queryDocFileWithUri(uri) {
                activity.docInfo = it
                if (it != null)
                    activity.isLoading = true
            }
        }
    }
}
