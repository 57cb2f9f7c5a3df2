package app.docfile;

import android.database.Cursor;
import android.net.Uri;

import com.pelvivik.alldocument.pdfreader.App;

import rj.y_2;

/**
 * Resolves a content URI to a file path through its _data column, falling back to the URI's own
 * path.
 */
@dj.e_2(c = "com.pelvivik.alldocument.pdfreader.mainfeature.utils.provider.DocFileProvider$queryImageWithUri$2", f = "DocFileProvider.kt", l = {}, m = "invokeSuspend")
public final class QueryImagePathCoroutine extends dj.i
        implements ij.p {
    public final Uri uri;

    public QueryImagePathCoroutine(Uri uri, bj.d_2<? super QueryImagePathCoroutine> completion) {
        super(completion);
        this.uri = uri;
    }

    @Override
    public final bj.d_2<zi.h> g(Object value, bj.d_2<?> completion) {
        return (bj.d_2<zi.h>) (bj.d_2) new QueryImagePathCoroutine(uri, (bj.d_2) completion);
    }

    @Override
    public final Object i(Object scope, Object continuation) {
        return ((QueryImagePathCoroutine) (Object) g((y_2) scope, (bj.d_2) continuation))
                .k(zi.h.a);
    }

    @Override
    public final Object k(Object result) {
        com.google.android.gms.internal.ads.d_2.B(result);
        // Kept when the query returns null, has no rows or has no _data column; getPath can itself
        // return null.
        String path = uri.getPath();
        String[] projection = {"_data"};
        Cursor query = App.AppAccess.getAppContext().getContentResolver().query(uri, projection, null,
                null, null);
        if (query != null) {
            try {
                // Every row is visited, so the last row that has the column decides the result.
                while (query.moveToNext()) {
                    int column = query.getColumnIndex(projection[0]);
                    // getColumnIndex returns -1 when the column is missing, so that row is
                    // skipped.
                    if (column >= 0) {
                        path = query.getString(column);
                    }
                }
                query.close();
            } catch (Throwable error) {
                try {
                    throw error;
                } finally {
                    b8.a0_2.a(query, error);
                }
            }
            b8.a0_2.a(query, null);
        }
        return path;
    }
}
