package com.google.android.gms.internal.ads

import com.pelvivik.alldocument.pdfreader.App
import java.io.File

/** The app's own file helpers that SplitJob reads under this name (compare gf_2). */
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
        val folder = gf_2.h(dir, name, null, 4)
        gf_2.i(folder)
        return folder
    }
}
