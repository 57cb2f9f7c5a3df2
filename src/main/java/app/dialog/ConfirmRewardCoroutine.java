/*
 * Coroutine body launched when the reward dialog's watch action fires: it dismisses the dialog and
 * then, if a listener was found on attach, reports the reward as granted. It has no suspension
 * point, so invokeSuspend runs straight through in one call. create and invoke let the coroutine
 * runtime build a fresh instance bound to the same fragment with its own completion.
 */
package app.dialog;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(
        c = "com.torvozo.ui.dialog.RewardDialogFragment$initListener$1$1",
        f = "RewardDialogFragment.kt",
        l = {},
        m = "invokeSuspend"
)
public final class ConfirmRewardCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {


    public final RewardDialogFragment fragment;

    public ConfirmRewardCoroutine(
            RewardDialogFragment fragment,
            Continuation completion)
    {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        kotlin.ResultKt.throwOnFailure(result);
        RewardDialogFragment current = fragment;
        current.dismiss();
        // Read after dismiss. A null listener means no host implements RewardListener, and the
        // grant is then skipped.
        RewardDialogFragment.RewardListener temp = current.rewardListener;

        if (temp != null)
        {
            temp.onRewardGranted();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion)
    {
        return (Continuation<Unit>) (Continuation) new ConfirmRewardCoroutine(fragment, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2)
    {
        return ((ConfirmRewardCoroutine) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
}
