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
import file.FavoriteFile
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

    @JvmField
    val docFiles = arrayListOf<DocFile>()

    // Files modified within the last 30 days
    @JvmField
    val recentFiles = arrayListOf<DocFile>()
    @JvmField
    val categories: ArrayList<DocType> = FileTypeCatalog.allTypes

    var historyItems = arrayListOf<FavoriteFile>()
    @JvmField
    var favoritePaths = arrayListOf<String>()
    var pinnedPaths = arrayListOf<String>()

    @JvmField
    val docFilesLiveData: MutableLiveData<ArrayList<Image>> = MutableLiveData()
    @JvmField
    val favoriteFiles = arrayListOf<DocFile>()
    @JvmField
    val pinnedFiles = arrayListOf<DocFile>()

    private val trashFolderMatcher = Regex(".Trash")
    private val screenshotMatcher = Regex("ScreenShot")

    /** The pattern a screenshot's path matches (SetRecentFileCoroutine2 uses it as the scan does). */
    @JvmField
    val screenshotPattern = screenshotMatcher

    @JvmField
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

    /**
     * Answers true when the file is locked for this password: pdfbox refuses to open it with an
     * InvalidPasswordException. A file that opens, or that is no PDF or can't be read, is not
     * locked.
     */
    fun DocFile.checkPassword(pass: String, answer: (Boolean) -> Unit) {
        answer(try {
            com.tom_roush.pdfbox.pdmodel.PDDocument.load(File(path), pass).close()
            false
        } catch (e: com.tom_roush.pdfbox.pdmodel.encryption.InvalidPasswordException) {
            true
        } catch (e: Exception) {
            false
        })
    }

    /**
     * Counts calendar-day changes, not 24-hour spans: in the same year, day 40 minus day 10 gives
     * 30.
     */
    @JvmStatic
    fun daysSinceModified(file: java.io.File): Int {
        val modifiedDate = Calendar.getInstance().apply {
            timeInMillis = file.lastModified()
        }
        val currentDate = Calendar.getInstance()

        // Across a year boundary, the end of the modification year, using getMaximum, the largest
        // year length the calendar allows, the whole years in between and the start of the
        // current year are added up.
        return if (currentDate.get(Calendar.YEAR) != modifiedDate.get(Calendar.YEAR)) {
            val maxDaysInModifiedYear = modifiedDate.getMaximum(Calendar.DAY_OF_YEAR)
            val daysInModifiedYear = modifiedDate.get(Calendar.DAY_OF_YEAR)
            val daysInCurrentYear = currentDate.get(Calendar.DAY_OF_YEAR)
            val daysInGapYears = (modifiedDate.get(Calendar.YEAR) + 1 until currentDate.get(Calendar.YEAR)).sumOf { year ->
                java.util.GregorianCalendar(year, Calendar.JANUARY, 1).getActualMaximum(Calendar.DAY_OF_YEAR)
            }
            maxDaysInModifiedYear - daysInModifiedYear + daysInCurrentYear + daysInGapYears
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
    @JvmStatic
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

    @JvmStatic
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
            ScanAllFilesCoroutine(true).scanAllFile()
        }
    }


    @JvmStatic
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

    @JvmStatic
    fun cancelZip() {
        zipJob?.cancel()
        // With zipActive false, zipFilesTask skips its callback, so a cancelled job reports
        // nothing.
        zipActive = false
        busy = false
    }

    /**
     * Extensions are compared case-sensitively here, unlike the scan. The last category that lists
     * the extension wins, and with no match the type stays allFiles.
     */
    @JvmStatic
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
            this.path,
            this.name,
            this.lastModified(),
            this.lastModified(),
            type.iconFileId,
            favoritePaths.contains(this.path),
            type.typeId,
            false,
            daysSinceModified(this),
            32064 // the other fields take their defaults (isSelected false, password "")
        )
    }


    @JvmStatic
    fun DocFile.toJson2(): String {
        return Gson().toJson(this)
    }


    /** Set while a tool job that ToolViewModel started runs, so a second one is not started. */
    @JvmField
    var busy = false

    /** The tool job ToolViewModel started last. */
    @JvmField
    var job: Job? = null

    /** The image-to-PDF job CreateFileFragment started last. */
    @JvmField
    var convertJob: Job? = null

    /**
     * Read (and the value dropped) by Java callers only so that this object is set up before they
     * go on; nothing sets them.
     */
    @JvmField
    var loaded = false

    @JvmField
    var initialized = false

    @JvmStatic
    fun getPinnedFiles(): ArrayList<DocFile> = pinnedFiles

    @JvmStatic
    fun getDocFiles(): ArrayList<DocFile> = docFiles

    @JvmStatic
    fun getFavoriteDao(): FavoriteDao = favoriteDAO

    @JvmStatic
    fun getRecentDao(): RecentDao = recentDAO

    @JvmStatic
    fun toJson(docFile: DocFile): String = docFile.toJson2()

    @JvmStatic
    fun toJson21(docFile: DocFile): String = docFile.toJson2()

    /** The DocFile for a file on disk, as a scan would make it. */
    @JvmStatic
    fun fromFile(file: File): DocFile = file.toDocFile()

    /** Answers true when the password does not open the file (checkPassword). */
    @JvmStatic
    fun verifyPassword(docFile: DocFile, password: String, answer: (Boolean) -> Any?) {
        docFile.checkPassword(password) { answer(it) }
    }

    /** The display name the content resolver gives the uri ("" when it gives none). */
    @JvmStatic
    fun getDisplayName(uri: Uri): String =
        DisplayNameCoroutine(uri, null).invokeSuspend(Unit) as String

    /** Writes the PDF's text to outputFile (ConvertPdfToTxtCoroutine); onFinished runs while zipActive. */
    fun convertToTxt(docFile: DocFile, outputFile: File, onFinished: (Boolean) -> Unit) {
        ConvertPdfToTxtCoroutine(docFile, outputFile, onFinished, null).invokeSuspend(Unit)
    }

    /** Merges the PDFs into outputFile (MergePdfCoroutine); onFinished runs while zipActive. */
    fun mergePdf(files: List<DocFile>, outputFile: File, onFinished: (Boolean) -> Unit) {
        MergePdfCoroutine(files, outputFile, onFinished, null).invokeSuspend(Unit)
    }

    /**
     * Renders every page of the PDF (ConvertPdfToImage) and saves them into dir as 0.png, 1.png ...
     * (SaveBitmapsLambda, which also ends the run); onFinished gets true when pages were saved,
     * false when none were or the PDF does not open. It runs only while zipActive, as the
     * render's callback does.
     */
    suspend fun convertToImages(viewModel: com.torvozo.ui.wellenia.viewmodel.ToolViewModel, docFile: DocFile, dir: File, onFinished: (Boolean) -> Unit) {
        @Suppress("UNCHECKED_CAST")
        val save = app.wellenia.convert.SaveBitmapsLambda(viewModel, dir) { path -> onFinished(path != null) }
            as (ArrayList<android.graphics.Bitmap>) -> Unit
        try {
            ConvertPdfToImage(docFile, save).convert()
        } catch (e: Exception) {
            // A PDF that does not open reports false the same way.
            withContext(Dispatchers.Main) { if (zipActive) save(ArrayList()) }
        }
    }

    /** Zips the files into zipFile (zipFilesTask); true when it was written and zipActive is still set. */
    suspend fun zipFiles(files: ArrayList<File>, zipFile: File): Boolean {
        var written = false
        zipFilesTask(files, zipFile) { written = it }
        return written
    }
}

/** The file as JSON, as the dialogs pass it in their arguments (the same as DocFileProvider.toJson). */
fun DocFile.toJson(): String = DocFileProvider.toJson(this)
