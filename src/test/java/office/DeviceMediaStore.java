package office;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

/**
 * The device's media store for images, which Robolectric's host lacks: an inserted image gets a
 * file under its relative path on the shared storage (name.jpg), which its URI opens, and its _data
 * column gives that path.
 */
public final class DeviceMediaStore extends ContentProvider {
    private final List<File> files = new ArrayList<>();

    /** Registers the media store for the running test. */
    public static void install() {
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
        files.add(new File(dir, values.getAsString("_display_name") + ".jpg"));
        return ContentUris.withAppendedId(uri, files.size());
    }

    private File file(Uri uri) throws FileNotFoundException {
        String last = uri.getLastPathSegment();
        int id = last != null && last.matches("[0-9]+") ? Integer.parseInt(last) : 0;
        if (id < 1 || id > files.size()) {
            throw new FileNotFoundException(uri.toString());
        }
        return files.get(id - 1);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection != null ? projection : new String[]{"_id", "_data"});
        try {
            File file = file(uri);
            Object[] row = new Object[cursor.getColumnCount()];
            for (int i = 0; i < row.length; i++) {
                String column = cursor.getColumnName(i);
                row[i] = column.equals("_data") ? file.getPath() : column.equals("_id") ? ContentUris.parseId(uri) : null;
            }
            cursor.addRow(row);
        } catch (FileNotFoundException e) {
            // a collection or an unknown image: no row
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
