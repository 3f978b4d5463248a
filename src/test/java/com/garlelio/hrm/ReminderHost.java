package com.garlelio.hrm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.background.systemjob.SystemJobService;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** The system's part for the reminder tests: manifest providers, JobScheduler, pickers. */
final class ReminderHost {
    /** When each pending job was first seen, on the device's clock. */
    private static final Map<Integer, Long> seen = new HashMap<>();

    private ReminderHost() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A new process for each test: WorkManager starts from the manifest (Host.startProcess). */
    static void installWorkManager() throws Exception {
        seen.clear();
        Host.startProcess();
    }

    /** Lets the clock pass by millis, then starts the jobs due by then in SystemJobService. */
    static int runDueJobs(long millis) throws Exception {
        // WorkManager's operations run one after another; this query returns after earlier ones.
        WorkManager.getInstance(app()).getWorkInfosByTag(ReminderHost.class.getName()).get();
        JobScheduler scheduler = app().getSystemService(JobScheduler.class);
        scheduler.getAllPendingJobs().forEach(job -> seen.putIfAbsent(job.getId(), SystemClock.elapsedRealtime()));
        Host.idle(millis);
        int ran = 0;
        for (JobInfo job : scheduler.getAllPendingJobs()) {
            if (seen.get(job.getId()) + job.getMinLatencyMillis() > SystemClock.elapsedRealtime()) continue;
            SystemJobService service = Robolectric.buildService(SystemJobService.class).create().get();
            service.onStartJob(new JobParameters(null, null, job.getId(), job.getExtras(), new Bundle(),
                    null, 0, false, false, false, null, null, null));
            for (int i = 0; i < 200 && !shadowOf(service).getIsJobFinished(); i++) {
                Thread.sleep(10);
                Host.idle(1);
            }
            scheduler.cancel(job.getId());
            ran++;
        }
        return ran;
    }

    static long count(String tag, WorkInfo.State state) throws Exception {
        return WorkManager.getInstance(app()).getWorkInfosByTag(tag).get().stream()
                .filter(work -> work.getState() == state).count();
    }

    static ShadowAlarmManager alarms() {
        return shadowOf(app().getSystemService(AlarmManager.class));
    }

    /** The app shows no screen: its process runs in the background. */
    static void toBackground() {
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(
                app().getPackageName(), Process.myPid(), null);
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf(app().getSystemService(ActivityManager.class)).setProcesses(Collections.singletonList(process));
    }

    static ShadowNotificationManager notifications() {
        return shadowOf(app().getSystemService(NotificationManager.class));
    }

    /** The screen a notification's tap opens: the last of its pending intent's intents. */
    static String opens(Notification notification) {
        Intent[] intents = shadowOf(notification.contentIntent).getSavedIntents();
        return intents[intents.length - 1].getComponent().getClassName();
    }

    /** Launches the app, taps entryId on the Setting tab and returns what that starts. */
    static Intent fromSettings(int entryId) {
        Host.prepareDevice(true);
        MainActivity main = Host.launch().get();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.setting_);
        Host.idle(500);
        main.findViewById(entryId).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> ActivityController<T> start(Intent intent) throws Exception {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        Host.idle(100);
        return controller;
    }

    /** Answers the time picker a tap (or, without a click listener, a touch) on view opens. */
    static void pickTime(View view, int hour, int minute) {
        if (view.hasOnClickListeners()) {
            view.performClick();
        } else {
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        }
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle(10);
    }

    /** Answers the date picker a tap on view opens with the day daysFromToday on. */
    static void pickDate(View view, int daysFromToday) {
        view.performClick();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, daysFromToday);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle(10);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The wall-clock time days from today at hour:minute. */
    static long at(int days, int hour, int minute) {
        Calendar at = Calendar.getInstance();
        at.add(Calendar.DATE, days);
        at.set(Calendar.HOUR_OF_DAY, hour);
        at.set(Calendar.MINUTE, minute);
        at.set(Calendar.SECOND, 0);
        at.set(Calendar.MILLISECOND, 0);
        return at.getTimeInMillis();
    }
}
