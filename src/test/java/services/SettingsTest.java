/*
 * Checks that settings survive a process restart. A language picked in Settings restarts MAIN in
 * that locale and is stored under language_setting. The dark mode switch sets AppCompat's default
 * night mode and the is_dark_them flag. Each test applies the choice, closes the screens, restarts
 * the process and reads the state from a fresh home.
 */
package services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.StartPath;

/** The language and dark mode chosen in Settings, applied and kept after a restart. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @After
    public void cleanUp() {
        ServicesPath.cleanUp();
    }

    @Test
    public void aLanguagePickedInSettingsRestartsHomeInItAndStaysAfterARestart() {
        FragmentActivity settings = ServicesPath.settings(ServicesPath.home());
        Activity language = ServicesPath.tapAndFollow(settings, "btnLanguage");
        StartPath.clickText(StartPath.view(language, "rec_setting"), "Deutsch");
        ServicesPath.tap(language, "btn_done");
        // Done starts MAIN anew; launching the captured intent shows it runs in German.
        Intent home = shadowOf(language).getNextStartedActivity();
        assertEquals(StartPath.MAIN, home.getComponent().getClassName());
        assertEquals("de", StartPath.launch(home).getResources().getConfiguration().getLocales().get(0).getLanguage());
        StartPath.closeScreens();

        StartPath.restartProcess();
        FragmentActivity again = ServicesPath.home();
        assertEquals("de", again.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // The stored code is what start-up reads back after the restart.
        assertEquals("de", StartPath.prefs().getString("language_setting", null));
    }

    @Test
    public void darkModeSwitchedOnInSettingsIsAppliedAndKeptAfterARestart() {
        FragmentActivity settings = ServicesPath.settings(ServicesPath.home());
        ServicesPath.tap(settings, "btnDarkMode");
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertTrue(StartPath.prefs().getBoolean("is_dark_them", false));
        StartPath.closeScreens();

        // The static AppCompat night mode is reset by hand before the restart, so the next
        // assertion shows start-up restored it from the stored flag.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        StartPath.restartProcess();
        FragmentActivity home = ServicesPath.home();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // Masks uiMode to its night bits to check the resources really load in night mode.
        assertEquals(Configuration.UI_MODE_NIGHT_YES, home.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
    }
}
