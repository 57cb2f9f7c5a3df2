/*
 * Opens a file as a document session and attaches its stored file state. It then derives a PDF
 * output path from that state and schedules an export on the main thread after a delay. Any
 * failure other than cancellation falls back to the view model's own conversion.
 */
package app.wellenia.convert

import android.app.Activity
import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.withContext
import com.artifex.solib.k_2
import com.artifex.sonui.editor.SODocSession
import com.artifex.sonui.editor.SOFileDatabase
import com.torvozo.ui.wellenia.viewmodel.ToolViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import java.io.File

class ConvertOfflinePdf {
    suspend fun convertOfflinePdf(
        model: ToolViewModel,
        activity: Activity,
        file: File,
        successInvoke: (Boolean) -> Unit
    ) {
        try {
            model.fileDatabase = SOFileDatabase.getDatabase()
            model.document = k_2.a(activity, file.path)
            val session = SODocSession(activity, model.document)
            session.open(file.path)
            var fileState =
                model.fileDatabase.stateForPath(file.path, false)
            session.fileState = fileState
            // The state is read back from the session, so the path comes from what the session
            // holds. An internal path with no dot makes substring throw, which sends control to
            // the fallback.
            fileState = session.fileState
            // A missing state or internal path gives "null.pdf"
            val filepath = StringBuilder()
                .append(
                    fileState?.internalPath?.substring(
                        0,
                        fileState.internalPath.lastIndexOf(".")
                    )
                )
                .append(".pdf").toString()
            // Only the posting runs on IO. The export runs on the main looper 2500 ms later, after
            // this function has returned.
            withContext(
                Dispatchers.IO,
                block = {
                    Handler(Looper.getMainLooper()).postDelayed(
                        ExportDocRunnable(session, filepath, model, successInvoke),
                        2500
                    )
                }
            )
        } catch (e: CancellationException) {
            // Rethrown so that cancellation does not trigger the fallback conversion.
            throw e
        } catch (e: Exception) {
            model.launchConvert(successInvoke)
        }
    }
}
