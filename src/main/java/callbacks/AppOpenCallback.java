package callbacks;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.pelvivik.alldocument.pdfreader.App;
import com.torvozo.common.ads.appopen.AppOpenManager;

/**
 * Follows a shown app-open ad: while it is on screen no other is shown, its display time is saved
 * as "app_open_ad_display", and once it is closed a fresh one is loaded.
 */
public final class AppOpenCallback extends FullScreenContentCallback {
    public final AppOpenManager manager;

    public AppOpenCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        manager.isShowingAd = true;
        App.Companion.getApp().getSharedPref().prefs.edit().putLong("app_open_ad_display", System.currentTimeMillis()).apply();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        manager.appOpenAd = null;
        manager.isShowingAd = false;
        manager.loadAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        manager.appOpenAd = null;
        manager.isShowingAd = false;
        manager.loadAd();
    }
}
