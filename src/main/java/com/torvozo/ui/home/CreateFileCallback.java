/*
 * Starts the file-creation screen once an interstitial ad flow reports that it has finished. The
 * screen is launched from the home activity held in the field.
 */
package com.torvozo.ui.home;

import android.content.Context;
import android.content.Intent;

import com.torvozo.ui.handlefile.create.CreateFileActivity;

import ads.InterstitialCallback;

import kotlin.jvm.internal.Intrinsics;

public final class CreateFileCallback implements InterstitialCallback {
    public final MainDocActivity activity;

    public CreateFileCallback(MainDocActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFinished() {
        Object companion = CreateFileActivity.Companion;
        Context context = activity;
        // A null activity throws here, before any intent is built.
        Intrinsics.checkNotNullParameter(context, "context");
        context.startActivity(new Intent(context, CreateFileActivity.class));
    }
}
