package app.docfile;

import com.cloudmersive.client.invoker.ApiException;

import java.io.File;

import model.DocFile;
import rj.y_2;

@dj.e_2(
        c = "com.pelvivik.alldocument.pdfreader.mainfeature.utils.provider.DocFileProvider$requestApiConvertPdfToWord$1",
        f = "DocFileProvider.kt",
        l = {},
        m = "invokeSuspend"
)
public final class ConvertPdfToWordCoroutine extends dj.i implements ij.p {
    public final DocFile docFile;

    public final ij.l<byte[], zi.h> callback;

    @Override
    public final Object i(Object obj, Object obj2) {
        return ((ConvertPdfToWordCoroutine) (Object) g((y_2) obj, (bj.d_2) obj2)).k(zi.h.a);
    }

    @Override
    public final Object k(Object obj) {
        ij.l<byte[], zi.h> callback = this.callback;
        com.google.android.gms.internal.ads.d_2.B(obj);
        DocFile docFile = this.docFile;
        // When docFile is null, String.valueOf yields the text "null", so a File named "null" is
        // passed on instead of an exception being thrown here.
        File file = new File(String.valueOf(docFile != null ? docFile.path : null));
        try {
            byte[] bytes = new w5.c_2().b(file);
            // The callback only runs while AppSettings.enabled is true; otherwise the caller gets
            // neither the bytes nor the failure signal.
            if (AppSettings.enabled) {
                callback.f(bytes);
            }
        } catch (ApiException e) {
            // Callers must treat null as a failed conversion. Only ApiException is mapped this
            // way; other exceptions leave this method.
            if (AppSettings.enabled) {
                callback.f(null);
            }
        }
        return zi.h.a;
    }

    public ConvertPdfToWordCoroutine(DocFile docFile, ij.l<? super byte[], zi.h> callback,
            bj.d_2<? super ConvertPdfToWordCoroutine> continuation) {
        super(continuation);
        this.docFile = docFile;
        this.callback = (ij.l<byte[], zi.h>) callback;
    }

    @Override
    public final bj.d_2<zi.h> g(Object obj, bj.d_2<?> continuation) {
        // The first argument is ignored; the copy carries the same file and callback.
        return (bj.d_2<zi.h>) (bj.d_2) new ConvertPdfToWordCoroutine(this.docFile, this.callback, (bj.d_2) continuation);
    }
}
