/*
 * Checks that premium is decided from the purchases billing lists at each process start. An owned,
 * non-pending subscription turns vip on, and the Premium screen then shows its owned state. An
 * empty list or a pending purchase leaves the vip flag off. idleUntil waits because the flag
 * changes only after home is shown.
 */
package services;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static services.ServicesPath.vip;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.StoreForTests;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import start.StartPath;

/** At each start the purchases billing lists keep, restore or revoke premium; the rule it rests on. */
@RunWith(RobolectricTestRunner.class)
public class PremiumOnStartTest {
    @After
    public void cleanUp() {
        ServicesPath.cleanUp();
    }

    @Test
    public void aListedPurchaseRestoresPremiumAtStartAndAnEndedOneRevokesIt() throws Exception {
        StoreForTests.sell("premium_user_annual", "subs", "9.99 €");
        // false here, against true in the pending test, gives a purchase that is not pending.
        StoreForTests.own("premium_user_annual", false);
        StartPath.restartProcess();
        FragmentActivity home = ServicesPath.home();
        StartPath.idleUntil(ServicesPath::vip, "premium restored from the listed purchase");
        Activity premium = ServicesPath.tapAndFollow(home, "btn_vip");
        assertTrue(StartPath.view(premium, "cslPremium").isShown());
        assertFalse(StartPath.view(premium, "cslPurchase").isShown());
        StartPath.closeScreens();

        // The subscription ended: Play lists it no more
        StoreForTests.reset();
        StoreForTests.sell("premium_user_annual", "subs", "9.99 €");
        StartPath.restartProcess();
        ServicesPath.home();
        StartPath.idleUntil(() -> !vip(), "premium revoked");
    }

    @Test
    public void aPendingPurchaseIsNotPremiumYet() throws Exception {
        StoreForTests.sell("premium_user_annual", "subs", "9.99 €");
        StoreForTests.own("premium_user_annual", true);
        // vip is set beforehand, so the test shows start-up clears it rather than merely leaving
        // it false.
        StartPath.prefs().edit().putBoolean("vip", true).commit();
        StartPath.restartProcess();
        ServicesPath.home();
        // Billing lists no paid purchase: the flag set before is cleared
        StartPath.idleUntil(() -> !vip(), "premium cleared");
    }
}
