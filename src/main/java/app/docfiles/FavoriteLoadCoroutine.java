/*
 * Coroutine body started from FavoriteFragment.onLoad that refreshes the favorites screen when the
 * received load event's state equals 2. create builds a fresh copy with the same event and
 * fragment, and invoke starts that copy with Unit. invokeSuspend does the work without suspending,
 * so it finishes in one call.
 */
package app.docfiles;

import event.FileLoadStateEvent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

@DebugMetadata(c = "com.torvozo.ui.home.page.home.pagehome.favorite.FavoriteFragment$onLoad$1", f = "FavoriteFragment.kt", l = {}, m = "invokeSuspend")
public final class FavoriteLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FileLoadStateEvent $event;
    public final FavoriteFragment this$0;

    public FavoriteLoadCoroutine(FileLoadStateEvent fileLoadStateEvent, FavoriteFragment favoriteFragment, Continuation<? super FavoriteLoadCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$event = fileLoadStateEvent;
        this.this$0 = favoriteFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FavoriteLoadCoroutine(this.$event, this.this$0, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FavoriteLoadCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value passed in is a failed result, before any work is done.
        ResultKt.throwOnFailure(obj);
        // Any other state leaves the screen unchanged.
        if (this.$event.state == 2) {
            this.this$0.updateEmptyState();
        }
        return Unit.INSTANCE;
    }
}
