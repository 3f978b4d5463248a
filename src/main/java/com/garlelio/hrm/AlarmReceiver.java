/*
 * Posts a notification whenever its broadcast arrives, choosing one of two kinds by the
 * notification_create_for extra. The value 2 gives a refill alert naming the pill_name extra,
 * which opens MedicareReminderActivity over SplashActivity's parent stack. Any other value, a
 * missing extra (read as 1) or a null intent gives the heart-beat alert. That alert first passes
 * the stored hourNotify and minuteNotify from User_Settings to Utility.setUpAlarm and opens
 * SplashActivity over MainActivity's parent stack. Each kind uses its own channel and a fixed
 * notification id.
 */
package com.garlelio.hrm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.garlelio.hrm.customviews.Utility;
import com.garlelio.hrm.medication.MedicareReminderActivity;

public class AlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Utility.Log("onReceive", "---Broadcast onReceive");

        if (intent != null && intent.getIntExtra("notification_create_for", 1) == 2) {
            String pillName = intent.getStringExtra("pill_name");
            Intent notificationIntent = new Intent(context, MedicareReminderActivity.class);
            TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
            taskStackBuilder.addParentStack(SplashActivity.class);
            taskStackBuilder.addNextIntent(notificationIntent);
            // addParentStack adds the declared parents of SplashActivity, then the reminder screen
            // goes on top; FLAG_UPDATE_CURRENT keeps a matching existing PendingIntent but
            // replaces its extras.
            PendingIntent pendingIntent = taskStackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);

            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            String channelId = "MyPillRefill";
            // Channels exist only from Android O; creating a channel that already exists leaves
            // the user's importance setting for it unchanged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_HIGH);
                manager.createNotificationChannel(channel);
            }

            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId).setAutoCancel(true)
                    .setDefaults(NotificationCompat.DEFAULT_ALL)
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.drawable.date_range_icon)
                    .setTicker("Refill medicine alert from " + context.getResources().getString(R.string.app_name))
                    .setContentTitle(context.getResources().getString(R.string.app_name))
                    .setContentText("Refill the stock for " + pillName)
                    .setContentIntent(pendingIntent);

            // Fixed id 2, so a newer refill alert replaces one still shown instead of adding
            // another.
            manager.notify(2, builder.build());

        } else {

            SharedPreferences getUserSp = context.getSharedPreferences("User_Settings", Context.MODE_PRIVATE);
            // Falls back to 9:00 when no time was saved, and this runs before the notification is
            // built.
            Utility.setUpAlarm(context, getUserSp.getInt("hourNotify", 9), getUserSp.getInt("minuteNotify", 0));

            Intent notificationIntent = new Intent(context, SplashActivity.class);
            TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
            taskStackBuilder.addParentStack(MainActivity.class);
            taskStackBuilder.addNextIntent(notificationIntent);
            PendingIntent pendingIntent = taskStackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);

            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            String channelId = "MyHeartBeat";
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_HIGH);
                manager.createNotificationChannel(channel);
            }

            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId).setAutoCancel(true)
                    .setDefaults(NotificationCompat.DEFAULT_ALL)
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.drawable.heartbeat)
                    .setTicker("New Alert from " + context.getResources().getString(R.string.app_name))
                    .setContentTitle(context.getResources().getString(R.string.app_name))
                    .setContentText(context.getResources().getString(R.string.alertMessage))
                    .setContentIntent(pendingIntent);

            // Id 1 differs from the refill alert's id, so a heart-beat alert never replaces a
            // refill alert.
            manager.notify(1, builder.build());

        }

    }
}
