/*
 * Checks what the app does offline. The Robolectric connectivity shadow reports no active network
 * before home starts. The test then checks that both home ad containers are hidden. It next drives
 * the premium button and a tool screen's upgrade control, expecting each to show its refusal
 * dialog and to start no activity.
 */
package services;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.dialog.FailedInitDialog;
import app.dialog.NoInternetDialog;
import start.StartPath;

/** With no network the home page leaves its ads out, and its premium button and a tool's upgrade say they can't go on. */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
    @After
    public void cleanUp() {
        ServicesPath.cleanUp();
    }

    @Test
    public void offlineThePremiumButtonsShowTheirNoticeAndTheHomeAdsStayHidden() {
        // The network must be cleared before home() starts the program, so start-up already sees
        // no connection.
        shadowOf(StartPath.app().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        FragmentActivity home = ServicesPath.home();
        assertFalse(ServicesPath.onHomePage(home, "layout_ads").isShown());
        assertFalse(ServicesPath.onHomePage(home, "fr_ads").isShown());

        ServicesPath.tap(ServicesPath.onHomePage(home, "btn_vip"));
        ServicesPath.dialog(home, FailedInitDialog.class);
        // No next started activity shows the tap stopped at the dialog instead of opening the
        // Premium screen.
        assertNull(shadowOf(home).getNextStartedActivity());

        // A tool screen's upgrade button says there is no connection
        FragmentActivity tool = (FragmentActivity) ServicesPath.openTool(home, "Compress PDF");
        StartPath.clickText(StartPath.view(tool, "cslUpgrade"), "Upgrade");
        View notice = ServicesPath.dialog(tool, NoInternetDialog.class).getDialog().getWindow().getDecorView();
        assertNotNull(StartPath.textView(notice, "No internet connection."));
        assertNull(shadowOf(tool).getNextStartedActivity());
        // shows() counts only dialogs still showing, so OK must have dismissed the notice for this
        // to pass.
        StartPath.clickText(notice, "OK");
        assertFalse(ServicesPath.shows(tool, NoInternetDialog.class));
    }
}
