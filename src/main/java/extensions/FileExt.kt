@file:JvmName("FileExt")

package extensions

import java.io.File

// Kotlin forms of the file helpers in FileUtilsKt.

/** The file's size in MB (FileUtilsKt.fileSizeMb). */
fun File.fileSizeMb(): Float = FileUtilsKt.fileSizeMb(this)
