package app.handlefile.edit

import android.net.Uri
import collections.AppUtils
import app.docfile.DisplayNameCoroutine
import event.SaveAsEvent
import kotlinx.coroutines.Dispatchers
import org.greenrobot.eventbus.EventBus

class EditFileCreate {
    /**
     * The display name is resolved on the IO dispatcher, then sent to subscribers as a
     * SaveAsEvent.
     */
    suspend fun editFileCreate(uri: Uri) {
        val file =
            AppUtils.runWithContext<String>(
                Dispatchers.IO,
                DisplayNameCoroutine(uri)
            )
        EventBus.getDefault().post(SaveAsEvent(file))
    }
}
