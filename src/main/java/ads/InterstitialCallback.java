package ads;

/**
 * Runs once the interstitial is closed, or at once when none is shown.
 */
public interface InterstitialCallback {
    void onFinished();
}
