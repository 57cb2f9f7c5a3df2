package app.docfile;

import android.net.Uri;
import android.provider.MediaStore;

/** The MediaStore collections the local queries read. */
public final class MediaUris {
    /** The images on shared (external) storage. */
    public static final Uri imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

    private MediaUris() {
    }
}
