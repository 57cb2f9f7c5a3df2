/*
 * Runs one coroutine that sends the PDF at a DocFile's path to the EditPdfApi size-reduction call
 * and passes the returned bytes to a callback. invoke builds a fresh instance through create and
 * runs invokeSuspend with Unit, and each copy carries the same docFile and callback. An
 * ApiException is logged and reported to the callback as null, so callers must read a null result
 * as failure. DocFileProvider.zipActive is read only after the request returns, so its value at
 * that moment decides whether the caller hears anything.
 */
package app.docfile;

import android.util.Log;

import com.cloudmersive.client.invoker.ApiException;

import java.io.File;
import java.math.BigDecimal;

import model.DocFile;
import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import com.cloudmersive.client.EditPdfApi;

@DebugMetadata(
        c = "com.pelvivik.alldocument.pdfreader.mainfeature.utils.provider.DocFileProvider$requestConvertPdfResize$1",
        f = "DocFileProvider.kt",
        l = {},
        m = "invokeSuspend"
)
public final class ConvertPdfResizeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DocFile docFile;

    public final Function1<byte[], Unit> callback;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ConvertPdfResizeCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Function1<byte[], Unit> callback = this.callback;
        // throwOnFailure rethrows only when the resumed value is a failed Result; the Unit that
        // invoke passes lets it return normally.
        ResultKt.throwOnFailure(obj);
        try {
            DocFile docFile = this.docFile;
            // A null docFile or path is not rejected here: String.valueOf turns the null into the
            // text "null", and the request goes out with a file of that name.
            File file = new File(String.valueOf(docFile != null ? docFile.path : null));
            // The call returns only when the whole response is in, and the reduced PDF is held in
            // memory as one array.
            byte[] bytes = new EditPdfApi().editPdfReduceFileSize(file, new BigDecimal(0.0));
            // Results reach the callback only while DocFileProvider.zipActive is true, on both the
            // success and failure paths.
            if (DocFileProvider.zipActive) {
                callback.invoke(bytes);
            }
        } catch (ApiException e) {
            // Only the message is logged, under the tag ApiException, and the stack trace is
            // dropped; exceptions of any other type are not caught and leave invokeSuspend.
            Log.e("ApiException", "requestConvertPdfResize: " + e.getMessage());
            if (DocFileProvider.zipActive) {
                callback.invoke(null);
            }
        }
        return Unit.INSTANCE;
    }

    public ConvertPdfResizeCoroutine(DocFile docFile, Function1<? super byte[], Unit> callback,
            Continuation<? super ConvertPdfResizeCoroutine> continuation) {
        // Arity 2 matches the scope and continuation pair that invoke receives.
        super(2, (Continuation) continuation);
        this.docFile = docFile;
        this.callback = (Function1<byte[], Unit>) callback;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The scope argument is not stored; only the captured docFile and callback are copied into
        // the new instance.
        return (Continuation<Unit>) (Continuation) new ConvertPdfResizeCoroutine(this.docFile, this.callback, (Continuation) continuation);
    }
}
