/*
 * Each test changes stored settings or device state, then either builds a new application instance
 * through StartPath.restartProcess or launches screens, and checks what App.onCreate or the screen
 * derived from that state. Stored values are written with commit before the restart, because the
 * new instance reads them only in its onCreate. StartPath.closeScreens runs after each test so no
 * screen stays open into the next test.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AppOpsManager;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Process;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;

import com.pelvivik.alldocument.pdfreader.App;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;

import app.config.TimeoutConfig;
import app.docfile.DocFileProvider;

/**
 * The rules the start jobs rest on: what App.onCreate takes from the stored settings, from billing
 * and from remote config; the splash without storage access; the language screen opened from settings.
 */
@RunWith(RobolectricTestRunner.class)
public class StartRulesTest {
    @After
    public void closeScreens() {
        StartPath.closeScreens();
    }

    @Test
    public void storedDarkThemeAndLanguageApplyAtTheNextStart() {
        // Nothing stored: the system's night mode and language
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode());
        assertEquals("en", App.Companion.getApp().getLocale().getLanguage());

        // The first App already ran onCreate with nothing stored, so these values take effect only
        // once restartProcess builds a new instance.
        StartPath.prefs().edit().putBoolean("is_dark_them", true).putString("language_setting", "fr").commit();
        StartPath.restartProcess();
        Activity shown = StartPath.startProgram();

        // The night mode is process-wide in AppCompatDelegate, while the locale and uiMode are
        // read from the configuration of the screen that the restarted program shows.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        Configuration config = shown.getResources().getConfiguration();
        assertEquals("fr", config.getLocales().get(0).getLanguage());
        // The mask keeps only the night bits of uiMode and drops the UI type bits stored in the
        // same int.
        assertEquals(Configuration.UI_MODE_NIGHT_YES, config.uiMode & Configuration.UI_MODE_NIGHT_MASK);
    }

    @Test
    public void billingWithNoPurchaseClearsAStoredVipFlag() {
        StartPath.prefs().edit().putBoolean("vip", true).commit();
        StartPath.restartProcess();
        // The default of true means a removed key still fails the wait, so the billing observer
        // has to store false; idleUntil polls because its result comes back to the main thread
        // from other threads.
        StartPath.idleUntil(() -> !StartPath.prefs().getBoolean("vip", true), "vip cleared by the billing observer");
    }

    @Test
    public void remoteConfigDefaultsReachTheAppSettingsAndTheDailyNotification() {
        // Every field is first set to a value that no default uses, so the checks below pass only
        // if the restart writes the defaults again.
        TimeoutConfig.defaultTimeoutMillis = TimeoutConfig.longTimeoutMillis = TimeoutConfig.cacheExpiryMillis = TimeoutConfig.midTimeoutMillis = -1;
        TimeoutConfig.retryEnabled = TimeoutConfig.prefetchEnabled = false;
        AlarmManager alarms = StartPath.app().getSystemService(AlarmManager.class);
        // No alarm exists before the restart, so the one peeked below was scheduled by
        // App.onCreate.
        assertNull(shadowOf(alarms).peekNextScheduledAlarm());
        // The user allows exact alarms (from Android 12 on, App schedules the notification only then)
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        StartPath.restartProcess();

        // res/xml/remote_config_defaults.xml
        assertEquals(30_000L, TimeoutConfig.defaultTimeoutMillis);
        assertEquals(120_000L, TimeoutConfig.longTimeoutMillis);
        assertTrue(TimeoutConfig.retryEnabled);
        assertEquals(3_600_000L, TimeoutConfig.cacheExpiryMillis);
        assertEquals(150_000L, TimeoutConfig.midTimeoutMillis);
        assertTrue(TimeoutConfig.prefetchEnabled);
        assertTrue(StartPath.prefs().getBoolean("monetization_key", false));
        // notification_setup_h 20, notification_setup_m 0: the daily notification is due at 20:00
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).peekNextScheduledAlarm();
        Calendar due = Calendar.getInstance();
        due.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(20, due.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, due.get(Calendar.MINUTE));
    }

    @Test
    public void withoutStorageAccessTheSplashStartsNoScanYetStillMovesOn() {
        // The user turned all-files access off (Robolectric grants it otherwise)
        shadowOf(StartPath.app().getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), StartPath.app().getPackageName(), AppOpsManager.MODE_ERRORED);
        // With open_app stored, the splash is expected to lead to the home screen rather than the
        // language screen of a first start.
        StartPath.prefs().edit().putBoolean("open_app", true).commit();

        // The splash is launched and left in two steps so the scan state can be read while the
        // splash is still showing.
        Activity splash = StartPath.launchSplash();
        assertEquals(0, DocFileProvider.INSTANCE.getScanState());
        assertEquals(StartPath.MAIN, StartPath.leaveSplash(splash).getClass().getName());
    }

    @Test
    public void languageFromSettingsClosesOnAnUnchangedPickAndRestartsHomeOnANewOne() {
        // This intent carries no is_start_app extra, which is what makes the screen show the
        // settings list instead of the start list.
        Intent fromSettings = new Intent().setClassName(StartPath.app(), StartPath.LANGUAGE);
        Activity language = StartPath.launch(fromSettings);
        assertEquals(View.VISIBLE, StartPath.view(language, "rec_setting").getVisibility());
        assertEquals(View.GONE, StartPath.view(language, "rec_start").getVisibility());

        StartPath.view(language, "btn_done").performClick();
        assertTrue(language.isFinishing());
        // Confirming the language that is already set only finishes the screen and starts nothing.
        assertNull(shadowOf(language).getNextStartedActivity());

        language = StartPath.launch(fromSettings);
        StartPath.clickText(StartPath.view(language, "rec_setting"), "Español");
        StartPath.view(language, "btn_done").performClick();
        Intent next = shadowOf(language).getNextStartedActivity();
        assertEquals(StartPath.MAIN, next.getComponent().getClassName());
        // The flags are compared exactly, so any other flag on the intent would fail the test;
        // this flag pair replaces the whole task with a new home screen.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        assertEquals("es", StartPath.prefs().getString("language_setting", null));
        assertEquals("es", App.Companion.getApp().getLocale().getLanguage());
    }
}
