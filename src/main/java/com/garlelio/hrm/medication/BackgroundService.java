/*
 * Runs as a foreground service with a silent ongoing notification and tries to keep itself
 * running. onStartCommand makes sure the channel exists, builds a notification from a custom
 * layout and calls startForeground. START_STICKY asks the system to recreate the service after it
 * is killed, and onTaskRemoved asks the application to start it again when the app's task is
 * removed.
 */
package com.garlelio.hrm.medication;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.garlelio.hrm.MyApplication;
import com.garlelio.hrm.R;
import com.garlelio.hrm.customviews.Utility;

public class BackgroundService extends Service {
    public static final String CHANNEL_ID = "myMedicationChannel";
    /**
     * Set in the constructor, so it points at the latest instance the system created.
     */
    public static BackgroundService instance;

    public BackgroundService() {
        instance = this;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        Utility.Log("onStartCommand","onStartCommand");

        createNotificationChannel();

        Intent notificationIntent = new Intent();
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);

        Notification notification;

        // The same custom layout serves as both the collapsed and the expanded view.
        RemoteViews notificationLayout = new RemoteViews(getPackageName(), R.layout.custom_notification_view);
        notificationLayout.setTextViewText(R.id.notificationTitle, getString(R.string.text_med_reminder) + " " + getString(R.string.message_running));
        notificationLayout.setTextColor(R.id.notificationTitle, getResources().getColor(R.color.mBlue));
        notificationLayout.setImageViewResource(R.id.notificationIcon, R.drawable.pill_notification);
        notification = new NotificationCompat.Builder(this, CHANNEL_ID).setSmallIcon(R.drawable.pill_notification).setContentIntent(pendingIntent).setSound(null).setPriority(NotificationCompat.PRIORITY_HIGH).setCustomContentView(notificationLayout).setCustomBigContentView(notificationLayout).build();

        // Id 123 identifies this ongoing notification.
        startForeground(123, notification);
        return START_STICKY;
    }

    private void createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Default importance with the sound cleared keeps the channel silent.
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, getResources().getString(R.string.text_med_reminder), importance);
            channel.setSound(null, null);
            // Register the channel with the system; you can't change the importance or behaviour of the notification after this.
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        ((MyApplication) getApplication()).startServiceForMedication();
    }
}
