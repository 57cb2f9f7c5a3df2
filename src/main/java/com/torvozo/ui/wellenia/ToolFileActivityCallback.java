package com.torvozo.ui.wellenia;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/**
 * Adapts a one-argument callback by unboxing the Boolean result and passing it to
 * ToolFileActivity.onToolResult for the captured activity.
 */
public final class ToolFileActivityCallback extends Lambda implements Function1 {
    public final ToolFileActivity $this_handleOperationResult;

    @Override
    public final Object invoke(Object o) {
        boolean z = (Boolean) o;
        this.$this_handleOperationResult.onToolResult(z);
        return Unit.INSTANCE;
    }

    public ToolFileActivityCallback(ToolFileActivity toolFileActivity) {
        super(1);
        this.$this_handleOperationResult = toolFileActivity;
    }
}
