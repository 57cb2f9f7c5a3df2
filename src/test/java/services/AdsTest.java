package services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static services.ServicesPath.onHomePage;

import android.app.Dialog;
import androidx.fragment.app.FragmentActivity;

import com.google.firebase.remoteconfig.ConsoleForTests;
import com.torvozo.common.ads.appopen.AppOpenManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import start.StartPath;

/** Ads for a user without premium, spaced as remote config says, and none for a premium user. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private static final String CREATE = "com.torvozo.ui.handlefile.create.CreateFileActivity";

    @After
    public void cleanUp() {
        ServicesPath.cleanUp();
    }

    /** Taps the create button; the full-screen ad it shows first, if any (closed as the user does). */
    private static Dialog createFileThroughAnyAd(FragmentActivity home) {
        Dialog before = ShadowDialog.getLatestDialog();
        ServicesPath.tap(home, "btnCreate");
        Dialog ad = ShadowDialog.getLatestDialog();
        boolean shown = ad != before && ad.isShowing();
        if (shown) {
            assertNull(shadowOf(home).getNextStartedActivity());
            StartPath.closeShownAd();
        }
        assertEquals(CREATE, ServicesPath.started(home).getComponent().getClassName());
        return shown ? ad : null;
    }

    /** Moves the last interstitial back in time, as if it was shown that long ago. */
    private static void lastInterstitialShownAgo(Duration ago) {
        StartPath.prefs().edit().putLong("interstitial_display", System.currentTimeMillis() - ago.toMillis()).commit();
    }

    @Test
    public void aFreeUserSeesNativeAdsAndInterstitialsSpacedByTheRemoteGapAndAPremiumUserNone() {
        ConsoleForTests.publish("inter_ads_gap", "600000");
        StartPath.restartProcess();
        FragmentActivity home = ServicesPath.home();
        assertTrue(onHomePage(home, "layout_ads").isShown());
        assertNotNull(StartPath.textView(onHomePage(home, "layout_ads"), "Ad"));
        assertNotNull(StartPath.textView(StartPath.view(ServicesPath.openTool(home, "Compress PDF"), "layoutAds"), "Ad"));

        // The start showed an interstitial: the next one waits out the ten minutes remote config sets
        assertNull(createFileThroughAnyAd(home));
        lastInterstitialShownAgo(Duration.ofMinutes(3));
        assertNull(createFileThroughAnyAd(home));
        lastInterstitialShownAgo(Duration.ofMinutes(11));
        assertNotNull(createFileThroughAnyAd(home));
        StartPath.closeScreens();

        StartPath.prefs().edit().putBoolean("vip", true).commit();
        lastInterstitialShownAgo(Duration.ofMinutes(11));
        home = ServicesPath.home();
        assertFalse(onHomePage(home, "layout_ads").isShown());
        assertFalse(StartPath.view(ServicesPath.openTool(home, "Compress PDF"), "layoutAds").isShown());
        assertNull(createFileThroughAnyAd(home));
    }

    /** The app-open ad's hook, run as the process lifecycle runs it when the user comes back to the app; the ad it shows, if any. */
    private static Dialog comeBack(AppOpenManager appOpen) {
        Dialog before = ShadowDialog.getLatestDialog();
        appOpen.onStart();
        StartPath.idle(Duration.ofMillis(300));
        Dialog ad = ShadowDialog.getLatestDialog();
        if (ad == before || !ad.isShowing()) {
            return null;
        }
        StartPath.closeShownAd();
        return ad;
    }

    @Test
    public void anAppOpenAdWaitsOutTheRemoteGapsAfterAnInterstitialAndAfterTheLastOne() {
        ConsoleForTests.publish("ads_range", "45000");
        ConsoleForTests.publish("inter_and_open_app_gap", "200000");
        StartPath.restartProcess();
        AppOpenManager appOpen = new AppOpenManager();
        ServicesPath.home();
        assertNull(comeBack(appOpen)); // loads its ad

        // The start showed an interstitial 40 s ago: within ads_range
        lastInterstitialShownAgo(Duration.ofSeconds(40));
        assertNull(comeBack(appOpen));
        lastInterstitialShownAgo(Duration.ofSeconds(46));
        assertNotNull(comeBack(appOpen));

        // Then one app-open ad per inter_and_open_app_gap
        assertNull(comeBack(appOpen));
        StartPath.prefs().edit().putLong("app_open_ad_display", System.currentTimeMillis() - 190_000).commit();
        assertNull(comeBack(appOpen));
        StartPath.prefs().edit().putLong("app_open_ad_display", System.currentTimeMillis() - 201_000).commit();
        assertNotNull(comeBack(appOpen));

        StartPath.prefs().edit().putBoolean("vip", true).putLong("app_open_ad_display", 0).commit();
        assertNull(comeBack(appOpen));
    }
}
