/*
 * Runs as a coroutine body that closes the discount dialog and then shows an exit-purchase dialog.
 * create builds a fresh instance bound to the same dialog, and invoke creates one and runs it at
 * once with Unit. invokeSuspend has no suspension point, so the whole body runs to completion in a
 * single step.
 */
package app.dialog;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.torvozo.ui.dialog.DiscountDialog$initObserver$1$onBillingSuccess$1", f = "DiscountDialog.kt", l = {}, m = "invokeSuspend")
public final class BillingSuccessContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // Dialog that the body dismisses and then passes on as the host for the new dialog.
    public final DiscountDialog dialog;

    public BillingSuccessContinuation(DiscountDialog discountDialog, kotlin.coroutines.Continuation<? super BillingSuccessContinuation> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.dialog = discountDialog;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new BillingSuccessContinuation(this.dialog, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((BillingSuccessContinuation) (Object) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows any failure carried in the resume value before the UI is touched, so a failed
        // resume never dismisses the dialog.
        kotlin.ResultKt.throwOnFailure(obj);
        this.dialog.dismiss();
        // Runs after the dismiss, with the just-dismissed discount dialog passed as the first
        // argument.
        androidx.fragment.app.FragmentUi.showDialog(this.dialog, new ExitPurchaseDialogFragment());
        return kotlin.Unit.INSTANCE;
    }
}
