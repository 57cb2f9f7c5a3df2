/*
 * Coroutine body whose only work is to dismiss the DiscountDialog it holds; the dialog's countdown
 * launches it in its lifecycle scope when the timer finishes.
 */
package app.dialog;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.torvozo.ui.dialog.DiscountDialog$initConfig$timer$1$onFinish$1", f = "DiscountDialog.kt", l = {}, m = "invokeSuspend")
public final class DismissDiscountCoroutine extends SuspendLambda implements Function2<Object, Object, Object>
{
    public final DiscountDialog dialog;

    @Override
    public final Object invoke(Object obj, Object obj2)
    {
        // Builds a fresh instance for the given continuation and runs it at once with Unit as the
        // resumed value.
        return ((DismissDiscountCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        // Rethrows if the resumed result is a failure, so dismiss is skipped in that case.
        ResultKt.throwOnFailure(obj);
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DismissDiscountCoroutine(this.dialog, (Continuation) continuation);
    }

    public DismissDiscountCoroutine(DiscountDialog discountDialog, Continuation<? super DismissDiscountCoroutine> continuation) {
        // Arity 2 matches the scope-and-continuation pair that invoke takes.
        super(2, (Continuation) continuation);
        this.dialog = discountDialog;
    }
}
