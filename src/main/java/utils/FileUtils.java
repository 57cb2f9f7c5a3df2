package utils;

import java.io.File;

/**
 * File helpers for the app's own folders.
 */
public final class FileUtils {
    private FileUtils() {
    }

    /**
     * Makes sure the given folder of the app exists, so later writes into it do not fail.
     */
    public static void processDirectory(File directory) {
        if (directory != null && !directory.exists()) {
            directory.mkdirs();
        }
    }

    /** Deletes the folder with everything in it (a file is just deleted); true when all of it went. */
    public static boolean deleteDir(File directory) {
        return kotlin.io.FilesKt.deleteRecursively(directory);
    }
}
