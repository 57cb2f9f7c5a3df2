// Stand-in for the Google Mobile Ads SDK (AdMob) native ad: a plain placeholder ad with text assets only.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;

public abstract class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract Image getIcon();

    public abstract String getPrice();

    public abstract String getStore();

    public abstract Double getStarRating();

    public abstract String getAdvertiser();

    public abstract MediaContent getMediaContent();

    public abstract void destroy();

    /**
     * This helper is not an SDK method; its ad has fixed text, null icon, media and rating, and
     * destroy does nothing.
     */
    public static NativeAd placeholder() {
        return new NativeAd() {
            public String getHeadline() { return "Ad"; }
            public String getBody() { return "Placeholder ad"; }
            public String getCallToAction() { return "Open"; }
            public Image getIcon() { return null; }
            public String getPrice() { return null; }
            public String getStore() { return null; }
            public Double getStarRating() { return null; }
            public String getAdvertiser() { return null; }
            public MediaContent getMediaContent() { return null; }
            public void destroy() {}
        };
    }
}
