package ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.pelvivik.alldocument.pdfreader.App;

import app.config.TimeoutConfig;
import appsettings.AppPrefs;

/**
 * Holds one preloaded interstitial. Premium (VIP) users are never shown one, and two
 * interstitials are kept at least TimeoutConfig.longTimeoutMillis apart; each display time is
 * saved as "interstitial_display".
 */
public final class InterstitialAds {
    public static final String AD_UNIT_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    public static InterstitialAd interstitialAd;
    public static boolean isLoading;

    private InterstitialAds() {
    }

    private static boolean isVip() {
        return App.Companion.getApp().getSharedPref().isVip();
    }

    /** Loads an interstitial unless one is held or loading, or the user is VIP. */
    public static void preload(Context context) {
        if (interstitialAd != null || isLoading || isVip()) {
            return;
        }
        isLoading = true;
        InterstitialAd.load(context, AD_UNIT_ID, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                isLoading = false;
                interstitialAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                isLoading = false;
            }
        });
    }

    public static boolean isInterstitialAdReady() {
        return interstitialAd != null && !isVip();
    }

    /**
     * Shows the held interstitial, then runs the callback when it is closed. Without an ad, for VIP
     * users, or within the gap after the last one (unless ignoreGap), the callback runs at once.
     */
    public static void showInterstitial(Activity activity, InterstitialCallback callback, boolean ignoreGap) {
        AppPrefs prefs = App.Companion.getApp().getSharedPref();
        long sinceLast = System.currentTimeMillis() - prefs.prefs.getLong("interstitial_display", 0L);
        InterstitialAd ad = interstitialAd;
        if (ad == null || isVip() || (!ignoreGap && sinceLast <= TimeoutConfig.longTimeoutMillis)) {
            callback.onFinished();
            preload(activity);
            return;
        }
        interstitialAd = null;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                callback.onFinished();
                preload(activity);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError error) {
                callback.onFinished();
                preload(activity);
            }
        });
        prefs.prefs.edit().putLong("interstitial_display", System.currentTimeMillis()).apply();
        ad.show(activity);
    }
}
