/*
 * Builds and posts the reminder notification each time the broadcast arrives, then asks the
 * injected repository to schedule the next one. The injector must fill notificationCenter first,
 * because the last step uses it.
 */
package com.torvozo.common.component.notify;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.pelvivik.alldocument.pdfreader.App;
import com.pelvivik.alldocument.pdfreader.mainfeature.SplashJoinActivity;
import com.torvozo.pdfreader.pdfviewer.R;

import app.di.AppInjector;
import notification.FileRepository;

/**
 * Shows the daily reminder when its alarm fires and sets the alarm for the next day.
 */
public final class NotificationReceive extends BroadcastReceiver {
    public FileRepository notificationCenter;

    @Override
    public void onReceive(Context context, Intent intent) {
        ((AppInjector) App.Companion.getApp().generatedComponent()).injectNotificationReceive(this);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist from API 26; creating one whose id already exists keeps the
        // existing channel rather than adding a second.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel("daily_reminder",
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent open = new Intent(context, SplashJoinActivity.class);
        // A receiver's context has no task of its own, so the opened activity needs a new one.
        open.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "daily_reminder")
                .setSmallIcon(R.drawable.ic_document)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.notification_daily))
                .setContentIntent(contentIntent)
                .setAutoCancel(true);
        // The fixed id 1 replaces an earlier reminder that is still shown, instead of adding
        // another.
        manager.notify(1, builder.build());
        notificationCenter.scheduleNotification();
    }
}
