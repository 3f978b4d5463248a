/*
 * Tests the daily reminder, from its screen in Settings to the alarm and the notification it
 * posts. `openFromSettings` launches the app, taps the daily entry on the Setting tab and starts
 * the screen that tap opened. Saving or leaving writes the "User_Settings" preferences and sets or
 * cancels the alarm. `alarm()` finds that alarm among all scheduled ones by its target receiver.
 * Firing it through Robolectric's alarm manager and idling lets `AlarmReceiver` post the
 * notification, which the tests read by id. `at` from ReminderHost builds the expected trigger
 * times.
 */
package com.garlelio.hrm;

import static com.garlelio.hrm.ReminderHost.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TimePicker;

import com.garlelio.hrm.customviews.SwitchView;
import com.garlelio.hrm.customviews.Utility;
import com.garlelio.hrm.medication.MedicareReminderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.util.Calendar;

/** The daily reminder, from Settings to the notification. */
@RunWith(RobolectricTestRunner.class)
public class ReminderDailyTest {

    /**
     * The first scheduled alarm whose `PendingIntent` targets `AlarmReceiver`. It returns null
     * when none is set, which the cancel test relies on.
     */
    private static ScheduledAlarm alarm() {
        return alarms().getScheduledAlarms().stream().filter(alarm -> AlarmReceiver.class.getName().equals(
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName())).findFirst().orElse(null);
    }

    private static SharedPreferences settings() {
        return app().getSharedPreferences("User_Settings", Context.MODE_PRIVATE);
    }

    /**
     * The screen is started from the intent that tapping the daily entry on the Setting tab
     * produced.
     */
    private static Reminder_Activity openFromSettings() throws Exception {
        return ReminderHost.<Reminder_Activity>start(ReminderHost.fromSettings(R.id.dailyReminder)).get();
    }

    @Test
    public void savedTimeSetsTheAlarmWhoseFiringPostsTheReminderAndSetsTheNext() throws Exception {
        Reminder_Activity screen = openFromSettings();
        TimePicker picker = screen.findViewById(R.id.selectTime);
        picker.setHour(7);
        picker.setMinute(30);
        screen.findViewById(R.id.saveReminderBtn).performClick();

        assertTrue(settings().getBoolean("doNotify", false));
        assertEquals(7, settings().getInt("hourNotify", 0));
        assertEquals(30, settings().getInt("minuteNotify", 0));
        assertTrue(screen.isFinishing());
        // If 07:30 today has already passed when the check runs, the alarm must be for 07:30
        // tomorrow; otherwise it is for today. For example, at 08:00 the expected time is
        // tomorrow's.
        long next = at(0, 7, 30) < System.currentTimeMillis() ? at(1, 7, 30) : at(0, 7, 30);
        assertEquals(next, alarm().triggerAtTime);

        alarms().fireAlarm(alarm());
        // Gives the receiver time to post the notification and set the following alarm.
        Host.idle(100);

        // The daily reminder is posted under id 1.
        Notification posted = notifications().getNotification(1);
        assertEquals(app().getString(R.string.alertMessage), posted.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(SplashActivity.class.getName(), opens(posted));
        // After firing, an alarm for `AlarmReceiver` is set again at the same computed time.
        assertEquals(next, alarm().triggerAtTime);
    }

    @Test
    public void switchingOffCancelsTheAlarmAndKeepsTheTime() throws Exception {
        Reminder_Activity screen = openFromSettings();
        SwitchView toggle = screen.findViewById(R.id.reminderNotification);
        // The reminder is expected to be on when the screen opens.
        assertTrue(toggle.isChecked());
        toggle.performClick();
        // Turning the switch off hides the time picker. The hour set on it while hidden is still
        // saved when leaving.
        assertFalse(screen.findViewById(R.id.selectTime).isShown());
        ((TimePicker) screen.findViewById(R.id.selectTime)).setHour(21);
        // Leaving by the back arrow saves: `doNotify` is false, the hour is kept and the alarm is
        // cancelled.
        screen.findViewById(R.id.backArrow).performClick();

        assertFalse(settings().getBoolean("doNotify", true));
        assertEquals(21, settings().getInt("hourNotify", 0));
        assertNull(alarm());
    }

    @Test
    public void alarmTimeMovesToTomorrowOnlyOncePassed() {
        Calendar past = Calendar.getInstance();
        past.add(Calendar.MINUTE, -1);
        // A time one minute ago has passed today, so `setUpAlarm` schedules it for tomorrow.
        Utility.setUpAlarm(app(), past.get(Calendar.HOUR_OF_DAY), past.get(Calendar.MINUTE));
        assertEquals(at(1, past.get(Calendar.HOUR_OF_DAY), past.get(Calendar.MINUTE)), alarm().triggerAtTime);

        Calendar later = Calendar.getInstance();
        later.add(Calendar.MINUTE, 2);
        Utility.setUpAlarm(app(), later.get(Calendar.HOUR_OF_DAY), later.get(Calendar.MINUTE));
        // Only one alarm remains, so the second call replaces the first instead of adding one.
        assertEquals(1, alarms().getScheduledAlarms().size());
        assertEquals(at(0, later.get(Calendar.HOUR_OF_DAY), later.get(Calendar.MINUTE)), alarm().triggerAtTime);
    }

    @Test
    public void refillAlarmPostsTheRefillNotification() {
        // For these arguments the refill alarm is expected at 09:00, three days from today.
        Utility.setReFillMedicineAlarm(app(), 3.6, "Aspirin", 4);
        assertEquals(at(3, 9, 0), alarm().triggerAtTime);

        alarms().fireAlarm(alarm());
        Host.idle(100);

        // The refill notification uses id 2, and no daily reminder (id 1) is posted with it.
        Notification posted = notifications().getNotification(2);
        assertEquals("Refill the stock for Aspirin", posted.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(MedicareReminderActivity.class.getName(), opens(posted));
        assertNull(notifications().getNotification(1));
    }
}
