/*
 * Follows the daily reminder from scheduling to tapping, with each step using what the previous
 * one produced. Remote values published before a process restart set the alarm's hour and minute.
 * Firing that alarm through the AlarmManager shadow must post a notification titled with the app
 * name and leave an alarm scheduled. The notification's content intent must open the splash
 * screen, which then leads on to the main screen.
 */
package services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.google.firebase.remoteconfig.ConsoleForTests;
import com.torvozo.common.component.notify.NotificationReceive;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowEnvironment;

import java.time.Duration;
import java.util.Calendar;

import start.StartPath;

/** The daily reminder, scheduled at start from remote config, posted when it fires, opening the app. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
    @After
    public void cleanUp() {
        ServicesPath.cleanUp();
    }

    @Test
    public void theReminderIsDueAtTheRemoteHourPostsItsNotificationAndOpensTheApp() throws Exception {
        // Exact alarms are allowed in the shadow before the restart that schedules the reminder.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        ConsoleForTests.publish("notification_setup_h", "9");
        ConsoleForTests.publish("notification_setup_m", "30");
        // The restart comes after publishing, so start-up reads 9 and 30.
        StartPath.restartProcess();

        AlarmManager alarms = StartPath.app().getSystemService(AlarmManager.class);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).peekNextScheduledAlarm();
        // The trigger time is turned into local calendar fields, for example 09:30 on any day
        // gives HOUR_OF_DAY 9 and MINUTE 30. Only those two fields are checked, not the date.
        Calendar due = Calendar.getInstance();
        due.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(9, due.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, due.get(Calendar.MINUTE));
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        // Looks the receiver up in the package manager to confirm it is declared.
        assertTrue(StartPath.app().getPackageManager().getReceiverInfo(
                new ComponentName(StartPath.app(), NotificationReceive.class), PackageManager.ComponentInfoFlags.of(0)) != null);

        // The alarm fires: the receiver posts the reminder and sets the next one
        shadowOf(alarms).fireAlarm(alarm);
        // Gives the receiver 300 ms of looper time to post and reschedule before the checks.
        StartPath.idle(Duration.ofMillis(300));
        NotificationManager notifications = StartPath.app().getSystemService(NotificationManager.class);
        // Only the first posted notification is read; its title must be the app_name string.
        Notification posted = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals(StartPath.app().getString(com.torvozo.pdfreader.pdfviewer.R.string.app_name), posted.extras.getString(Notification.EXTRA_TITLE));
        assertFalse(shadowOf(alarms).getScheduledAlarms().isEmpty());

        // Tapping it starts the program at its launcher screen
        posted.contentIntent.send();
        Intent opened = shadowOf(StartPath.app()).getNextStartedActivity();
        assertEquals(StartPath.SPLASH, opened.getComponent().getClassName());
        // open_app and a storage directory are set before launching the captured intent, so the
        // splash screen goes on to MAIN.
        StartPath.prefs().edit().putBoolean("open_app", true).commit();
        ShadowEnvironment.addExternalDir("storage");
        assertEquals(StartPath.MAIN, StartPath.leaveSplash(StartPath.launch(opened)).getClass().getName());
    }
}
