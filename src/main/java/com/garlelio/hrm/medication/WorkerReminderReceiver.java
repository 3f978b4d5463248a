/*
 * Runs reminder alarms through WorkManager. Static helpers enqueue a one-time worker with a delay,
 * input data and a tag, and cancel all work under a tag. When the worker runs, it reads the
 * reminder JSON and trigger time from its input and launches MedicationReminderView with them.
 * Depending on the device and on how the launch goes, it also posts a notification that leads to
 * the reminder list. The parsed reminder is kept in a field because the notification uses its id.
 */
package com.garlelio.hrm.medication;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.gson.Gson;
import com.garlelio.hrm.R;
import com.garlelio.hrm.SplashActivity;
import com.garlelio.hrm.customviews.Utility;
import com.garlelio.hrm.pojoclasses.MedicationRemPojo;

import java.util.concurrent.TimeUnit;

/**
 * One-shot WorkManager job that fires a reminder. It opens the alarm screen, or posts a
 * notification if that launch throws or, from Android 10, the app is in the background.
 */
public class WorkerReminderReceiver extends Worker {

    /**
     * Holds the application context; starting an activity from it needs FLAG_ACTIVITY_NEW_TASK,
     * which doWork sets.
     */
    private final Context mContext;
    /**
     * Set by doWork; generateMissingPillAlarmNotification reads its id, so it must only run after
     * this is non-null.
     */
    private MedicationRemPojo reminderPojo = null;

    public WorkerReminderReceiver(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        mContext = getApplicationContext();
    }

    /**
     * cancelWork matches on this tag, so every request scheduled under the same tag is removed by
     * one cancel call.
     */
    public static void scheduleOneTimeTask(@NonNull Context context, String tag,
                                           long duration, @NonNull TimeUnit unit, Data data) {
        OneTimeWorkRequest mRequest = new OneTimeWorkRequest.Builder(WorkerReminderReceiver.class)
                .setInitialDelay(duration, unit)
                .setInputData(data)
                .addTag(tag)
                .build();
        WorkManager.getInstance(context).enqueue(mRequest);
    }

    public static void cancelWork(@NonNull Context context, String tag) {
        WorkManager.getInstance(context).cancelAllWorkByTag(tag);
    }

    @NonNull
    @Override
    public Result doWork() {
        Utility.Log("onDoWork", "--Start");
        long triggerTime = System.currentTimeMillis();
        String reminderData = "";
        // Trigger time and data are read only when the reminder entry exists; otherwise the
        // trigger time stays at the moment the worker ran.
        if (getInputData().getString("reminderData") != null) {
            triggerTime = getInputData().getLong("key_trigger_time", System.currentTimeMillis());
            reminderData = getInputData().getString("reminderData");
            Utility.Log("onReceive", "---Broadcast Data --- " + reminderData);
            if (!TextUtils.isEmpty(reminderData)) {
                reminderPojo = new Gson().fromJson(reminderData, MedicationRemPojo.class);
            }
        }
        // With no parsed reminder, nothing is launched or posted.
        if (reminderPojo != null) {
            // On Xiaomi devices, and from Android 10 while the app is in the background (where the
            // launch is refused without an exception), the notification is posted as well as the
            // launch, not only when the launch fails.
            if (TextUtils.equals("xiaomi", Build.MANUFACTURER.toLowerCase()) || Utility.isActivityStartRefused()) {
                generateMissingPillAlarmNotification(mContext);
            }
            try {
                // The raw JSON string is forwarded, not the parsed object, so the alarm screen
                // parses it again.
                Intent dialogIntent = new Intent(mContext, MedicationReminderView.class);
                dialogIntent.putExtra("reminderData", reminderData);
                dialogIntent.putExtra("key_trigger_time", triggerTime);
                dialogIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                mContext.startActivity(dialogIntent);
            } catch (Exception e) {
                Utility.Log("StartReminderActivity", "--" + e.toString());
                generateMissingPillAlarmNotification(mContext);
            }
        }
        // Success is returned in every case, including missing data or a failed launch, so
        // WorkManager never retries this request.
        return Result.success();
    }

    private void generateMissingPillAlarmNotification(Context context) {
        Intent notificationIntent = new Intent(context, MedicareReminderActivity.class);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);

        // The back stack is the parent chain declared for SplashActivity followed by the reminder
        // list, so going back from the list follows that chain.
        stackBuilder.addParentStack(SplashActivity.class);
        stackBuilder.addNextIntent(notificationIntent);

        // The reminder id cast to int serves as both the PendingIntent request code and the
        // notification id, so a later notice for the same reminder replaces the earlier one, and
        // FLAG_UPDATE_CURRENT refreshes the existing intent. Ids outside the int range are
        // truncated by the cast.
        PendingIntent pintent = stackBuilder.getPendingIntent((int) reminderPojo.getId(), PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationManager mNotifyMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String NOTIFICATION_CHANNEL_ID = "MyHeartBeat";
        // Notification channels exist from API 26; creating one again with an existing id does not
        // reset its importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_ID, NotificationManager.IMPORTANCE_HIGH);
            mNotifyMgr.createNotificationChannel(notificationChannel);
        }

        // Auto-cancel removes the notice when it is tapped; DEFAULT_ALL asks for the default
        // sound, vibration and lights.
        Notification notification = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
                .setAutoCancel(true).setDefaults(Notification.DEFAULT_ALL)
                .setWhen(System.currentTimeMillis()).setSmallIcon(R.drawable.heartbeat)
                .setTicker("You might missing to take pill, Please check the reminders")
                .setContentTitle(context.getResources().getString(R.string.app_name))
                .setContentText("You might missing to take pill, Please check the reminders")
                .setContentIntent(pintent).setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentInfo(context.getString(R.string.app_name)).build();

        mNotifyMgr.notify((int) reminderPojo.getId(), notification);
    }
}
