package host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/**
 * Host part: the device's media store of images, which Robolectric lacks. It holds the images a
 * test puts on the shared storage and those the app inserts (a file under its relative path,
 * name.jpg); the images collection lists them newest first, an image's URI opens its file, and
 * the _id and _data columns give its number and path.
 */
public final class DeviceMediaStore extends ContentProvider {
    private static final List<File> images = new ArrayList<>();

    /** Registers the media store for the running test, holding the given images. */
    public static void install(File... files) {
        images.clear();
        images.addAll(List.of(files));
        Robolectric.setupContentProvider(DeviceMediaStore.class, "media");
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        File dir = new File(Environment.getExternalStorageDirectory(), values.getAsString("relative_path"));
        dir.mkdirs();
        images.add(new File(dir, values.getAsString("_display_name") + ".jpg"));
        return ContentUris.withAppendedId(uri, images.size());
    }

    /** The image's number in the URI, 0 for the collection. */
    private static int id(Uri uri) {
        String last = uri.getLastPathSegment();
        return last != null && last.matches("[0-9]+") ? Integer.parseInt(last) : 0;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        int id = id(uri);
        if (id < 1 || id > images.size()) {
            throw new FileNotFoundException(uri.toString());
        }
        return ParcelFileDescriptor.open(images.get(id - 1), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection != null ? projection : new String[]{"_id", "_data"});
        int one = id(uri);
        for (int id = images.size(); id >= 1; id--) {
            if (one != 0 && id != one) {
                continue;
            }
            Object[] row = new Object[cursor.getColumnCount()];
            for (int i = 0; i < row.length; i++) {
                String column = cursor.getColumnName(i);
                row[i] = column.equals("_id") ? id : column.equals("_data") ? images.get(id - 1).getPath() : null;
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
