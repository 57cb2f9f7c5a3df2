package com.google.android.gms.internal.ads

import com.pelvivik.alldocument.pdfreader.App
import java.io.File

/** The app's own file helpers that SplitJob reads (beside FolderHelper). */
object FileHelper {

    /** The app's cache directory, where split results wait until the user keeps them. */
    @JvmStatic
    fun cacheDir(): File = App.getAppContext().cacheDir

    /**
     * Makes a new folder named name in dir ("name", else "name (1)", ...) so no earlier result is
     * mixed in, and returns it.
     */
    @JvmStatic
    fun createFile(dir: File, name: String): File {
        val folder = FolderHelper.freeFile(dir, name, null, 4)
        FolderHelper.makeFolder(folder)
        return folder
    }
}
