/*
 * Filters and sorts the document lists shown on a detail screen off the main thread, then hands
 * the results to the view model. initData sets the loading flag, which keeps a second call from
 * running while one is in progress. It saves the filter's sort and type as JSON in preferences and
 * copies each source list. Each copy is narrowed to names that contain the search text, ignoring
 * case, and then sorted by the private sort extension. On the main dispatcher the view model's
 * lists are refilled in place. The nested comparators supply the orderings, and launchInitData
 * lets non-coroutine callers start the work.
 */
package app.detail2

import app.docfile.DocFileProvider
import app.docfile.FileTypeCatalog
import util.EnumOrdinals
import com.google.gson.Gson as GsonParser
import com.torvozo.ui.home.page.detail.viewmodel.DetailViewModel
import extensions.putStringPref
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.DocFile
import model.Filter

class DetailInitDataCoroutine {
    /**
     * Delegates to a String comparator on fileName. With CASE_INSENSITIVE_ORDER, "b.pdf" and
     * "A.pdf" compare as "a" before "b", so "A.pdf" comes first.
     */
    class NameAscendingComparator(private val comparator: Comparator<String>) :
        Comparator<DocFile> {
        override fun compare(lhs: DocFile, rhs: DocFile): Int {
            return comparator.compare(lhs.fileName, rhs.fileName)
        }
    }

    /**
     * Swaps the arguments rather than negating the result, so the same String comparator yields
     * the reverse order.
     */
    class NameDescendingComparator(private val comparator: Comparator<String>) :
        Comparator<DocFile> {
        override fun compare(lhs: DocFile, rhs: DocFile): Int {
            return comparator.compare(rhs.fileName, lhs.fileName)
        }
    }

    /**
     * compareValues treats null as smaller than any value, so files without a createTime come
     * first here and last in the descending version.
     */
    class AscendingByCreateTimeComparator : Comparator<DocFile> {
        override fun compare(lhs: DocFile, rhs: DocFile): Int {
            return compareValues(lhs.createTime, rhs.createTime)
        }
    }

    class DescendingByCreateTimeComparator : Comparator<DocFile> {
        override fun compare(lhs: DocFile, rhs: DocFile): Int {
            return compareValues(rhs.createTime, lhs.createTime)
        }
    }

    /**
     * Same null rule as the create-time comparators: a null timeFavorite sorts first in ascending
     * order and last in descending order.
     */
    class AscendingByFavoriteTimeComparator : Comparator<DocFile> {
        override fun compare(lhs: DocFile, rhs: DocFile): Int {
            return compareValues(lhs.timeFavorite, rhs.timeFavorite)
        }
    }

    class DescendingByFavoriteTimeComparator : Comparator<DocFile> {
        override fun compare(lhs: DocFile, rhs: DocFile): Int {
            return compareValues(rhs.timeFavorite, lhs.timeFavorite)
        }
    }

    /**
     * Sorts every list in place. The value EnumOrdinals.ordinalOf returns for type picks the key:
     * 0 is create time, 1 is case-insensitive name and 2 is favorite time. sort == 1 means
     * ascending, and any other value means descending. Any other ordinal leaves every list in its
     * current order.
     */
    private fun List<ArrayList<DocFile>>.sort(
        type: Int,
        sort: Int
    ) {
        when (EnumOrdinals.ordinalOf(type)) {
            0 -> {
                if (sort == 1) {
                    forEach {
                        if (it.size > 1) {
                            it.sortWith(AscendingByCreateTimeComparator())
                        }
                    }
                } else {
                    forEach {
                        if (it.size > 1) {
                            it.sortWith(DescendingByCreateTimeComparator())
                        }
                    }
                }
            }

            // The name branch sorts lists of any size, while the time branches skip lists with one
            // element or none.
            1 -> {
                if (sort == 1) {
                    this.forEach {
                        it.sortWith(NameAscendingComparator(java.lang.String.CASE_INSENSITIVE_ORDER))
                    }
                } else {
                    this.forEach {
                        it.sortWith(NameDescendingComparator(java.lang.String.CASE_INSENSITIVE_ORDER))
                    }
                }
            }

            2 -> {
                if (sort == 1) {
                    forEach {
                        if (it.size > 1) {
                            it.sortWith(AscendingByFavoriteTimeComparator())
                        }
                    }
                } else {
                    forEach {
                        if (it.size > 1) {
                            it.sortWith(DescendingByFavoriteTimeComparator())
                        }
                    }
                }
            }
        }
    }

    /** Runs initData in the view model's scope (for callers that are not coroutines). */
    fun launchInitData(viewModel: DetailViewModel, filter: Filter): Job =
        viewModel.viewModelScope.launch { initData(viewModel, filter) }

