package app.recent;

import dj.i;

import ij.p;

import rj.y_2;

import zi.h;

import event.FileLoadStateEvent;

import bj.d_2;

@dj.e_2(
        c = "com.torvozo.ui.home.page.home.pagehome.recent.RecentFragment$onLoad$1",
        f = "RecentFragment.kt",
        l = {},
        m = "invokeSuspend"
)
public final class OnLoadContinuation extends i implements p {
    public final FileLoadStateEvent event;
    public final RecentFragment fragment;

    public OnLoadContinuation(FileLoadStateEvent event, RecentFragment fragment, d_2<? super OnLoadContinuation> completion) {
        super(completion);
        this.event = event;
        this.fragment = fragment;

    }

    @Override
    public final Object i(Object scope, Object completion) {
        // Builds a fresh continuation through g and runs it straight away with h.a.
        return ((OnLoadContinuation) (Object) this.g((y_2) scope, (d_2) completion)).k(h.a);
    }

    @Override
    public final Object k(Object result) {

        // Runs on the incoming result before the state is checked.
        com.google.android.gms.internal.ads.d_2.B(result);

        // A state of 2 means loading has finished.
        if (event.state == 2) {
            this.fragment.refreshList();
        }

        return h.a;

    }

    @Override
    public final d_2<h> g(Object value, d_2<?> completion) {
        // Each call creates a new instance that carries the same event and fragment.
        return (d_2<h>) (d_2) new OnLoadContinuation(event, this.fragment, (d_2) completion);
    }
}
