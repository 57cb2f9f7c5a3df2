/*
 * Runs one coroutine that converts the PDF at a DocFile's path to DOCX through ConvertDocumentApi
 * and passes the DOCX bytes to a callback, or null when the call throws ApiException. invoke
 * creates a fresh instance through create and runs invokeSuspend straight away with Unit. This
 * class logs nothing on failure, so the null callback is the only sign of an error that it gives.
 */
package app.docfile;

import com.cloudmersive.client.invoker.ApiException;

import java.io.File;

import model.DocFile;
import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import com.cloudmersive.client.ConvertDocumentApi;

@DebugMetadata(
        c = "com.pelvivik.alldocument.pdfreader.mainfeature.utils.provider.DocFileProvider$requestApiConvertPdfToWord$1",
        f = "DocFileProvider.kt",
        l = {},
        m = "invokeSuspend"
)
public final class ConvertPdfToWordCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DocFile docFile;

    public final Function1<byte[], Unit> callback;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ConvertPdfToWordCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Function1<byte[], Unit> callback = this.callback;
        ResultKt.throwOnFailure(obj);
        DocFile docFile = this.docFile;
        // The File is built outside the try, but new File does not touch the disk, so a missing
        // file is not detected here; a null docFile or path becomes the name "null".
        File file = new File(String.valueOf(docFile != null ? docFile.path : null));
        try {
            // Only ApiException is caught; any other exception from the conversion leaves
            // invokeSuspend and the callback is never called.
            byte[] bytes = new ConvertDocumentApi().convertDocumentPdfToDocx(file);
            // The callback only runs while DocFileProvider.zipActive is true; otherwise the caller gets
            // neither the bytes nor the failure signal.
            if (DocFileProvider.zipActive) {
                callback.invoke(bytes);
            }
        } catch (ApiException e) {
            if (DocFileProvider.zipActive) {
                callback.invoke(null);
            }
        }
        return Unit.INSTANCE;
    }

    public ConvertPdfToWordCoroutine(DocFile docFile, Function1<? super byte[], Unit> callback,
            Continuation<? super ConvertPdfToWordCoroutine> continuation) {
        // Arity 2 matches the scope and continuation pair that invoke receives.
        super(2, (Continuation) continuation);
        this.docFile = docFile;
        this.callback = (Function1<byte[], Unit>) callback;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ConvertPdfToWordCoroutine(this.docFile, this.callback, (Continuation) continuation);
    }
}
