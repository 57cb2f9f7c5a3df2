/*
 * Zero-argument Kotlin lambda bound to a SplitActivity. When invoked, it asks that activity's
 * presenter to cancel and returns Unit, and it holds no other state.
 */
package com.torvozo.ui.wellenia.page.tool.split;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class SplitCancelAction extends Lambda implements Function0 {
    public final SplitActivity $this_cancel;

    public SplitCancelAction(SplitActivity splitActivity) {
        super(0);
        this.$this_cancel = splitActivity;
    }

    @Override
    public final Object invoke() {
        int flags = SplitActivity.FLAGS;
        SplitActivity splitActivity = this.$this_cancel;
        splitActivity.getPresenter().cancel();
        return Unit.INSTANCE;
    }
}
