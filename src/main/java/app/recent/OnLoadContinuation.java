/*
 * Coroutine body that RecentFragment.onLoad launches on the main dispatcher for each file-load
 * state event. invoke builds a fresh instance through create and runs it at once. invokeSuspend
 * first rethrows any failure carried in the incoming result, then refreshes the fragment's list
 * only for state 2. The body has no suspension points, so it finishes in a single step.
 */
package app.recent;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import event.FileLoadStateEvent;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.torvozo.ui.home.page.home.pagehome.recent.RecentFragment$onLoad$1",
        f = "RecentFragment.kt",
        l = {},
        m = "invokeSuspend"
)
public final class OnLoadContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FileLoadStateEvent event;
    public final RecentFragment fragment;

    public OnLoadContinuation(FileLoadStateEvent event, RecentFragment fragment, Continuation<? super OnLoadContinuation> completion) {
        super(2, (Continuation) completion);
        this.event = event;
        this.fragment = fragment;

    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Builds a fresh continuation through create and runs it straight away with Unit.INSTANCE.
        return ((OnLoadContinuation) (Object) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {

        ResultKt.throwOnFailure(result);

        // A state of 2 means loading has finished.
        if (event.state == 2) {
            this.fragment.refreshList();
        }

        return Unit.INSTANCE;

    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The new instance carries the same event and fragment but takes the supplied completion,
        // which is resumed when the body returns.
        return (Continuation<Unit>) (Continuation) new OnLoadContinuation(event, this.fragment, (Continuation) completion);
    }
}
