/*
 * Resolves a content `Uri` to a path by reading its "_data" column through the app context's
 * `ContentResolver`. It falls back to `uri.getPath()` when the query gives no cursor, no rows, or
 * no such column. `create` and `invoke` build a fresh instance with the same `Uri` for a new
 * continuation and run it at once.
 */
package app.docfile;

import android.database.Cursor;
import android.net.Uri;

import com.pelvivik.alldocument.pdfreader.App;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.io.CloseableKt;

@DebugMetadata(c = "com.pelvivik.alldocument.pdfreader.mainfeature.utils.provider.DocFileProvider$queryImageWithUri$2", f = "DocFileProvider.kt", l = {}, m = "invokeSuspend")
public final class QueryImagePathCoroutine extends SuspendLambda
        implements Function2<Object, Object, Object> {
    public final Uri uri;

    public QueryImagePathCoroutine(Uri uri, Continuation<? super QueryImagePathCoroutine> completion) {
        super(2, (Continuation) completion);
        this.uri = uri;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new QueryImagePathCoroutine(uri, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((QueryImagePathCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // This is the fallback result, kept unless a row supplies a value.
        String path = uri.getPath();
        String[] projection = {"_data"};
        Cursor query = App.AppAccess.getAppContext().getContentResolver().query(uri, projection, null,
                null, null);
        if (query != null) {
            try {
                // Each row overwrites `path`, so with several rows the last row's value is
                // returned.
                while (query.moveToNext()) {
                    int column = query.getColumnIndex(projection[0]);
                    // `getColumnIndex` returns -1 for a missing column, which leaves the previous
                    // value in place.
                    if (column >= 0) {
                        // A SQL NULL in the column makes `getString` return null, so the result
                        // can be null even when the `Uri` has a path.
                        path = query.getString(column);
                    }
                }
                query.close();
            } catch (Throwable error) {
                // Any error closes the cursor with that error attached and then propagates.
                try {
                    throw error;
                } finally {
                    CloseableKt.closeFinally(query, error);
                }
            }
            CloseableKt.closeFinally(query, null);
        }
        return path;
    }
}