    suspend fun initData(
        viewModel: DetailViewModel,
        filter: Filter
    ) {
        // Returns at once if a load is already running. The flag is only cleared by hideLoading
        // after the results have been published.
        if (viewModel.loading.value == true) return
        viewModel.showLoading()
        withContext(Dispatchers.IO) {
            // Each source is copied into a new ArrayList, so the loops below iterate over
            // snapshots taken at this point.
            val allFiles = ArrayList(DocFileProvider.docFiles)
            val pdfFiles = ArrayList(FileTypeCatalog.pdfFiles.files)
            val wordFiles = ArrayList(FileTypeCatalog.wordFiles.files)
            val excelFiles = ArrayList(FileTypeCatalog.excelFiles.files)
            val pptFiles = ArrayList(FileTypeCatalog.pptFiles.files)
            val textFiles = ArrayList(FileTypeCatalog.textFiles.files)

            viewModel.docFilter = filter

            val appPrefs = viewModel.sharedPref

            val sort = filter.sort
            val type = filter.type

            // The saved filter keeps sort and type but stores an empty search text, so a restored
            // filter matches every file.
            val docFilter =
                Filter(sort, type, "")
            val json = GsonParser().toJson(docFilter)
            appPrefs.prefs.putStringPref("page_doc_filter", json)

            // Filters and sorts into lists of its own here; the view model's lists change on the main thread below.
            val resultAllFiles = ArrayList<DocFile>()
            val resultPdfFiles = ArrayList<DocFile>()
            val resultWordFiles = ArrayList<DocFile>()
            val resultExcelFiles = ArrayList<DocFile>()
            val resultPptFiles = ArrayList<DocFile>()
            val resultTextFiles = ArrayList<DocFile>()

            // contains("") is true, so an empty search keeps every file. Both sides are
            // lowercased, so "Report.PDF" matches the search "pdf".
            allFiles.forEach { item ->
                if (item.fileName.lowercase()
                        .contains(filter.textSearch.lowercase())
                ) {
                    resultAllFiles.add(item)
                }

            }
            pdfFiles.forEach { item ->
                if (item.fileName.lowercase()
                        .contains(filter.textSearch.lowercase())
                ) {
                    resultPdfFiles.add(item)
                }
            }
            wordFiles.forEach { item ->
                if (item.fileName.lowercase()
                        .contains(filter.textSearch.lowercase())
                ) {
                    resultWordFiles.add(item)
                }
            }
            excelFiles.forEach { item ->
                if (item.fileName.lowercase()
                        .contains(filter.textSearch.lowercase())
                ) {
                    resultExcelFiles.add(item)
                }
            }
            pptFiles.forEach { item ->
                if (item.fileName.lowercase()
                        .contains(filter.textSearch.lowercase())
                ) {
                    resultPptFiles.add(item)
                }
            }
            textFiles.forEach { item ->
                if (item.fileName.lowercase()
                        .contains(filter.textSearch.lowercase())
                ) {
                    resultTextFiles.add(item)
                }
            }

            // The Screenshot page: the index's type 6, matched and sorted the same way.
            val resultScreenshotFiles = ArrayList<DocFile>()
            // first throws if no catalog entry has typeId 6. That exception is not caught inside
            // initData.
            ArrayList(FileTypeCatalog.fileTypes.first { it.typeId == 6 }.files).forEach { item ->
                if (item.fileName.lowercase().contains(filter.textSearch.lowercase())) {
                    resultScreenshotFiles.add(item)
                }
            }
            // The screenshot list is sorted in its own try, so a failure here does not stop the
            // six lists below from being sorted.
            try {
                listOf(resultScreenshotFiles).sort(type, sort)
            } catch (e: Exception) {
            }

            try {
                arrayListOf(
                    resultAllFiles,
                    resultPdfFiles,
                    resultWordFiles,
                    resultExcelFiles,
                    resultPptFiles,
                    resultTextFiles
                ).sort(type, sort)
            } catch (e: Exception) {
                // Lists stay unsorted if sorting fails
            }

            // On the main dispatcher the view model's lists take the results, then hideLoading runs.
            withContext(Dispatchers.Main) {
                // Each view model list is cleared and refilled, not replaced, so code holding a
                // reference to one of those list objects sees the new contents.
                listOf(
                    viewModel.listAll to resultAllFiles,
                    viewModel.pdfFiles to resultPdfFiles,
                    viewModel.wordFiles to resultWordFiles,
                    viewModel.excelFiles to resultExcelFiles,
                    viewModel.pptFiles to resultPptFiles,
                    viewModel.textFiles to resultTextFiles,
                    viewModel.screenshotFiles to resultScreenshotFiles
                ).forEach { (list, result) ->
                    list.clear()
                    list.addAll(result)
                }
                // Runs only after all seven lists are filled, so the guard above stays set until
                // then.
                viewModel.hideLoading()
            }
        }
    }
}
