/*
 * Checks two offers. First, the discount that appears on the third home visit: its countdown, its
 * prices and the store's refusal. Second, the remote switch that turns that discount off. Third,
 * removing ads from the quit dialog. StoreForTests.sell lists products and prices before home
 * starts. With no accountPays call, each purchase ends in FailedInitDialog and vip() stays false.
 */
package services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static services.ServicesPath.dialog;
import static services.ServicesPath.onHomePage;
import static services.ServicesPath.vip;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.StoreForTests;
import com.google.firebase.remoteconfig.ConsoleForTests;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.dialog.DiscountDialog;
import app.dialog.FailedInitDialog;
import app.dialog.QuitDialogFragment;
import app.dialog.RemoveAdsDialog;
import start.StartPath;

/** The 24-hour discount offer on the home page, and removing ads from the quit dialog. */
@RunWith(RobolectricTestRunner.class)
public class OffersTest {
    @After
    public void cleanUp() {
        ServicesPath.cleanUp();
    }

    /** The home page counts three visits; the third one starts the day of the discount. */
    private static FragmentActivity thirdHomeVisit() {
        // closeScreens between visits lets each home() start a fresh home screen; only the third
        // is returned.
        ServicesPath.home();
        StartPath.closeScreens();
        ServicesPath.home();
        StartPath.closeScreens();
        return ServicesPath.home();
    }

    @Test
    public void theDiscountCountsDownItsDayAndItsPurchaseIsRefusedByTheStore() {
        StoreForTests.sell("premium_user_annual", "subs", "9.99 €");
        StoreForTests.sell("premium_discount_25", "subs", "4.99 €");
        FragmentActivity home = thirdHomeVisit();

        assertTrue(onHomePage(home, "ln_group_discount").isShown());
        // The countdown starts from 24 hours and reads 23:59 during the first minute, so only that
        // prefix is checked; the seconds depend on idle time.
        assertTrue(((TextView) onHomePage(home, "countdown_view")).getText().toString().startsWith("23:59:"));
        DiscountDialog offer = dialog(home, DiscountDialog.class);
        // Idles one second before reading the dialog's fields.
        StartPath.idle(Duration.ofSeconds(1));
        assertEquals("9.99 €", ((TextView) ServicesPath.view(offer, "tvPrePrice")).getText().toString());
        assertEquals("4.99 €", ((TextView) ServicesPath.view(offer, "tvCurrentPrice")).getText().toString());
        // 23 whole hours remain of the 24.
        assertEquals("23", ((TextView) ServicesPath.view(offer, "tvHourInput")).getText().toString());
        // event_showed records that the offer dialog was shown.
        assertTrue(StartPath.prefs().getBoolean("event_showed", false));

        ServicesPath.tap(offer, "btnBuy");
        dialog(home, FailedInitDialog.class);
        assertFalse(vip());
    }

    @Test
    public void theRemoteConfigSwitchTurnsTheDiscountOff() {
        ConsoleForTests.publish("event_discount_50", "false");
        StartPath.restartProcess();
        FragmentActivity home = thirdHomeVisit();

        // event_state reaches 1 on the third visit even with the switch off, yet neither the
        // discount group nor its dialog appears.
        assertEquals(1, StartPath.prefs().getInt("event_state", 0));
        assertFalse(onHomePage(home, "ln_group_discount").isShown());
        assertFalse(ServicesPath.shows(home, DiscountDialog.class));
    }

    @Test
    public void removingAdsFromTheQuitDialogIsRefusedByTheStore() {
        StoreForTests.sell("premium_user_annual", "subs", "9.99 €");
        // close_app_first_time set to false lets back go straight to the quit dialog.
        StartPath.prefs().edit().putBoolean("close_app_first_time", false).commit();
        FragmentActivity home = ServicesPath.home();
        // The home page's own remove-ads group is hidden, so the route under test is the quit
        // dialog.
        assertFalse(onHomePage(home, "ln_group_remove_ads").isShown());

        home.onBackPressed();
        // Idles 500 ms so the dialog opened by back is showing when dialog() looks for it.
        StartPath.idle(Duration.ofMillis(500));
        ServicesPath.tap(dialog(home, QuitDialogFragment.class), "btn_remove_ads");
        RemoveAdsDialog removeAds = dialog(home, RemoveAdsDialog.class);
        assertEquals("9.99 €", ((TextView) ServicesPath.view(removeAds, "tvPrice")).getText().toString());

        ServicesPath.tap(removeAds, "cslPrice");
        dialog(home, FailedInitDialog.class);
        assertFalse(vip());
    }
}
