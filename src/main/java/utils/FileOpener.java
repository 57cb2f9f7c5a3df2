package utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.torvozo.pdfreader.pdfviewer.R;

import java.io.File;
import java.util.Locale;

/**
 * Hands a file to other apps through the app's FileProvider (authority
 * "com.torvozo.pdfreader.pdfviewer.provider", as the share screens use): the user picks an app to
 * send it to.
 */
public final class FileOpener {
    public static final String AUTHORITY = "com.torvozo.pdfreader.pdfviewer.provider";

    private FileOpener() {
    }

    /**
     * Shares the file (ACTION_SEND), as shareFile: the share buttons call it (the options sheet's
     * "Share", the viewer's share row and the folder popup's share).
     */
    public static void open(Context context, File file) {
        shareFile(context, file);
    }

    /** Lets the user pick an app to send the file to (ACTION_SEND). */
    public static void shareFile(Context context, File file) {
        send(context, file, mimeType(file));
    }

    /** Shares a saved image (a PNG) the same way. */
    public static void shareImage(Context context, File image) {
        send(context, image, "image/*");
    }

    private static void send(Context context, File file, String type) {
        Uri uri = FileProvider.getUriForFile(context, AUTHORITY, file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(type);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        start(context, Intent.createChooser(intent, file.getName()));
    }

    /** The MIME type for the file's extension, or any type when it is not known. */
    public static String mimeType(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String type = dot < 0 ? null
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase(Locale.ROOT));
        return type != null ? type : "*/*";
    }

    private static void start(Context context, Intent chooser) {
        if (!(context instanceof android.app.Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(chooser);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, R.string.sodk_editor_error_opening, Toast.LENGTH_SHORT).show();
        }
    }
}
