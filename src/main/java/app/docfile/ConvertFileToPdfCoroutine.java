package app.docfile;

import java.io.File;

import model.DocFile;
import rj.y_2;

/**
 * Passes the bytes produced for the item's file to the callback, or null on failure.
 */
@dj.e_2(c = "com.pelvivik.alldocument.pdfreader.mainfeature.utils.provider.DocFileProvider$requestApiConvertFileToPdf$1", f = "DocFileProvider.kt", l = {}, m = "invokeSuspend")
public final class ConvertFileToPdfCoroutine extends dj.i
        implements ij.p {
    public final DocFile item;
    public final ij.l<byte[], zi.h> callback;

    public ConvertFileToPdfCoroutine(DocFile item,
            ij.l<? super byte[], zi.h> callback,
            bj.d_2<? super ConvertFileToPdfCoroutine> completion) {
        super(completion);
        this.item = item;
        this.callback = (ij.l<byte[], zi.h>) callback;
    }

    @Override
    public final bj.d_2<zi.h> g(Object value, bj.d_2<?> completion) {
        return (bj.d_2<zi.h>) (bj.d_2) new ConvertFileToPdfCoroutine(item, callback, (bj.d_2) completion);
    }

    @Override
    public final Object i(Object scope, Object continuation) {
        return ((ConvertFileToPdfCoroutine) (Object) g((y_2) scope, (bj.d_2) continuation))
                .k(zi.h.a);
    }

    @Override
    public final Object k(Object result) {
        com.google.android.gms.internal.ads.d_2.B(result);
        try {
            // A null item gives a File named "null" rather than a NullPointerException.
            File file = new File(String.valueOf((item) != null ? item.path : null));
            byte[] bytes = new w5.c_2().a(file);
            if (DocFileProvider.zipActive) {
                callback.f(bytes);

            }
        } catch (Exception e) {
            // Any exception reports null instead of bytes; either callback runs only while
            // DocFileProvider.zipActive is set.
            if (DocFileProvider.zipActive) {
                callback.f(null);
            }
        }
        return zi.h.a;
    }
}
