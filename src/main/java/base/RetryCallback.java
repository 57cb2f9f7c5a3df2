package base;

import com.pelvivik.alldocument.pdfreader.mainfeature.SplashJoinActivity;

import ads.InterstitialCallback;

/**
 * After the splash interstitial: goes on to the next screen with the incoming document, if any.
 */
public final class RetryCallback implements InterstitialCallback {
    public final SplashJoinActivity activity;

    public RetryCallback(SplashJoinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        activity.navigateNext(activity.getIntent().getData());
    }
}
