/*
 * Draws each page of the split view model's PDF into a bitmap appended to viewModel.thumbnails.
 * load() first opens the document with pdfbox from docFile.path and its password and stores its
 * page count. It then renders from inputFile, and if that fails pdfbox resumes at the first page
 * not yet drawn. Every descriptor, renderer and the pdfbox document is closed in finally before
 * isLoading is set on the main thread.
 */
package app.split.task

import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import kotlinx.coroutines.withContext
import com.torvozo.ui.wellenia.page.tool.split.viewmodel.SplitViewModel
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.rendering.PDFRenderer
import java.io.File
import kotlinx.coroutines.Dispatchers

/**
 * Fills viewModel.thumbnails with one bitmap per page using the platform PdfRenderer, and renders
 * with pdfbox's PDFRenderer instead if that throws.
 */
class PdfPagesLoader(private val viewModel: SplitViewModel) {

    suspend fun load() {
        val context = viewModel
        val bitmaps = context.docFile
        val file = viewModel.thumbnails
        val context2 = bitmaps.path
        val document = PDDocument.load(
            File(context2),
            viewModel.docFile.password
        )
        viewModel.pageCount = document.numberOfPages
        // Thumbnails already in the list before this call are left out when the fallback works out
        // where to resume.
        val startCount = file.size
        var fileDescriptor: ParcelFileDescriptor? = null
        var pdfRenderer: PdfRenderer? = null
        var openPage: PdfRenderer.Page? = null
        try {
            fileDescriptor = ParcelFileDescriptor.open(
                viewModel.inputFile,
                ParcelFileDescriptor.MODE_READ_ONLY
            )
            pdfRenderer = PdfRenderer(fileDescriptor)
            // Holds the last page index, so the loop covers 0..pageCount inclusive; an empty
            // document gives -1 and nothing is rendered.
            val pageCount = pdfRenderer.getPageCount() - 1
            if (pageCount >= 0) {
                var i = 0
                while (true) {
                    openPage = pdfRenderer.openPage(i)
                    val createBitmap = Bitmap.createBitmap(
                        openPage.getWidth(),
                        openPage.getHeight(),
                        Bitmap.Config.ARGB_8888
                    )
                    openPage.render(createBitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                    file.add(createBitmap)
                    openPage.close()
                    // Cleared so finally does not close this page a second time.
                    openPage = null
                    if (i == pageCount) break
                    i++
                }
            }
        } catch (e: Exception) {
            // The platform renderer failed, so render the remaining pages from the opened document instead
            val pdfPageRenderer = PDFRenderer(document)
            // Pages drawn before the failure are not drawn again: with startCount 0 and 3 bitmaps
            // added before page 3 threw, pdfbox renders indices 3 to numberOfPages - 1.
            val firstPage = file.size - startCount
            val pageCount2 = document.numberOfPages
            for (i2 in firstPage until pageCount2) {
                file.add(pdfPageRenderer.renderImage(i2))
            }
        } finally {
            openPage?.close()
            pdfRenderer?.close()
            fileDescriptor?.close()
            document.close()
        }
        withContext(Dispatchers.Main) {
            viewModel.isLoading.value = true
        }
    }
}
