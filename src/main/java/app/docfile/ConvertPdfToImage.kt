/*
 * Opens the PDF at source.path with source.password, renders each page to a Bitmap and passes the
 * list to the callback on the main dispatcher. If loading throws, the exception leaves convert,
 * and neither close nor dispatch runs.
 */
package app.docfile

import android.graphics.Bitmap
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.rendering.PDFRenderer
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.DocFile

class ConvertPdfToImage(private val source: DocFile, private val callback: (ArrayList<Bitmap>) -> Unit) {
    suspend fun convert() {
        val images = ArrayList<Bitmap>()
        val doc = PDDocument.load(File(source.path), source.password)
        try {
            val renderer = PDFRenderer(doc)
            val count = doc.numberOfPages
            for (i in 0 until count) {
                val bitmap = renderer.renderImage(i)
                images.add(bitmap)
            }
        }
        catch (e: Exception) {
            e.printStackTrace()
        }
        finally {
            doc.close()
            // Because this is in finally, a rendering failure still delivers the pages rendered
            // before it.
            dispatch(images)
        } }

    private suspend fun dispatch(images: ArrayList<Bitmap>) {
        withContext(Dispatchers.Main) {
            // When DocFileProvider.zipActive is false the callback is never invoked.
            if (DocFileProvider.zipActive) { callback.invoke(images) } } }

}
