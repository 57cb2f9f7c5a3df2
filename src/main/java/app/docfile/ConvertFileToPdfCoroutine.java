/*
 * Coroutine body that sends a `DocFile`'s path to the Cloudmersive `ConvertDocumentApi`
 * autodetect-to-PDF call and passes the returned bytes to a callback. `create` makes a fresh
 * instance with the same item and callback for a new continuation. `invoke` creates that instance
 * and runs `invokeSuspend` at once. The callback fires only while `DocFileProvider.zipActive` is
 * set: with the bytes on success, or with null when any `Exception` occurs. The body always
 * returns `Unit`.
 */
package app.docfile;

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

@DebugMetadata(c = "com.pelvivik.alldocument.pdfreader.mainfeature.utils.provider.DocFileProvider$requestApiConvertFileToPdf$1", f = "DocFileProvider.kt", l = {}, m = "invokeSuspend")
public final class ConvertFileToPdfCoroutine extends SuspendLambda
        implements Function2<Object, Object, Object> {
    public final DocFile item;
    public final Function1<byte[], Unit> callback;

    public ConvertFileToPdfCoroutine(DocFile item,
            Function1<? super byte[], Unit> callback,
            Continuation<? super ConvertFileToPdfCoroutine> completion) {
        // Arity 2 matches `invoke`'s two arguments, scope and continuation.
        super(2, (Continuation) completion);
        this.item = item;
        this.callback = (Function1<byte[], Unit>) callback;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ConvertFileToPdfCoroutine(item, callback, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ConvertFileToPdfCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        try {
            // `String.valueOf` turns a null item into the path "null" instead of throwing here.
            File file = new File(String.valueOf((item) != null ? item.path : null));
            byte[] bytes = new ConvertDocumentApi().convertDocumentAutodetectToPdf(file);
            // The flag is checked only after the conversion finishes, so the remote call is made
            // even when `zipActive` is false, and its bytes are then dropped.
            if (DocFileProvider.zipActive) {
                callback.invoke(bytes);

            }
        } catch (Exception e) {
            // Any exception is swallowed; callers learn of the failure only through the null
            // argument, and only while `zipActive` is set.
            if (DocFileProvider.zipActive) {
                callback.invoke(null);
            }
        }
        return Unit.INSTANCE;
    }
}
