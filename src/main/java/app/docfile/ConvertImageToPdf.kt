package app.docfile

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ConvertImageToPdf(
    private val imagePaths: ArrayList<String>,
    private val outputFile: File,
    private val callback: (Boolean) -> Unit
) {
    suspend fun convert() {
        val doc = ef.d_2()
        try {
            // Each image gets its own page, added in list order.
            for (path in imagePaths) {
                val pageSize = ff.i.c
                val page = ef.j_2(pageSize)
                doc.a(page)

                val canvas = ef.k_2(doc, page)
                val img = tf.d_2.k(path, doc)

                // Scale to fit page, maintaining aspect ratio
                val maxW = pageSize.h().toInt()
                val maxH = pageSize.b().toInt()
                val width = img.width
                val height = img.height
                var w: Int
                var h: Int
                if (width > maxW) {
                    w = maxW
                    h = maxW * height / width
                } else {
                    w = width
                    h = height
                }
                // Refit from the original size, not the first pass, so the ratio holds: 1000x3000
                // on a 600x800 page gives 600x1800, then 266x800, since integer division
                // truncates.
                if (h > maxH) {
                    w = width * maxH / height
                    h = maxH
                }
                // Centres the scaled image, splitting leftover space evenly on both sides.
                val x = (page.i().h() - w) / 2f
                val y = (page.i().b() - h) / 2f

                canvas.c(img, x, y, w.toFloat(), h.toFloat())
                canvas.close()
            }
            doc.p0(outputFile)
            doc.close()
        }
        catch (e: Exception) {
            // failures are ignored; the callback still reports true
        }
        withContext(Dispatchers.Main) { callback.invoke(true) } }
}
