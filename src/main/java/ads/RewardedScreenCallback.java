package ads;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Full-screen callback of the shown rewarded ad. When it is closed, a reward earned meanwhile
 * (RewardedAds.pendingCallback) is used up and reported as onAdClosed, else as onAdFailed; either
 * way the used ad is dropped and the next one is loaded.
 */
public final class RewardedScreenCallback extends FullScreenContentCallback {
    private final Activity activity;

    public RewardedScreenCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        RewardedAds.rewardedAd = null;
        AdCallback callback = RewardedAds.callback;
        if (RewardedAds.pendingCallback != null) {
            RewardedAds.pendingCallback = null;
            if (callback != null) {
                callback.onAdClosed();
            }
        } else if (callback != null) {
            callback.onAdFailed();
        }
        RewardedAds.load(activity);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        RewardedAds.rewardedAd = null;
        if (RewardedAds.callback != null) {
            RewardedAds.callback.onAdFailed();
        }
        RewardedAds.load(activity);
    }
}
