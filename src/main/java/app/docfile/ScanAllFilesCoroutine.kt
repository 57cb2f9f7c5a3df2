package app.docfile

import android.os.Environment
import file.FavoriteFile
// The scan works on DocFileProvider's lists: the favorite rows of the db (historyItems), the paths
// of the recent (opened) files (pinnedPaths) and those files (pinnedFiles), the favorite files,
// and the files changed in the last 30 days, which it sorts newest first.
import app.docfile.DocFileProvider.historyItems as favoriteFiles
import app.docfile.DocFileProvider.favoriteDAO as favoriteDao
import app.docfile.DocFileProvider.favoritePaths
import app.docfile.DocFileProvider.pinnedPaths as recentPaths
import app.docfile.DocFileProvider.pinnedFiles as recentFiles
import app.docfile.DocFileProvider.favoriteFiles as favoriteDocFiles
import app.docfile.DocFileProvider.recentFiles as sortedFiles
import app.docfile.DocFileProvider.categories
import app.docfile.DocFileProvider.docFiles
import app.docfile.DocFileProvider.scanState
import app.docfile.DocFileProvider.docFilesLiveData
import app.docfile.DocFileProvider.getRecentDao
import app.docfile.DocFileProvider.scanDirectory
import model.Image
import event.FileLoadStateEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.DocFile
import org.greenrobot.eventbus.EventBus

internal class ScanAllFilesCoroutine(private val postEvent: Boolean) {
    
    /**
     * quét tất cả file trong thư mục root của bộ nhớ ngoài
     * sắp xếp lại recentFiles theo các đường dẫn recent trong db, giữ lại các favoriteDocFiles có trong db
     * rồi gán vào các category (0: tất cả file, 7: favorite, 9: recent)
     */
    suspend fun scanAllFile() {
        
        favoriteFiles = favoriteDao.getAll() as ArrayList<FavoriteFile>
        favoritePaths = favoriteDao.getPaths() as ArrayList<String>
        recentPaths = getRecentDao().getPaths() as ArrayList<String>
        
        val mainDir = Environment.getExternalStorageDirectory()
        scanDirectory(mainDir)
        
        val list = ArrayList<DocFile>()
        
        // The outer loop over the db paths puts the result in db order. Scanned files whose path
        // is not in the db are dropped, and a path stored twice gives two entries.
        for (i in recentPaths) {
            for (j in recentFiles) {
                if (j.path == i)
                    list.add(j)
            }
        }
        
        recentFiles.clear()
        recentFiles.addAll(list)
        
        list.clear()
        
        // Only files that are still in the favorites db are kept, in db order. Each one takes the
        // time saved with its favorite as its favorite time.
        for (i in favoriteFiles) {
            for (j in favoriteDocFiles) {
                if (j.path == i.path) {
                    j.timeFavorite = i.time
                    list.add(j)
                }
            }
        }
        
        favoriteDocFiles.clear()
        favoriteDocFiles.addAll(list)
        
        for (i in categories) {
            when (i.typeId) {
                0 -> i.files = docFiles
                7 -> i.files = favoriteDocFiles
                9 -> i.files = recentFiles
            }
        }
        
        // Sorting is skipped when there are zero or one entries.
        if (sortedFiles.size > 1)
            sortedFiles.sortWith(DocItemComparator())
        
        // The state is set before the event is built, so the event carries 2.
        scanState = 2
        
        if (postEvent) {
            val loadStateEvent = FileLoadStateEvent(scanState)
            EventBus.getDefault().post(loadStateEvent)
        }
        
        val t = docFilesLiveData
        t.postValue(withContext(Dispatchers.IO) { LocalImageQueryCoroutine(null).invokeSuspend(Unit) as ArrayList<Image> })
        
    }
}
