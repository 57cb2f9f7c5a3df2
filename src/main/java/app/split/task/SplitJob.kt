/*
 * Splits the view model's input PDF with pdfbox into new files according to currentSplit.mode and
 * reports the outcome through callback. split() shows loading, then on the IO dispatcher creates
 * an output location under the cache directory and stores it in viewModel.directorySplit. It then
 * runs one of four modes: page ranges, groups of every N pages, removal of pages, or one file per
 * page. Each mode loads its own PDDocument with docFile.password and closes it itself. The result
 * is handled on the main thread, where a failure deletes the output location.
 */
package app.split.task

import kotlinx.coroutines.withContext
import com.tom_roush.pdfbox.multipdf.PDFMergerUtility
import com.tom_roush.pdfbox.multipdf.Splitter
import com.google.android.gms.internal.ads.FileHelper
import com.pelvivik.alldocument.pdfreader.App
import com.torvozo.pdfreader.pdfviewer.R
import com.torvozo.ui.wellenia.page.tool.split.viewmodel.SplitViewModel
import util.EnumOrdinals
import com.tom_roush.pdfbox.pdmodel.PDDocument
import java.io.File
import kotlinx.coroutines.Dispatchers

/**
 * callback receives true when a mode finished and false when validation failed, the mode is
 * unknown or an exception escaped; it is always invoked on the main thread.
 */
