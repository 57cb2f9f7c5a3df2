package com.google.android.gms.internal.ads;

import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The app's own folder helpers. */
public final class FolderHelper {
    private FolderHelper() {
    }

    /** The folder converted PDF files go to (Converted/PdfFiles under external storage), made ready. */
    public static File convertedPdfFolder() {
        File folder = new File(Environment.getExternalStorageDirectory(), "Converted/PdfFiles");
        makeFolder(folder);
        return folder;
    }

    /** Makes the folder; a file of that name that is not a folder is replaced by one when it can be. */
    public static void makeFolder(File folder) {
        if (!folder.exists()) {
            folder.mkdirs();
        } else if (!folder.isDirectory() && folder.canWrite()) {
            folder.delete();
            folder.mkdirs();
        }
    }

    /** Today's date as a string, e.g. "16/12/2026", to tell one day from another. */
    public static String today() {
        return new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(new Date());
    }

    /**
     * A file in folder named name (with "." + extension when an extension is given) that does not
     * exist yet: "report.pdf", else "report (1).pdf", "report (2).pdf" ... Bit 4 of defaultsMask
     * drops the extension, as in a Kotlin call that leaves it out.
     */
    public static File freeFile(File folder, String name, String extension, int defaultsMask) {
        if ((defaultsMask & 4) != 0) {
            extension = null;
        }
        String suffix = (extension == null || extension.isEmpty()) ? "" : "." + extension;
        File file = new File(folder, name + suffix);
        for (int n = 1; file.exists(); n++) {
            file = new File(folder, name + " (" + n + ")" + suffix);
        }
        return file;
    }
}
