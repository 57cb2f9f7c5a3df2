/*
 * Reads the reminder time from the app's preferences and schedules one broadcast to
 * NotificationReceive at the next occurrence of that time of day. The preferences object is taken
 * from AppPrefs at construction. A caller that changes alarmHour or alarmMinute must call
 * scheduleNotification again for the new time to apply.
 */
package notification;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import com.torvozo.common.component.notify.NotificationReceive;

import java.util.Calendar;

import appsettings.AppPrefs;

/**
 * Keeps the daily reminder's settings (alarmHour, alarmMinute, notificationContent,
 * notificationTime) in the app's preferences and sets the alarm that shows it.
 */
public final class FileRepository {
    public final Context context;
    public final SharedPreferences prefs;

    public FileRepository(Context context, AppPrefs sharedPref) {
        this.context = context;
        this.prefs = sharedPref.prefs;
    }

    /**
     * Sets one exact alarm for the next alarmHour:alarmMinute; NotificationReceive sets the next
     * one when it fires.
     */
    public final void scheduleNotification() {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Calendar next = Calendar.getInstance();
        // The time falls back to 20:00 when the keys were never saved. For example, at 21:15 with
        // 20:00 stored, today's 20:00 has already passed, so the check below moves the alarm to
        // tomorrow at 20:00.
        next.set(Calendar.HOUR_OF_DAY, prefs.getInt("alarmHour", 20));
        next.set(Calendar.MINUTE, prefs.getInt("alarmMinute", 0));
        next.set(Calendar.SECOND, 0);
        next.set(Calendar.MILLISECOND, 0);
        // Using "<=" also moves a time equal to now to the next day, so the alarm does not fire at
        // once.
        if (next.getTimeInMillis() <= System.currentTimeMillis()) {
            next.add(Calendar.DAY_OF_MONTH, 1);
        }
        Intent intent = new Intent(context, NotificationReceive.class);
        // Request code 0 with the same intent gives the same PendingIntent each time, so a new
        // schedule replaces the earlier alarm instead of adding a second one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // From API 31, exact alarms need the user's permission. Without it the alarm falls back to
        // an inexact one, which may fire late.
        if (Build.VERSION.SDK_INT < 31 || alarmManager.canScheduleExactAlarms()) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, next.getTimeInMillis(), pendingIntent);
        } else {
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, next.getTimeInMillis(), pendingIntent);
        }
    }
}
