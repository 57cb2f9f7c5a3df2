/*
 * Drives the Premium screen reached from home's btn_vip. Without accountPays the store refuses:
 * FailedInitDialog appears and both vip() and owns() stay false. With accountPays the purchase
 * succeeds, the vip flag turns on and an exit dialog follows. A rebuilt home and a tool screen
 * then lose their ads and upgrade offer.
 */
package services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static services.ServicesPath.dialog;
import static services.ServicesPath.openTool;
import static services.ServicesPath.vip;

import android.app.Activity;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.StoreForTests;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.torvozo.ui.wellenia.ToolFileActivity;

import app.dialog.ExitPurchaseDialogFragment;
import app.dialog.FailedInitDialog;
import start.StartPath;

/** Buying premium on the Premium screen, refused by the unpaid store; and paid, by test code. */
@RunWith(RobolectricTestRunner.class)
public class PremiumTest {
    @After
    public void cleanUp() {
        ServicesPath.cleanUp();
    }

    @Test
    public void buyingPremiumGoesToTheStoreWhichTakesNoPaymentSoTheUserStaysFree() {
        StoreForTests.sell("premium_user_annual", "subs", "9.99 €");
        FragmentActivity home = ServicesPath.home();
        FragmentActivity premium = (FragmentActivity) ServicesPath.tapAndFollow(home, "btn_vip");

        assertTrue(StartPath.view(premium, "cslPurchase").isShown());
        assertFalse(StartPath.view(premium, "cslPremium").isShown());
        // tvPrice3 joins the listed price with a per-year suffix.
        assertEquals("Then 9.99 €/year. Cancel anytime", ((TextView) StartPath.view(premium, "tvPrice3")).getText().toString());

        ServicesPath.tap(premium, "btnGet");
        FailedInitDialog refused = dialog(premium, FailedInitDialog.class);
        assertFalse(vip());
        // owns is checked as well as vip, so a flag turned on without a purchase would still fail
        // here.
        assertFalse(StoreForTests.owns("premium_user_annual"));

        // Its button closes the Premium screen (onRetry)
        ServicesPath.tap(refused, "btn_got_it");
        assertTrue(premium.isFinishing());
    }

    @Test
    public void aPaidPurchaseTurnsPremiumOnHidesTheAdsAndFreesTheTools() {
        StoreForTests.sell("premium_user_annual", "subs", "9.99 €");
        StoreForTests.accountPays();
        FragmentActivity home = ServicesPath.home();
        // The ads layout shows before buying, which makes its absence later meaningful.
        assertTrue(ServicesPath.onHomePage(home, "layout_ads").isShown());
        FragmentActivity premium = (FragmentActivity) ServicesPath.tapAndFollow(home, "btn_vip");

        ServicesPath.tap(premium, "btnGet");
        // The flag changes later, so idleUntil waits for it instead of a fixed idle.
        StartPath.idleUntil(ServicesPath::vip, "the vip flag after the purchase");
        dialog(premium, ExitPurchaseDialogFragment.class);
        assertTrue(StoreForTests.owns("premium_user_annual"));

        // Back home: no ads
        premium.finish();
        StartPath.closeScreens();
        home = ServicesPath.home();
        assertFalse(ServicesPath.onHomePage(home, "fr_ads").isShown());
        assertFalse(ServicesPath.onHomePage(home, "layout_ads").isShown());
        // A tool screen offers no upgrade, shows no banner and runs every tool
        Activity tool = openTool(home, "Compress PDF");
        assertFalse(StartPath.view(tool, "cslUpgrade").isShown());
        assertFalse(StartPath.view(tool, "layoutAds").isShown());
        // The tool's view model must report the tool as purchased.
        assertTrue(((ToolFileActivity) tool).getViewModel().hasPurchasedTool());
    }
}
