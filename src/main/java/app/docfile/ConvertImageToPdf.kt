/*
 * Builds a PDF with one A4 page per image path, scaling each image down to fit and centring it,
 * then saves the PDF to outputFile. Success or failure is passed to the callback on the main
 * dispatcher, after the document has been closed in finally.
 */
package app.docfile

import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.PDPage
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ConvertImageToPdf(
    private val imagePaths: ArrayList<String>,
    private val outputFile: File,
    private val callback: (Boolean) -> Unit
) {
    suspend fun convert() {
        val doc = PDDocument()
        var ok = false
        try {
            for (path in imagePaths) {
                val pageSize = PDRectangle.A4
                val page = PDPage(pageSize)
                doc.addPage(page)

                val img = PDImageXObject.createFromFile(path, doc)
                val canvas = PDPageContentStream(doc, page)

                // Scale to fit page, maintaining aspect ratio
                val maxW = pageSize.width.toInt()
                val maxH = pageSize.height.toInt()
                val width = img.width
                val height = img.height
                var w: Int
                var h: Int
                // Images are only shrunk, never enlarged, and integer division truncates: a
                // 1190x1000 image becomes 595x500.
                if (width > maxW) {
                    w = maxW
                    h = maxW * height / width
                } else {
                    w = width
                    h = height
                }
                // Recomputes w from the source size rather than the first-scaled w: a 1000x3000
                // image first gives 595x1785, then w = 1000*maxH/3000 and h = maxH.
                if (h > maxH) {
                    w = width * maxH / height
                    h = maxH
                }
                val x = (page.mediaBox.width - w) / 2f
                val y = (page.mediaBox.height - h) / 2f

                canvas.drawImage(img, x, y, w.toFloat(), h.toFloat())
                // Each page's stream must be closed before the next page or before save.
                canvas.close()
            }
            doc.save(outputFile)
            ok = true
        }
        catch (e: Exception) {
            // failures are reported to the callback as false
        }
        finally {
            doc.close()
        }
        withContext(Dispatchers.Main) { callback.invoke(ok) } }
}
