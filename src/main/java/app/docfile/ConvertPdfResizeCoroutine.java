package app.docfile;

import android.util.Log;

import com.cloudmersive.client.invoker.ApiException;

import java.io.File;
import java.math.BigDecimal;

import model.DocFile;
import rj.y_2;

@dj.e_2(
        c = "com.pelvivik.alldocument.pdfreader.mainfeature.utils.provider.DocFileProvider$requestConvertPdfResize$1",
        f = "DocFileProvider.kt",
        l = {},
        m = "invokeSuspend"
)
public final class ConvertPdfResizeCoroutine extends dj.i implements ij.p {
    public final DocFile docFile;

    public final ij.l<byte[], zi.h> callback;

    @Override
    public final Object i(Object obj, Object obj2) {
        return ((ConvertPdfResizeCoroutine) (Object) g((y_2) obj, (bj.d_2) obj2)).k(zi.h.a);
    }

    @Override
    public final Object k(Object obj) {
        ij.l<byte[], zi.h> callback = this.callback;
        com.google.android.gms.internal.ads.d_2.B(obj);
        try {
            DocFile docFile = this.docFile;
            // A null docFile gives the literal path "null" rather than an exception.
            File file = new File(String.valueOf(docFile != null ? docFile.path : null));
            // The second argument is exactly zero.
            byte[] bytes = new w5.e_2().a(file, new BigDecimal(0.0));
            // Results reach the callback only while AppSettings.enabled is true, on both the
            // success and failure paths.
            if (AppSettings.enabled) {
                callback.f(bytes);
            }
        } catch (ApiException e) {
            // The failure is logged before the callback receives null, which callers must read as
            // a failed resize.
            Log.e("ApiException", "requestConvertPdfResize: " + e.getMessage());
            if (AppSettings.enabled) {
                callback.f(null);
            }
        }
        return zi.h.a;
    }

    public ConvertPdfResizeCoroutine(DocFile docFile, ij.l<? super byte[], zi.h> callback,
            bj.d_2<? super ConvertPdfResizeCoroutine> continuation) {
        super(continuation);
        this.docFile = docFile;
        this.callback = (ij.l<byte[], zi.h>) callback;
    }

    @Override
    public final bj.d_2<zi.h> g(Object obj, bj.d_2<?> continuation) {
        // The first argument is ignored; the new instance reuses this file and callback.
        return (bj.d_2<zi.h>) (bj.d_2) new ConvertPdfResizeCoroutine(this.docFile, this.callback, (bj.d_2) continuation);
    }
}
