package app.utils;

import android.graphics.Bitmap;

import com.pelvivik.alldocument.pdfreader.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes bitmaps to PNG files in the app's cache directory (shared and opened from there).
 */
public final class BitmapUtils {
    public static final String DEFAULT_NAME = "Image";

    private BitmapUtils() {
    }

    public static File saveBitmap(Bitmap bitmap) {
        return saveBitmap(bitmap, null, 2);
    }

    /**
     * Saves bitmap as "<name>_<millis>.png". Bit 2 of mask (or a null name) takes DEFAULT_NAME.
     * Returns the file, which does not exist (length 0) when writing failed.
     */
    public static File saveBitmap(Bitmap bitmap, String name, int mask) {
        if ((mask & 2) != 0 || name == null) {
            name = DEFAULT_NAME;
        }
        File dir = App.Companion.getApp().getCacheDir();
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, name + "_" + System.currentTimeMillis() + ".png");
        boolean saved;
        try (FileOutputStream out = new FileOutputStream(file)) {
            saved = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            saved = false;
        }
        if (!saved) {
            file.delete();
        }
        return file;
    }
}
