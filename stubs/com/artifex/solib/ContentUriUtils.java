// Stand-in for the Artifex SmartOffice SDK's content-URI helper (the SDK is not served): copies what a content URI holds into a temporary file.
package com.artifex.solib;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class ContentUriUtils {
    private ContentUriUtils() {}

    /** The path of a temporary copy of the URI's content, keeping its extension; null if it can't be read. */
    public static String exportToTempFile(Context context, Uri uri) {
        String ext = FileUtils.getExtension(context, uri, null);
        File dir = new File(context.getCacheDir(), "imports");
        dir.mkdirs();
        File out = new File(dir, "document-" + System.nanoTime() + (ext == null ? "" : "." + ext));
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
            if (in == null) return null;
            FileUtils.copy(in, os);
            return out.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            return null;
        }
    }
}
