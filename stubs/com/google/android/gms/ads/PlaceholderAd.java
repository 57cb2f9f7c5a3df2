// Stand-in for the Google Mobile Ads SDK (AdMob): shows a full-screen ad as a plain placeholder dialog (helper of this stand-in, not an SDK class).
package com.google.android.gms.ads;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public final class PlaceholderAd {
    private PlaceholderAd() {}

    /** Shows a plain "Ad" dialog; closing it (back or a tap) ends the ad. */
    public static void show(Activity activity, FullScreenContentCallback callback, Runnable onClosed) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView text = new TextView(activity);
        text.setText("Ad");
        text.setTextColor(Color.WHITE);
        text.setBackgroundColor(Color.DKGRAY);
        text.setGravity(Gravity.CENTER);
        text.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(text);
        dialog.setOnDismissListener(d -> {
            if (onClosed != null) onClosed.run();
            if (callback != null) callback.onAdDismissedFullScreenContent();
        });
        dialog.show();
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
        }
    }
}
