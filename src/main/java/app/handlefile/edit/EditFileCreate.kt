/*
 * Looks up a display name for a document URI on the IO dispatcher, then posts it as a save-as
 * request on the default EventBus.
 */
package app.handlefile.edit

import android.net.Uri
import kotlinx.coroutines.withContext
import app.docfile.DisplayNameCoroutine
import event.SaveAsEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.greenrobot.eventbus.EventBus

class EditFileCreate {
    suspend fun editFileCreate(uri: Uri) {
        val file =
            withContext(
                Dispatchers.IO,
                DisplayNameCoroutine(uri, null) as suspend CoroutineScope.() -> String
            )
        // Posted only after the lookup returns, back on the caller's context.
        EventBus.getDefault().post(SaveAsEvent(file))
    }
}
