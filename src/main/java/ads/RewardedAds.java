package ads;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.pelvivik.alldocument.pdfreader.App;

import app.config.TimeoutConfig;

/**
 * Holds one preloaded rewarded ad (not for VIP users). lastUpdateMillis in TimeoutConfig is the
 * time it was loaded; callers treat an ad older than an hour as expired. pendingCallback keeps
 * the reward earned while the ad was on screen until the ad is closed; callback is told the end.
 */
public final class RewardedAds {
    public static final String AD_UNIT_ID = "YOUR_REWARDED_AD_UNIT_ID";
    public static RewardedAd rewardedAd;
    public static AdCallback callback;
    public static RewardItem pendingCallback;
    public static boolean isLoading;

    private RewardedAds() {
    }

    /** Loads a rewarded ad unless one is held or loading, or the user is VIP. */
    public static void load(Context context) {
        if (rewardedAd != null || isLoading || App.Companion.getApp().getSharedPref().isVip()) {
            return;
        }
        isLoading = true;
        RewardedAd.load(context, AD_UNIT_ID, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                isLoading = false;
                rewardedAd = ad;
                TimeoutConfig.lastUpdateMillis = System.currentTimeMillis();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                isLoading = false;
            }
        });
    }
}
