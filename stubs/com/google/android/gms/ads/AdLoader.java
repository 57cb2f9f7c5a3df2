// Stand-in for the Google Mobile Ads SDK (AdMob) native ad loader: each request hands back plain placeholder ads, at once, no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

/**
 * Every request in this stub succeeds at once with a placeholder on the main thread; the SDK
 * fetches ads over the network and can call onAdFailedToLoad.
 */
public class AdLoader {
    private final Context context;
    private final NativeAd.OnNativeAdLoadedListener nativeListener;
    private final AdListener adListener;
    private int pending;

    AdLoader(Builder builder) {
        this.context = builder.context;
        this.nativeListener = builder.nativeListener;
        this.adListener = builder.adListener;
    }

    public boolean isLoading() {
        return pending > 0;
    }

    public void loadAd(AdRequest request) {
        loadAds(request, 1);
    }

    public void loadAds(AdRequest request, int count) {
        Handler main = new Handler(Looper.getMainLooper());
        for (int i = 0; i < count; i++) {
            pending++;
            main.post(() -> {
                pending--;
                if (nativeListener != null) nativeListener.onNativeAdLoaded(NativeAd.placeholder());
                if (adListener != null) adListener.onAdLoaded();
            });
        }
    }

    public static class Builder {
        final Context context;
        NativeAd.OnNativeAdLoadedListener nativeListener;
        AdListener adListener;

        /**
         * The ad unit id is dropped here, unlike the SDK, which uses it to choose the ads.
         */
        public Builder(Context context, String adUnitId) {
            this.context = context;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
