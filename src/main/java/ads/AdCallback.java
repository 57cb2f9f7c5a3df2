package ads;

/**
 * Told how a rewarded ad ended: onAdClosed once it was closed after the reward was earned,
 * onAdFailed when it could not be shown or was closed without a reward.
 */
public abstract class AdCallback {
    public void onAdClosed() {
    }

    public void onAdFailed() {
    }
}
