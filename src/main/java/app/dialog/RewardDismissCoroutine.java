package app.dialog;

/**
 * Suspend body tied to one RewardDialogFragment: it calls m0(false, false) on the fragment, then
 * notifies rewardListener if one is set.
 */
@dj.e_2(c = "com.torvozo.ui.dialog.RewardDialogFragment$initListener$2$1", f = "RewardDialogFragment.kt", l = {}, m = "invokeSuspend")
public final class RewardDismissCoroutine extends dj.i implements ij.p {

    public final RewardDialogFragment fragment;

    public RewardDismissCoroutine(RewardDialogFragment fragment, bj.d_2<? super RewardDismissCoroutine> continuation) {
        super(continuation);
        this.fragment = fragment;
    }

    @Override
    public final bj.d_2<zi.h> g(Object value, bj.d_2<?> continuation) {
        // Each start gets a new instance bound to the same fragment; the value argument is
        // ignored.
        return (bj.d_2<zi.h>) (bj.d_2) new RewardDismissCoroutine(this.fragment, (bj.d_2) continuation);
    }

    @Override
    public final Object i(Object scope, Object continuation) {
        return ((RewardDismissCoroutine) (Object) g((rj.y_2) scope, (bj.d_2) continuation)).k(zi.h.a);
    }

    @Override
    public final Object k(Object result) {
        com.google.android.gms.internal.ads.d_2.B(result);
        RewardDialogFragment fragment = this.fragment;
        fragment.m0(false, false);
        // The listener is optional; with none set, only the m0 call takes effect.
        RewardDialogFragment.RewardListener rewardListener = fragment.rewardListener;
        if (rewardListener != null) {
            rewardListener.onRewardDismissed();
        }
        return zi.h.a;
    }
}
