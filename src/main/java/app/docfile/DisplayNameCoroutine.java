package app.docfile;

import android.database.Cursor;
import android.net.Uri;

import com.pelvivik.alldocument.pdfreader.App;

import rj.y_2;

/**
 * Looks up the display name of a content URI and returns an empty string when it cannot be read.
 */
@dj.e_2(c = "com.pelvivik.alldocument.pdfreader.mainfeature.utils.provider.DocFileProvider$getDisplayNameMetaData$2", f = "DocFileProvider.kt", l = {}, m = "invokeSuspend")
public final class DisplayNameCoroutine extends dj.i
        implements ij.p {
    public final Uri uri;

    public DisplayNameCoroutine(Uri uri, bj.d_2<? super DisplayNameCoroutine> completion) {
        super(completion);
        this.uri = uri;
    }

    @Override
    public final bj.d_2<zi.h> g(Object value, bj.d_2<?> completion) {
        return (bj.d_2<zi.h>) (bj.d_2) new DisplayNameCoroutine(uri, (bj.d_2) completion);
    }

    @Override
    public final Object i(Object scope, Object continuation) {
        return ((DisplayNameCoroutine) (Object) g((y_2) scope, (bj.d_2) continuation))
                .k(zi.h.a);
    }

    @Override
    public final Object k(Object result) {
        com.google.android.gms.internal.ads.d_2.B(result);
        // The resolver may return null; the name then stays empty.
        Cursor query = App.AppAccess.getAppContext().getContentResolver().query(uri, null, null,
                null, null, null);
        // Stays empty when the cursor is null, has no rows, or the name column is missing or
        // unreadable.
        String displayName = "";
        if (query != null) {
            try {
                // Only the first row is read; any further rows are ignored.
                if (query.moveToFirst()) {
                    try {
                        String name = query
                                .getString(query.getColumnIndexOrThrow("_display_name"));
                        jj.i.e(name, "{\n                    it\u2026_NAME))\n                }");
                        displayName = name;
                    } catch (Exception ignored) {
                        // The name stays empty when it cannot be read.
                    }
                }
            } catch (Throwable error) {
                try {
                    throw error;
                } finally {
                    b8.a0_2.a(query, error);
                }
            }
            b8.a0_2.a(query, null);
        }
        if (query != null) {
            query.close();
        }
        return displayName;
    }
}
