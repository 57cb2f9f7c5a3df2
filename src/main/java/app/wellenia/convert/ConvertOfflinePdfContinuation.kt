package app.wellenia.convert

import com.torvozo.ui.wellenia.ToolFileActivity
import com.torvozo.ui.wellenia.viewmodel.ToolViewModel
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The coroutine block ToolViewModel.handleToolAction launches for an offline conversion: it runs
 * ConvertOfflinePdf on the file with the result callback. Taken as (scope, continuation) -> result,
 * as launch calls its block; completion is not read.
 */
class ConvertOfflinePdfContinuation(
    private val model: ToolViewModel,
    private val activity: ToolFileActivity,
    private val file: File,
    private val callback: (Boolean) -> Unit,
    completion: Continuation<*>?,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val completion = continuation as Continuation<Unit>
        val block: suspend () -> Unit = { ConvertOfflinePdf().convertOfflinePdf(model, activity, file, callback) }
        return block.startCoroutineUninterceptedOrReturn(completion)
    }
}
