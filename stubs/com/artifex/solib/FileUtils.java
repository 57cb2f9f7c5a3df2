// Stand-in for the Artifex SmartOffice SDK's file helpers (the SDK is not served): extensions, the app's document folders, copies, checks.
package com.artifex.solib;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

public final class FileUtils {
    private static Context appContext;

    private FileUtils() {}

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /** The text after the last dot, in lower case; a name without a dot is taken as the extension itself. */
    public static String getExtension(String name) {
        if (name == null) return "";
        int dot = name.lastIndexOf('.');
        return name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    /** The extension of a content or file URI: from the given MIME type, else the resolver's type, else the path. */
    public static String getExtension(Context context, Uri uri, String type) {
        MimeTypeMap map = MimeTypeMap.getSingleton();
        String mime = type;
        if (mime == null && "content".equals(uri.getScheme())) mime = context.getContentResolver().getType(uri);
        String ext = mime == null ? null : map.getExtensionFromMimeType(mime);
        if (ext == null && uri.getPath() != null && uri.getPath().lastIndexOf('.') >= 0) ext = getExtension(uri.getPath());
        return ext;
    }

    public static boolean hasExtension(String path, String extension) {
        return path != null && getExtension(path).equals(extension.toLowerCase(Locale.ROOT));
    }

    public static boolean fileExists(String path) {
        return path != null && new File(path).exists();
    }

    /** The folder of the app's own documents (created when missing). */
    public static File getDocumentsDir(Context context) {
        File dir = new File(context.getFilesDir(), "Documents");
        dir.mkdirs();
        return dir;
    }

    /** The folder that templates are copied to before they are opened. */
    public static String getTemplatePath(Context context) {
        return new File(context.getCacheDir(), "templates").getAbsolutePath();
    }

    /** Copies the asset {@code name} to the template folder and gives the copy's path (null if the asset is missing). */
    public static String getAssetFilePath(Context context, String name) {
        File out = new File(getTemplatePath(context), new File(name).getName());
        out.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open(name); OutputStream os = new FileOutputStream(out)) {
            copy(in, os);
            return out.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    public static boolean copyFile(String from, String to) {
        return copyFile(from, to, true);
    }

    /** Copies a file; an existing target is kept when {@code overwrite} is false. */
    public static boolean copyFile(String from, String to, boolean overwrite) {
        File dst = new File(to);
        if (dst.exists() && !overwrite) return false;
        if (dst.getParentFile() != null) dst.getParentFile().mkdirs();
        try (InputStream in = new FileInputStream(from); OutputStream os = new FileOutputStream(dst)) {
            copy(in, os);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean deleteDir(File dir) {
        File[] children = dir.listFiles();
        if (children != null) for (File c : children) {
            if (c.isDirectory()) deleteDir(c); else c.delete();
        }
        return dir.delete();
    }

    public static boolean deleteDir(String path) {
        return deleteDir(new File(path));
    }

    /** Whether the app may read shared storage. */
    public static boolean canAccessStorage(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) return Environment.isExternalStorageManager()
                || context.checkSelfPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        return context.checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
    }
}
