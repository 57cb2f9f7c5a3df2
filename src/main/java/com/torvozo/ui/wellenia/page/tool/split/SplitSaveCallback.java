/*
 * Boolean-result callback for a SplitActivity; the argument is unboxed, so null throws. On true it
 * calls InterstitialAds.showInterstitial with a SplitShareAction as its callback, so the output
 * folder opens from that action's onFinished. On false it shows the invalid_field toast.
 */
package com.torvozo.ui.wellenia.page.tool.split;

import ads.InterstitialAds;

import kotlin.Unit;

import extensions.DialogHelper;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class SplitSaveCallback extends Lambda implements Function1 {
    public final SplitActivity $this_safeInvoke;

    @Override
    public final Object invoke(Object o) {
        boolean z = (Boolean) o;
        SplitActivity splitActivity = this.$this_safeInvoke;
        if (z) {
            InterstitialAds.showInterstitial(splitActivity, new SplitShareAction(splitActivity), false);
        } else {
            DialogHelper.showToast(com.torvozo.pdfreader.pdfviewer.R.string.invalid_field, splitActivity);
        }
        return Unit.INSTANCE;
    }

    public SplitSaveCallback(SplitActivity splitActivity) {
        super(1);
        this.$this_safeInvoke = splitActivity;
    }
}
