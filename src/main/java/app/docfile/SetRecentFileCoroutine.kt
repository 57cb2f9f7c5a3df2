package app.docfile

import model.DocFile
import app.file.PathWithSizeInfo
import app.docfile.DocFileProvider.getRecentDao
// The recent (opened) files are DocFileProvider.pinnedFiles.
import app.docfile.DocFileProvider.pinnedFiles as recentFiles
import event.UpdateRecentEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.Continuation
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

internal class SetRecentFileCoroutine(private val file: DocFile) : suspend (CoroutineScope) -> Unit {

    /** The form Java callers use, a coroutine block that they launch (completion is not used). */
    constructor(file: DocFile, completion: Continuation<*>?) : this(file)

    override suspend fun invoke(scope: CoroutineScope) = setRecentFile()

    
    /**
     * khi một file được mở, sẽ được đưa lên vị trí đầu tiên trong List recentFile
     * được sắp xếp lại để file vừa mở lên đầu đầu danh sách, đồng thời lưu lại ở db
     * danh sách chỉ giữ tối đa 40 file, các file cũ nhất bị xóa khỏi db
     * Gọi event update khi hoàn thành
     */
    suspend fun setRecentFile() {
        
        val rc = recentFiles
        // Removing the file first means reopening it moves it to the front instead of adding a
        // duplicate.
        rc.remove(file)
        rc.add(0, file)
        
        if (rc.size > 40) {
            // Entries are taken from the tail, which holds the oldest, and their db rows are
            // deleted until 40 remain.
            while (rc.size > 40) {
                val duplicate = rc[rc.size - 1]
                getRecentDao().delete(PathWithSizeInfo(duplicate.path))
                rc.remove(duplicate)
            }
        }
        
        // Deleting before inserting leaves one row per path, holding the newest open time.
        getRecentDao().delete(PathWithSizeInfo(file.path))
        getRecentDao().insert(PathWithSizeInfo(System.currentTimeMillis(), file.path))
        
        withContext(Dispatchers.Main) {
            val recentEvent = UpdateRecentEvent()
            EventBus.getDefault().post(recentEvent)
        }
    }
}
