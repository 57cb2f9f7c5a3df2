package app.docfile

import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.pelvivik.alldocument.pdfreader.App
import app.db.dao.FavoriteDao
import app.db.dao.RecentDao
import app.file.PathWithSize
import app.file.PathWithSizeInfo
import event.FileLoadStateEvent
import event.RemoveFileEvent
import event.UpdateFavEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.DocFile
import model.DocType
import model.Image
import java.io.File
import java.util.Calendar
import java.util.Locale
import org.greenrobot.eventbus.EventBus

object DocFileProvider {

    val docFiles = arrayListOf<DocFile>()

    // Files modified within the last 30 days
    val recentFiles = arrayListOf<DocFile>()
    val categories: ArrayList<DocType> = FileTypeCatalog.allTypes

    var historyItems = arrayListOf<PathWithSize>()
    var favoritePaths = arrayListOf<String>()
    var pinnedPaths = arrayListOf<String>()

    val docFilesLiveData: MutableLiveData<ArrayList<Image>> = MutableLiveData()
    val favoriteFiles = arrayListOf<DocFile>()
    val pinnedFiles = arrayListOf<DocFile>()

    private val trashFolderMatcher = Regex(".Trash")
    private val screenshotMatcher = Regex("ScreenShot")

    var zipActive = false
    var zipJob: Job? = null

    lateinit var favoriteDAO: FavoriteDao
    lateinit var recentDAO: RecentDao

    var scanState: Int = 0

    /**
     * Called once per matching category, so each call creates a new DocFile, even for a path
     * already added under another type. Pinned files need a non-empty extension to join
     * pinnedFiles.
     */
    private fun addDocFile(file: File, docType: DocType) {
        val docFile = file.toDocFile()
        docFiles.add(docFile)
        docType.files.add(docFile)
        if (favoritePaths.contains(file.path)) {
            favoriteFiles.add(docFile)
        }
        if (pinnedPaths.contains(file.path) && (file.extension.isNotEmpty())) {
            pinnedFiles.add(docFile)
        }
        val dayCount = daysSinceModified(file)
        // A negative count, from a modification time later than now, keeps the file out of
        // recentFiles; day 30 itself still counts as recent.
        if (dayCount in 0..30) {
            recentFiles.add(docFile)
        }

    }

    fun DocFile.checkPassword(pass: String, answer: (Boolean) -> Unit) {
        answer(false)
    }

    /**
     * Counts calendar-day changes, not 24-hour spans: in the same year, day 40 minus day 10 gives
     * 30.
     */
    fun daysSinceModified(file: java.io.File): Int {
        val modifiedDate = Calendar.getInstance().apply {
            timeInMillis = file.lastModified()
        }
        val currentDate = Calendar.getInstance()

        // Across a year boundary, only the end of the modification year and the start of the
        // current year are added up, using getMaximum, the largest year length the calendar
        // allows.
        return if (currentDate.get(Calendar.YEAR) != modifiedDate.get(Calendar.YEAR)) {
            val maxDaysInModifiedYear = modifiedDate.getMaximum(Calendar.DAY_OF_YEAR)
            val daysInModifiedYear = modifiedDate.get(Calendar.DAY_OF_YEAR)
            val daysInCurrentYear = currentDate.get(Calendar.DAY_OF_YEAR)
            maxDaysInModifiedYear - daysInModifiedYear + daysInCurrentYear
        } else {
            val currentDay = currentDate.get(Calendar.DAY_OF_YEAR)
            val modifiedDay = modifiedDate.get(Calendar.DAY_OF_YEAR)
            currentDay - modifiedDay
        }
    }

