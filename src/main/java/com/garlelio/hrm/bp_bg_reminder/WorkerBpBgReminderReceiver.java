/*
 * Delivers blood pressure and blood glucose reminders as notifications through WorkManager.
 * scheduleOneTimeTask enqueues a delayed one-off run of this worker, carrying the reminder JSON
 * under the reminderData key and tagged so that cancelWork can drop it later. When the run fires,
 * doWork parses that JSON twice: once for the reminder id and once for the reminder type and
 * label. It then posts either a reminder notification that opens the matching list screen, or a
 * generic missing-reminder notification that opens the splash screen. Both notification paths use
 * the same channel and read the reminderPojo field set in doWork.
 */
package com.garlelio.hrm.bp_bg_reminder;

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
import com.garlelio.hrm.pojoclasses.BpBgRemPojo;
import com.garlelio.hrm.pojoclasses.MedicationRemPojo;

import java.util.concurrent.TimeUnit;

public class WorkerBpBgReminderReceiver extends Worker {

    public WorkerBpBgReminderReceiver(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /**
     * Set in doWork from the same JSON as the BpBgRemPojo; only its id is read, as the pending
     * intent request code and as the base of the notification id.
     */
    private MedicationRemPojo reminderPojo = null;
    private final Context mContext = getApplicationContext();

    /**
     * The tag given here is the only handle cancelWork has, so callers must pass the same tag to
     * cancel a scheduled reminder. Of the input data, the worker reads only the reminderData
     * string.
     */
    public static void scheduleOneTimeTask(Context context, String tag, long delayTime, TimeUnit timeUnit, Data data) {
        Utility.Log("MyReminderTag", tag);
        OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(WorkerBpBgReminderReceiver.class)
                .setInitialDelay(delayTime, timeUnit)
                .setInputData(data)
                .addTag(tag)
                .build();
        WorkManager.getInstance(context).enqueue(workRequest);
    }

    public static void cancelWork(Context context, String tag) {
        WorkManager.getInstance(context).cancelAllWorkByTag(tag);
    }

    @NonNull
    @Override
    public Result doWork() {

        Utility.Log("onDoWork", "--Start");
        String data = "";
        // With no reminderData entry, data stays empty and reminderPojo stays null; the second
        // parse below then decides which notification is shown.
        if (getInputData().getString("reminderData") != null) {
            data = getInputData().getString("reminderData");
            Utility.Log("onReceive", "---Broadcast Data --- " + data);
            if (!TextUtils.isEmpty(data)) {
                reminderPojo = new Gson().fromJson(data, MedicationRemPojo.class);
            }
        }

        // Any exception on this path, whether in parsing or while building the notification, is
        // caught and turned into the missing-reminder notification, so the user still gets a
        // prompt.
        BpBgRemPojo bpBgRemPojo;
        try {
            bpBgRemPojo = new Gson().fromJson(data, BpBgRemPojo.class);
            if (bpBgRemPojo != null) {
                generateAlarmNotification(mContext, bpBgRemPojo);
            }else{
                generateMissingReminderNotification(mContext);
            }
        } catch (Exception e) {
            Utility.Log("StartReminderActivity", "--" + e.toString());
            generateMissingReminderNotification(mContext);
        }
        // Success is returned on every path, so WorkManager does not retry this run even when only
        // the fallback notification was shown.
        return Result.success();
    }

    private void generateAlarmNotification(Context context, BpBgRemPojo bpBgRemPojo) {
        String msg = "";
        Intent in = null;
        // Only the exact type "bp" selects blood pressure; any other value, including null, is
        // treated as blood glucose.
        if (TextUtils.equals(bpBgRemPojo.getType(), "bp")) {
            msg = "It's time to measure your Blood Pressure data for " + bpBgRemPojo.getReminderTag();
            in = new Intent(context, BpReminderListActivity.class);
        } else {
            msg = "It's time to measure your Blood Glucose data for " + bpBgRemPojo.getReminderTag();
            in = new Intent(context, BgReminderListActivity.class);
        }

        // addParentStack inserts the parents declared for SplashActivity ahead of the target
        // screen, so Back from the list screen leads into the app rather than out of it.
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addParentStack(SplashActivity.class);
        stackBuilder.addNextIntent(in);
        // With FLAG_UPDATE_CURRENT and the reminder id as request code, two reminders with the
        // same id share one PendingIntent, whose intent is replaced by the latest one.
        PendingIntent pIntent = stackBuilder.getPendingIntent((int) reminderPojo.getId(), PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O on, and creating a channel whose id already exists
        // leaves that channel as it is, so this runs on every notification. The id must match the
        // one passed to the builder below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "MyHeartBeat";
            String channelName = "MyHeartBeat";
            NotificationChannel channel = new NotificationChannel(channelId,
                    channelName, NotificationManager.IMPORTANCE_HIGH);
            manager.createNotificationChannel(channel);
        }
        Notification notification = new NotificationCompat.Builder(context,"MyHeartBeat")
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.drawable.heartbeat)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(msg))
                .setTicker(msg)
                .setContentTitle(context.getResources().getString(R.string.app_name))
                .setContentText(msg)
                .setContentIntent(pIntent)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentInfo(context.getString(R.string.app_name))
                .build();
        // Adding a random number to the reminder id lets repeated reminders appear as separate
        // notifications instead of replacing one another.
        manager.notify((int) (reminderPojo.getId() + Utility.getRandomNumber()), notification);
    }

    private void generateMissingReminderNotification(Context context) {

        String msg = "You might missing reminder for blood pressure or glucose.";
        Intent in = new Intent(context, SplashActivity.class);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addParentStack(SplashActivity.class);
        stackBuilder.addNextIntent(in);
        // reminder data may be absent here, so fall back to a default request code
        int requestCode = reminderPojo != null ? (int) reminderPojo.getId() : 0;
        PendingIntent pIntent = stackBuilder.getPendingIntent(requestCode, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "MyHeartBeat";
            String channelName = "MyHeartBeat";
            NotificationChannel channel = new NotificationChannel(channelId,
                    channelName, NotificationManager.IMPORTANCE_HIGH);
            manager.createNotificationChannel(channel);
        }
        Notification notification = new NotificationCompat.Builder(context,"MyHeartBeat")
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.drawable.heartbeat)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(msg))
                .setTicker(msg)
                .setContentTitle(context.getResources().getString(R.string.app_name))
                .setContentText(msg)
                .setContentIntent(pIntent)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentInfo(context.getString(R.string.app_name))
                .build();
        // The id is purely random, so each missing-reminder notice is posted as a new
        // notification.
        manager.notify(Utility.getRandomNumber(), notification);
    }
}
