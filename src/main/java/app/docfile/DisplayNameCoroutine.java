/*
 * Looks up a content `Uri`'s display name through the app context's `ContentResolver`. It returns
 * "" when the query yields no cursor, the cursor has no rows, or the name can't be read. Only the
 * first row is read. `create` and `invoke` build a fresh instance for a new continuation and run
 * it at once.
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
import kotlin.jvm.internal.Intrinsics;
import kotlin.io.CloseableKt;

@DebugMetadata(c = "com.pelvivik.alldocument.pdfreader.mainfeature.utils.provider.DocFileProvider$getDisplayNameMetaData$2", f = "DocFileProvider.kt", l = {}, m = "invokeSuspend")
public final class DisplayNameCoroutine extends SuspendLambda
        implements Function2<Object, Object, Object> {
    public final Uri uri;

    public DisplayNameCoroutine(Uri uri, Continuation<? super DisplayNameCoroutine> completion) {
        super(2, (Continuation) completion);
        this.uri = uri;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new DisplayNameCoroutine(uri, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DisplayNameCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // A null projection asks for all columns, and the sixth argument passes no cancellation
        // signal.
        Cursor query = App.AppAccess.getAppContext().getContentResolver().query(uri, null, null,
                null, null, null);
        String displayName = "";
        if (query != null) {
            try {
                // An empty cursor fails `moveToFirst`, so the name stays "".
                if (query.moveToFirst()) {
                    try {
                        // `getColumnIndexOrThrow` throws when the column is absent, and the catch
                        // below turns that into "".
                        String name = query
                                .getString(query.getColumnIndexOrThrow("_display_name"));
                        // A null from `getString` makes this check throw, and that is also caught,
                        // so a null name yields "".
                        Intrinsics.checkNotNullExpressionValue(name, "{\n                    it\u2026_NAME))\n                }");
                        displayName = name;
                    } catch (Exception ignored) {
                        // The name stays empty when it cannot be read.
                    }
                }
            } catch (Throwable error) {
                // On an unexpected error, the cursor is closed with that error attached and the
                // error is rethrown.
                try {
                    throw error;
                } finally {
                    CloseableKt.closeFinally(query, error);
                }
            }
            // The normal path closes the cursor with no pending error.
            CloseableKt.closeFinally(query, null);
        }
        if (query != null) {
            query.close();
        }
        return displayName;
    }
}
