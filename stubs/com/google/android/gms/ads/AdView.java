// Stand-in for the Google Mobile Ads SDK (AdMob) banner view: loading shows a plain "Ad" placeholder at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class AdView extends FrameLayout {
    private AdListener adListener;
    private String adUnitId;
    private AdSize adSize;

    public AdView(Context context) { super(context); }

    public AdListener getAdListener() { return adListener; }

    public void setAdListener(AdListener listener) { this.adListener = listener; }

    public String getAdUnitId() { return adUnitId; }

    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }

    public AdSize getAdSize() { return adSize; }

    public void setAdSize(AdSize adSize) { this.adSize = adSize; }

    /**
     * Always shows a grey "Ad" text and reports success, unlike the SDK, which fetches a creative
     * and may fail.
     */
    public void loadAd(AdRequest request) {
        removeAllViews();
        TextView text = new TextView(getContext());
        text.setText("Ad");
        text.setTextColor(Color.WHITE);
        text.setBackgroundColor(Color.DKGRAY);
        text.setGravity(Gravity.CENTER);
        float density = getResources().getDisplayMetrics().density;
        int height = adSize == null ? LayoutParams.WRAP_CONTENT : Math.round(adSize.getHeight() * density);
        addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, height));
        if (adListener != null) {
            post(() -> adListener.onAdLoaded());
        }
    }
}
