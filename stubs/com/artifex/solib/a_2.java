// Stand-in for the Artifex SmartOffice SDK's file helpers (obfuscated name kept; the SDK is not served): document type of a URI, temp folders, copy, delete, extension.
package com.artifex.solib;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;

public final class a_2 {
    private a_2() {}

    /** The document type (extension, e.g. "pdf") of a file or content URI. */
    public static String a(Context context, Uri uri) {
        String name = uri.getLastPathSegment();
        if ("content".equals(uri.getScheme())) {
            try (Cursor c = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (c != null && c.moveToFirst() && c.getString(0) != null) name = c.getString(0);
            } catch (RuntimeException ignored) {
            }
            if (name == null || name.indexOf('.') < 0) {
                String ext = FileUtils.getExtension(context, uri, null);
                if (ext != null) return ext;
            }
        }
        return name == null || name.indexOf('.') < 0 ? "" : FileUtils.getExtension(name);
    }

    /** Copies a file; false on failure. */
    public static boolean a(String from, String to, boolean overwrite) {
        return FileUtils.copyFile(from, to, overwrite);
    }

    public static boolean b(String path) {
        return new File(path).exists();
    }

    /** Copies the template asset {@code name} to the template folder and gives its path. */
    public static String b(Context context, String name) {
        return FileUtils.getAssetFilePath(context, name);
    }

    /** The app's folder for temporary document files. */
    public static String c(Context context) {
        File dir = new File(context.getFilesDir(), "tmp");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /** Makes the folder (and its parents); true if it exists afterwards. */
    public static boolean c(String path) {
        File dir = new File(path);
        return dir.mkdirs() || dir.isDirectory();
    }

    public static boolean e(String path) {
        File f = new File(path);
        return f.isDirectory() ? FileUtils.deleteDir(f) : f.delete();
    }

    /** The extension of a file name or document type. */
    public static String g(String name) {
        return FileUtils.getExtension(name);
    }
}
