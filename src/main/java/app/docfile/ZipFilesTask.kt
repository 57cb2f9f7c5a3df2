package app.docfile

import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

    /**
     * Writes each file as a flat entry named after its file name. The callback gets false on any
     * exception, after the partly written zip is deleted, and it runs on Main only while zipActive
     * is still true.
     */
    suspend fun zipFilesTask(
        files: ArrayList<File>,
        zipFile: File,
        answer: (Boolean) -> Unit
    ) {

        var bool = true


        try {
            // Keep only the first file for each file name
            val uniqueFileNames = mutableSetOf<String>()
            val uniqueFiles = mutableListOf<File>()

            // Entry names drop directories, so two files with the same name would produce the same
            // entry name, which makes ZipOutputStream throw.
            files.forEach { file ->
                if (uniqueFileNames.add(file.name)) {
                    uniqueFiles.add(file)
                }
            }

            val out = BufferedOutputStream(FileOutputStream(zipFile))
            val zos = ZipOutputStream(out)
            val data = ByteArray(1024)
            zos.use {
            uniqueFiles.forEach { filename ->
                run {
                    val path = Uri.fromFile(filename).path
                    val origin = BufferedInputStream(FileInputStream(filename), data.size)
                    origin.use {
                    val zipEntry =
                        path?.substring(path.lastIndexOf("/") + 1)?.let { ZipEntry(it) }
                    zos.putNextEntry(zipEntry)
                    var count: Int

                    // Copies in 1024-byte chunks until read returns -1.
                    while (origin.read(data, 0, data.size).also { count = it } != -1) {
                        zos.write(data, 0, count)
                    }
                    }
                }
            }
            }
        }catch (_: Exception){
            bool = false
            zipFile.delete()
        }
        withContext(Dispatchers.Main) {
            if (DocFileProvider.zipActive){
                answer(bool)
            }
        }
    }
