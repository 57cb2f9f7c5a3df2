/*
 * Suspend lambda with no suspension points: invoke builds a fresh instance through create and runs
 * its body straight away, returning Unit.
 */
package app.dialog;

/**
 * Suspend body tied to one RewardDialogFragment: it calls dismiss() on the fragment, then
 * notifies rewardListener if one is set.
 */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.torvozo.ui.dialog.RewardDialogFragment$initListener$2$1", f = "RewardDialogFragment.kt", l = {}, m = "invokeSuspend")
public final class RewardDismissCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final RewardDialogFragment fragment;

    public RewardDismissCoroutine(RewardDialogFragment fragment, kotlin.coroutines.Continuation<? super RewardDismissCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new RewardDismissCoroutine(this.fragment, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // scope is cast to CoroutineScope, so any other object throws ClassCastException before
        // the body runs.
        return ((RewardDismissCoroutine) (Object) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown here, so dismiss and the listener call run only on success.
        kotlin.ResultKt.throwOnFailure(result);
        RewardDialogFragment fragment = this.fragment;
        fragment.dismiss();
        // The listener is optional; with none set, only the dismiss() call takes effect.
        RewardDialogFragment.RewardListener rewardListener = fragment.rewardListener;
        if (rewardListener != null) {
            rewardListener.onRewardDismissed();
        }
        return kotlin.Unit.INSTANCE;
    }
}