class SplitJob(
    private val viewModel: SplitViewModel,
    private val callback: (Boolean) -> Unit
) {

    suspend fun split() {
        // showLoading runs on the caller's dispatcher, before the work moves to IO.
        viewModel.showLoading()
        withContext(Dispatchers.IO) {
            val directorySplit = FileHelper.cacheDir()
            val string = App.getAppContext().getString(R.string.split)
            val file2 = FileHelper.createFile(
                directorySplit,
                string + "_" + viewModel.inputFile.nameWithoutExtension
            )
            // Every output below uses this as its parent, so it has to be stored before the mode
            // branch runs; its name is the split string, an underscore and the input name without
            // extension.
            viewModel.directorySplit = file2

            // Each split mode writes its output files into the split directory
            val result = try { when (EnumOrdinals.ordinalOf(viewModel.currentSplit.mode)) {
                0 -> {
                    if (viewModel.validateRanges(viewModel.currentSplit.ranges)) {
                        val open = PDDocument.load(
                            viewModel.inputFile,
                            viewModel.docFile.password
                        )
                        // The prefix "name_" is built once, and each range then adds
                        // "start-end.ext", for example report_3-5.pdf.
                        val sb = StringBuilder()
                        sb.append(viewModel.inputFile.nameWithoutExtension)
                        sb.append("_")
                        for (range in viewModel.currentSplit.ranges) {
                            val file3 = File(
                                viewModel.directorySplit,
                                sb.toString() + range.startIndex + "-" + range.endIndex + "." + viewModel.inputFile.extension
                            )
                            try {
                                val pdfSplitter = Splitter()
                                val i = range.startIndex
                                if (i <= 0) {
                                    throw IllegalArgumentException("Start page is smaller than one")
                                }
                                pdfSplitter.setStartPage(i)
                                val i2 = range.endIndex
                                if (i2 <= 0) {
                                    throw IllegalArgumentException("End page is smaller than one")
                                }
                                pdfSplitter.setEndPage(i2)
                                // Splitting at the range length keeps the whole range in one
                                // document: for 3-5, start 3, end 5 and split-at 3 give one
                                // three-page document. An end before the start makes this zero or
                                // less, and the range is skipped.
                                val i3 = i2 - i + 1
                                if (i3 <= 0) {
                                    throw IllegalArgumentException("Number of pages is smaller than one")
                                }
                                pdfSplitter.setSplitAtPage(i3)
                                val list = pdfSplitter.split(open)
                                for (pdfDocument in list) {
                                    pdfDocument.save(file3)
                                    pdfDocument.close()
                                }
                            } catch (e: Exception) {
                                // A range that cannot be split is skipped
                            }
                        }
                        open.close()
                        // True as soon as the ranges validate, even if the catch above skipped
                        // every range.
                        true
                    } else {
                        false
                    }
                }

                1 -> {
                    // everyText must parse as an Int: a non-number makes toInt throw
                    // NumberFormatException, and zero or less makes chunked throw. Either one
                    // reaches the outer catch and gives false.
                    if (viewModel.currentSplit.everyText.isNotEmpty()) {
                        val open2 = PDDocument.load(
                            viewModel.inputFile,
                            viewModel.docFile.password
                        )
                        try {
                        val pdfSplitter2 = Splitter()
                        val mergePdf = PDFMergerUtility()
                        // A Splitter with default settings yields one document per page, and these
                        // are then grouped: 7 pages with everyText 3 give chunks of 3, 3 and 1
                        // pages, saved as name_0, name_1 and name_2.
                        val split = pdfSplitter2.split(open2)
                        val splitList = split.chunked(
                            viewModel.currentSplit.everyText.toInt()
                        )
                        for (chunk in splitList.withIndex()) {
                            val index = chunk.index
                            val list2 = chunk.value
                            val file4 = File(
                                viewModel.directorySplit,
                                viewModel.inputFile.nameWithoutExtension + "_" + index + "." + viewModel.inputFile.extension
                            )
                            // The remaining pages of the chunk are appended to its first page
                            val pdfDocument2 = list2.get(0)
                            var partIndex = 0
                            for (pdfDocument3 in list2) {
                                if (partIndex > 0) {
                                    mergePdf.appendDocument(pdfDocument2, pdfDocument3)
                                }
                                partIndex++
                            }
                            pdfDocument2.save(file4)
                            // Every part, including the first, is closed only after the merged
                            // first part has been saved.
                            list2.forEach { it.close() }
                        }
                        } finally {
                            open2.close()
                        }
                        true
                    } else {
                        false
                    }
                }

                2 -> {
                    if (viewModel.validateRanges(viewModel.currentSplit.removeRanges)) {
                        var open3 = PDDocument.load(
                            viewModel.inputFile,
                            viewModel.docFile.password
                        )
                        try {
                        var arrayList = ArrayList<Int>()
                        for (range2 in viewModel.currentSplit.removeRanges) {
                            // Ranges are 1-based and inclusive and are turned into 0-based page
                            // indices, so 2-3 becomes 1 and 2.
                            val i4 = range2.startIndex - 1
                            var page = i4
                            val i5 = range2.endIndex - 1
                            if (i4 <= i5) {
                                while (true) {
                                    val intValue = Integer.valueOf(page)
                                    arrayList.add(intValue)
                                    if (page == i5) {
                                        break
                                    }
                                    page++
                                }
                            }
                        }
                        // distinct keeps overlapping ranges from removing a page twice. Reversing
                        // the collected order removes later pages first when ranges are listed in
                        // ascending order, so earlier indices don't shift: ranges 2-3 and 5-5 give
                        // [1, 2, 4], removed as 4, 2, 1.
                        val iterator = arrayList.distinct().reversed().iterator()
                        while (iterator.hasNext()) {
                            try {
                                open3.removePage(iterator.next().toInt())
                            } catch (e: IndexOutOfBoundsException) {
                                // Pages outside the document are ignored
                            }
                        }
                        // All remaining pages go into a single file named name__remove.ext.
                        open3.save(
                            File(
                                viewModel.directorySplit,
                                viewModel.inputFile.nameWithoutExtension + "__remove." + viewModel.inputFile.extension
                            )
                        )
                        } finally {
                            open3.close()
                        }
                        true
                    } else {
                        false
                    }
                }

                3 -> {
                    val open4 = PDDocument.load(
                        viewModel.inputFile,
                        viewModel.docFile.password
                    )
                    try {
                    val pdfSplitter3 = Splitter()
                    val split2 = pdfSplitter3.split(open4)
                    var index = 0
                    for (pdfDocument4 in split2) {
                        // Files are numbered from 0 ahead of the name, for example 0_report.pdf
                        // for the first page.
                        pdfDocument4.save(
                            File(
                                viewModel.directorySplit,
                                index.toString() + "_" + viewModel.inputFile.nameWithoutExtension + "." + viewModel.inputFile.extension
                            )
                        )
                        pdfDocument4.close()
                        index++
                    }
                    } finally {
                        open4.close()
                    }
                    true
                }

                else -> false
            }
            } catch (e: Exception) {
                // Failures outside the per-range catch end here as false, for example a load with
                // a wrong password or an unreadable input file.
                false
            }

            // An exception not caught in a mode branch gives false, so hideLoading and callback
            // still run. On false the new directory is deleted with anything partly written.
            withContext(Dispatchers.Main) {
                viewModel.hideLoading()
                if (!result) {
                    viewModel.directorySplit.deleteRecursively()
                }
                // Runs after hideLoading and after any deletion, so the loading state is already
                // cleared when the caller is told the result.
                callback(result)
            }
        }
    }
}
