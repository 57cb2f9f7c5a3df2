/*
 * Boolean-result callback for a SplitActivity. invoke unboxes its argument, so a null value
 * throws. On true it pushes a new SplitFragment onto the activity, on false it shows the
 * invalid_field toast, and either way it returns Unit.
 */
package com.torvozo.ui.wellenia.page.tool.split;

import kotlin.Unit;

import extensions.DialogHelper;

import kotlin.jvm.functions.Function1;

import navigation.FragmentNavigator;

import kotlin.jvm.internal.Lambda;

import app.ui.split.SplitFragment;

public final class SplitDocumentCallback extends Lambda implements Function1 {
    public final SplitActivity $this_safeInvoke;

    @Override
    public final Object invoke(Object o) {
        boolean z = (Boolean) o;
        SplitActivity splitActivity = this.$this_safeInvoke;
        if (z) {
            FragmentNavigator.addFragment(splitActivity, new SplitFragment());
        } else {
            DialogHelper.showToast(com.torvozo.pdfreader.pdfviewer.R.string.invalid_field, splitActivity);
        }
        return Unit.INSTANCE;
    }

    public SplitDocumentCallback(SplitActivity splitActivity) {
        super(1);
        this.$this_safeInvoke = splitActivity;
    }
}