    fun scanDirectory(filedi: File) {
        // listFiles returns null for unreadable paths or non-directories, which ends this branch
        // without an error.
        val filesInDirectory = filedi.listFiles()
        if (filesInDirectory != null && filesInDirectory.isNotEmpty()) {
            filesInDirectory.forEach { file ->
                if (file.isDirectory) {
                    val path = file.path
                    // This is a regex, so the dot matches any character, and it can match anywhere
                    // in the full path.
                    if (trashFolderMatcher.containsMatchIn(path)) return@forEach
                    scanDirectory(file)
                } else {
                    categories.forEach { docType ->
                        if (docType.isLoad) {
                            // The extension is lowercased here, so "PDF" and "pdf" both match.
                            if (docType.extensionFile.contains(file.extension
                                    .lowercase(Locale.ROOT))
                            ) {
                                // Type 6 only collects files lying under a screenshot path
                                if (docType.typeId == 6) {
                                    val path = file.path
                                    if (screenshotMatcher.containsMatchIn(path)) {
                                        addDocFile(file, docType)
                                    }
                                } else {
                                    addDocFile(file, docType)
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Resolves the uri through MediaStore's DATA column and looks the path up in the scanned
     * allFiles list, where the last entry with that path wins. The callback always runs on Main,
     * with null if the cursor is null or empty or the query throws.
     */
    suspend fun queryDocFileWithUri(uri: Uri, answer: (DocFile?) -> Unit) {
        withContext(Dispatchers.IO) {
            var docFile: DocFile? = null
            var cursor: Cursor? = null
            try {
                val projection = arrayOf(MediaStore.MediaColumns.DATA)

                cursor = App.getAppContext().contentResolver.query(uri, projection, null, null, null)

                cursor?.let {
                    val columnIndex = it.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)
                    // On an empty cursor, moveToFirst returns false and getString throws, which
                    // the catch turns into a null result.
                    it.moveToFirst()
                    val absolutePath = it.getString(columnIndex)
                    for (file in FileTypeCatalog.allFiles.files) {
                        if (file.path == absolutePath) {
                            docFile = file
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                cursor?.close()
            }

            withContext(Dispatchers.Main) {

                answer(docFile)

            }
        }
    }


    /**
     * Removes the file from disk, every in-memory list and both tables. The lists find the entry
     * with DocFile equality.
     */
    fun deleteDocFile(docFile: DocFile, useEvent: Boolean) {
        File(docFile.path).apply { if (exists()) delete() }
        docFiles.remove(docFile)
        categories.forEach {
            it.files.remove(docFile)
        }
        favoriteFiles.remove(docFile)
        pinnedFiles.remove(docFile)
        recentFiles.remove(docFile)
        favoriteDAO.delete(PathWithSize(docFile.path))
        recentDAO.delete(PathWithSizeInfo(docFile.path))

        if (useEvent) {
            EventBus.getDefault().post(RemoveFileEvent(docFile))
        }
    }

    fun reset() {
        // 1 marks a scan in progress, so calls made during a scan do nothing.
        if (scanState == 1) return
        scanState = 1
        categories.forEach {
            it.files.clear()
        }
        // favoritePaths is kept, so the next scan marks favorites again, while pinnedPaths is
        // emptied.
        docFiles.clear()
        pinnedFiles.clear()
        pinnedPaths.clear()
        favoriteFiles.clear()
        historyItems.clear()
        recentFiles.clear()
        EventBus.getDefault().post(FileLoadStateEvent(scanState))
        CoroutineScope(Dispatchers.IO).launch {
            ScanAllFilesCoroutine(true).invoke()
        }
    }


    fun setFavorite(docFile: DocFile) {
        // Flipped on the caller's thread before the launch, so the new state shows at once, while
        // the list and table change later on IO.
        docFile.isFavorite = !docFile.isFavorite
        CoroutineScope(Dispatchers.IO).launch {
            if (docFile.isFavorite) {
                docFile.timeFavorite = System.currentTimeMillis()
                // Inserting at index 0 keeps the newest favorite first.
                favoriteFiles.add(0, docFile)
                favoriteDAO.insert(PathWithSize(docFile.timeFavorite, docFile.path))
            } else {
                favoriteFiles.remove(docFile)
                favoriteDAO.delete(PathWithSize(docFile.path))
                docFile.timeFavorite = 0
            }
            withContext(Dispatchers.Main) {
                EventBus.getDefault().post(UpdateFavEvent(docFile))
            }
        }
    }

    fun cancelZip() {
        zipJob?.cancel()
        // With zipActive false, zipFilesTask skips its callback, so a cancelled job reports
        // nothing.
        zipActive = false
    }

    /**
     * Extensions are compared case-sensitively here, unlike the scan. The last category that lists
     * the extension wins, and with no match the type stays allFiles.
     */
    fun File.toDocFile(): DocFile {
        var type: DocType = FileTypeCatalog.allFiles
        categories.forEach {
            it.extensionFile.forEach { ext ->
                if (ext == this.extension) {
                    type = it
                }
            }
        }
        return DocFile(
            path = this.path,
            fileName = this.name,
            createTime = this.lastModified(),
            accessTime = this.lastModified(),
            iconSource = type.iconFileId,
            isFavorite = favoritePaths.contains(this.path),
            idType = type.typeId,
            isSelected = false,
            timeModified = daysSinceModified(this)
        )
    }


    fun DocFile.toJson2(): String {
        return Gson().toJson(this)
    }

}
