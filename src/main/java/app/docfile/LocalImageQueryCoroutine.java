/*
 * Queries the media store for images, newest first, and returns them as a list of Image objects.
 * For each row it reads the id and file path, builds a content URI under
 * MediaStore.Images.Media.EXTERNAL_CONTENT_URI from the id, and keeps the row only when the path
 * is present and that URI opens as a stream. invoke always makes a new instance and runs it with
 * Unit; the coroutine keeps no state of its own and uses only the application context from
 * App.AppAccess.
 */
package app.docfile;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.pelvivik.alldocument.pdfreader.App;

import java.io.InputStream;
import java.util.ArrayList;

import model.Image;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.io.CloseableKt;

@DebugMetadata(c = "com.pelvivik.alldocument.pdfreader.mainfeature.utils.provider.LocalImageProvider$queryImages$2", f = "LocalImageProvider.kt", l = {}, m = "invokeSuspend")
public final class LocalImageQueryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return new LocalImageQueryCoroutine((Continuation) obj2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ArrayList arrayList = new ArrayList();
        String[] strArr = {"_id", "_data"};
        // ContentResolver.query can return null, and in that case the method returns an empty
        // list.
        Cursor cursorQuery = App.AppAccess.getAppContext().getContentResolver().query(MediaUris.imageUri, strArr, null, null, "date_added DESC");
        if (cursorQuery != null) {
            try {
                // If either column is missing, getColumnIndexOrThrow throws; the Throwable handler
                // below closes the cursor and rethrows.
                int columnIndexOrThrow = cursorQuery.getColumnIndexOrThrow("_id");
                int columnIndexOrThrow2 = cursorQuery.getColumnIndexOrThrow("_data");
                // count becomes the Image id and rises only for rows that are kept, so ids have no
                // gaps: rows A, B with no path, then C give A id 1 and C id 2.
                int count = 0;
                while (cursorQuery.moveToNext()) {
                    int imageId = cursorQuery.getInt(columnIndexOrThrow);
                    Uri uriWithAppendedPath = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + imageId);
                    String string = cursorQuery.getString(columnIndexOrThrow2);
                    if (string == null) {
                        continue;
                    }
                    // Only images that can still be opened are listed
                    try {
                        // A null stream or any exception while opening drops the row without any
                        // trace.
                        InputStream stream = App.AppAccess.getAppContext().getContentResolver().openInputStream(uriWithAppendedPath);
                        if (stream != null) {
                            count++;
                            arrayList.add(new Image(count, string, uriWithAppendedPath, null, 56));
                            // The stream is opened only to prove the image can be read, so it is
                            // closed at once after the entry is added.
                            stream.close();
                        }
                    } catch (Exception ignored) {
                    }
                }
                cursorQuery.close();
            } catch (Throwable th) {
                try {
                    // The failure is rethrown to the coroutine's caller, and closeFinally first
                    // closes the cursor, attaching any close error to the original one.
                    throw th;
                } finally {
                    CloseableKt.closeFinally(cursorQuery, th);
                }
            }
            CloseableKt.closeFinally(cursorQuery, null);
        }
        return arrayList;
    }

    public LocalImageQueryCoroutine(Continuation<? super LocalImageQueryCoroutine> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LocalImageQueryCoroutine((Continuation) continuation);
    }
}
