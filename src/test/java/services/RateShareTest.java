/*
 * Drives the Settings buttons for rating, sharing and the privacy policy, and inspects the intents
 * they start. ServicesPath.started reads the activity shadow's next started intent and fails if
 * there is none. The rating tests cover the dialog's Rate button and the star threshold between
 * three and four.
 */
package services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static services.ServicesPath.dialog;

import android.content.Intent;
import android.widget.RatingBar;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import app.dialog.RateDialogFragment;
import start.StartPath;

/** Rating the app, sharing it and its privacy policy, from Settings; the rating thresholds. */
@RunWith(RobolectricTestRunner.class)
public class RateShareTest {
    @After
    public void cleanUp() {
        ServicesPath.cleanUp();
    }

    @Test
    public void rateWithItsFiveStarsOpensTheStorePageAndIsRemembered() {
        FragmentActivity settings = ServicesPath.settings(ServicesPath.home());
        ServicesPath.tap(settings, "btnRate");
        // This is the dialog's own btnRate, found inside the dialog, not the Settings button with
        // the same id name.
        ServicesPath.tap(dialog(settings, RateDialogFragment.class), "btnRate");

        Intent store = ServicesPath.started(settings);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store page is addressed by the app's package name.
        assertEquals("market://details?id=" + settings.getPackageName(), store.getDataString());
        assertFalse(ServicesPath.shows(settings, RateDialogFragment.class));
        // rate_app records that the user went to rate.
        assertTrue(StartPath.prefs().getBoolean("rate_app", false));
    }

    @Test
    public void fourStarsAreAHighRatingAndThreeALowOne() {
        FragmentActivity settings = ServicesPath.settings(ServicesPath.home());
        ServicesPath.tap(settings, "btnRate");
        // At three stars the dialog stays open; at four it closes and the store intent is started,
        // so the threshold lies between three and four.
        RateDialogFragment rate = dialog(settings, RateDialogFragment.class);
        ((RatingBar) ServicesPath.view(rate, "rating_bar")).setRating(3f);
        assertTrue(ServicesPath.shows(settings, RateDialogFragment.class));
        ((RatingBar) ServicesPath.view(rate, "rating_bar")).setRating(4f);
        assertEquals("market://details?id=" + settings.getPackageName(), ServicesPath.started(settings).getDataString());
        assertFalse(ServicesPath.shows(settings, RateDialogFragment.class));
    }

    @Test
    public void shareAndPrivacyPolicySendTheirIntents() {
        FragmentActivity settings = ServicesPath.settings(ServicesPath.home());
        ServicesPath.tap(settings, "btnShare");
        // chosen unwraps a chooser to reach the send intent; a bare intent passes through.
        Intent share = ServicesPath.chosen(ServicesPath.started(settings));
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The share text must end with the store listing address; the assertion's message prints
        // the whole text when it does not.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT), share.getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("https://play.google.com/store/apps/details?id=com.example.reader"));

        ServicesPath.tap(settings, "btnPolicy");
        Intent policy = ServicesPath.started(settings);
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        // The policy address is the privacy_link string resource.
        assertEquals(settings.getString(com.torvozo.pdfreader.pdfviewer.R.string.privacy_link), policy.getDataString());
    }
}
