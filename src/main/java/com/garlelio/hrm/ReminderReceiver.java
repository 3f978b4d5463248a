/*
 * Handles a medication reminder broadcast. It reads the reminder as JSON from the reminderData
 * extra and, if that parses, opens MedicationReminderView with the same JSON and trigger time.
 * When a start is refused or throws, it posts a high-importance notification instead, which opens
 * MedicareReminderActivity above SplashActivity's parent stack. The parsed reminder is kept in a
 * field so the notification method can use its id.
 */
package com.garlelio.hrm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;
import androidx.legacy.content.WakefulBroadcastReceiver;

import com.google.gson.Gson;
import com.garlelio.hrm.customviews.Utility;
import com.garlelio.hrm.medication.MedicareReminderActivity;
import com.garlelio.hrm.medication.MedicationReminderView;
import com.garlelio.hrm.pojoclasses.MedicationRemPojo;

public class ReminderReceiver extends WakefulBroadcastReceiver {

    /**
     * Set only when the broadcast carries non-empty reminderData; while it stays null, onReceive
     * does nothing beyond logging. generateMissingPillAlarmNotification reads its id, so it must
     * be set before that call.
     */
    private MedicationRemPojo reminderPojo = null;

    @Override
    public void onReceive(Context context, Intent intent) {
        Utility.Log("onReceive", "---Broadcast onReceive");
        String reminderData = "";
        // Defaults to now, so a broadcast without key_trigger_time is treated as firing at
        // receipt.
        long triggerTime = System.currentTimeMillis();
        if (intent != null && intent.hasExtra("reminderData")) {
            triggerTime = intent.getLongExtra("key_trigger_time", System.currentTimeMillis());
            reminderData = intent.getStringExtra("reminderData");
            Utility.Log("onReceive", "---Broadcast Data --- " + reminderData);
            if (!TextUtils.isEmpty(reminderData)) {
                reminderPojo = new Gson().fromJson(reminderData, MedicationRemPojo.class);
            }
        }
        if (reminderPojo != null) {
            // From Android 10 a launch while the app is in the background is refused without an
            // exception, so the notification is posted then as well.
            if (Utility.isActivityStartRefused()) {
                // The activity start below is still attempted after this notification is posted.
                generateMissingPillAlarmNotification(context);
            }
            try {
                Intent activityIn = new Intent(context, MedicationReminderView.class);
                // The unparsed JSON string is forwarded, not the object parsed above.
                activityIn.putExtra("reminderData", reminderData);
                activityIn.putExtra("key_trigger_time", triggerTime);
                // Needed because a receiver's Context is not an Activity; startActivity from such
                // a context without a new-task flag throws.
                activityIn.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(activityIn);
            } catch (Exception e) {
                Utility.Log("StartReminderActivity", "--" + e.toString());
                // Any exception from the start leads to the notification.
                generateMissingPillAlarmNotification(context);
            }
        }
    }

    private void generateMissingPillAlarmNotification(Context context) {
        Intent resultIntent = new Intent(context, MedicareReminderActivity.class);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addParentStack(SplashActivity.class);
        stackBuilder.addNextIntent(resultIntent);
        // The reminder id, narrowed to int, is the request code, so with FLAG_UPDATE_CURRENT a
        // repeat for one reminder reuses this PendingIntent. Ids past int range wrap: 4294967297
        // becomes 1.
        PendingIntent resultPendingIntent = stackBuilder.getPendingIntent((int) reminderPojo.getId(), PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String CHANNEL_ID = "MyHeartBeat";// The id of the channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists leaves its importance as first set, so
            // repeating this on every alert keeps one channel.
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, "MyHeartBeat", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(mChannel);
        }
        NotificationCompat.Builder notifyBuilder = new NotificationCompat.Builder(context, CHANNEL_ID);
        // Set Vibrate, Sound and Light
        notifyBuilder.setAutoCancel(true).setDefaults(Notification.DEFAULT_ALL).setWhen(System.currentTimeMillis()).setSmallIcon(R.drawable.heartbeat);
        notifyBuilder.setTicker("You might missing to take pill, Please check the reminders");
        notifyBuilder.setContentTitle(context.getResources().getString(R.string.app_name));
        notifyBuilder.setContentText("You might missing to take pill, Please check the reminders");
        notifyBuilder.setContentIntent(resultPendingIntent);
        notifyBuilder.setContentInfo(context.getString(R.string.app_name));
        Notification notification = notifyBuilder.build();
        // Same id as the PendingIntent, so a later alert for one reminder replaces the earlier
        // notification instead of stacking.
        notificationManager.notify((int) reminderPojo.getId(), notification);
    }
}
