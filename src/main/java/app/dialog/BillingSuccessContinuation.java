package app.dialog;

/**
 * Suspend block that runs after a billing success in DiscountDialog. It acts on that dialog first,
 * then passes a new ExitPurchaseDialogFragment on.
 */
@dj.e_2(c = "com.torvozo.ui.dialog.DiscountDialog$initObserver$1$onBillingSuccess$1", f = "DiscountDialog.kt", l = {}, m = "invokeSuspend")
public final class BillingSuccessContinuation extends dj.i implements ij.p {
    public final DiscountDialog dialog;

    public BillingSuccessContinuation(DiscountDialog discountDialog, bj.d_2<? super BillingSuccessContinuation> continuation) {
        super(continuation);
        this.dialog = discountDialog;
    }

    @Override
    public final bj.d_2<zi.h> g(Object obj, bj.d_2<?> continuation) {
        // Each call builds a fresh instance bound to the same dialog, so no state carries over
        // between runs.
        return (bj.d_2<zi.h>) (bj.d_2) new BillingSuccessContinuation(this.dialog, (bj.d_2) continuation);
    }

    @Override
    public final Object i(Object obj, Object continuation) {
        return ((BillingSuccessContinuation) (Object) g((rj.y_2) obj, (bj.d_2) continuation)).k(zi.h.a);
    }

    @Override
    public final Object k(Object obj) {
        com.google.android.gms.internal.ads.d_2.B(obj);
        this.dialog.m0(false, false);
        androidx.fragment.app.v0_2.v(this.dialog, new ExitPurchaseDialogFragment());
        return zi.h.a;
    }
}
