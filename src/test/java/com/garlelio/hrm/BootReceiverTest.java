/*
 * Tests of the two reminder broadcasts. Boot completed schedules an exact RTC_WAKEUP alarm,
 * allowed while idle, set for the current moment, whose PendingIntent targets ReminderReceiver.
 * ReminderReceiver opens MedicationReminderView only when "reminderData" is non-empty. In the
 * foreground it opens the screen and posts nothing. In the background the launch is refused and a
 * notification is posted under the reminder's id.
 */
package com.garlelio.hrm;

import static com.garlelio.hrm.ReminderHost.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.content.Intent;

import com.garlelio.hrm.medication.MedicationReminderView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

/** After boot, SampleBootReceiver hands on to ReminderReceiver. */
@RunWith(RobolectricTestRunner.class)
public class BootReceiverTest {

    @Test
    public void bootCompletedSetsAnExactAlarmThatReachesReminderReceiver() {
        // Captured before the broadcast, so the trigger time must fall between this moment and the
        // check, meaning the alarm is due at once.
        long before = System.currentTimeMillis();
        app().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        Host.idle(10);

        ScheduledAlarm alarm = alarms().peekNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
        assertTrue(alarm.allowWhileIdle);
        assertTrue(alarm.triggerAtTime >= before && alarm.triggerAtTime <= System.currentTimeMillis());
        Intent handedOn = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(ReminderReceiver.class.getName(), handedOn.getComponent().getClassName());

        alarms().fireAlarm(alarm);
        Host.idle(10);
        // The alarm reaches ReminderReceiver, but it carries no reminder, so nothing opens.
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void reminderReceiverOpensTheReminderScreenOnlyForAReminder() {
        // An empty "reminderData" extra counts as no reminder: nothing is started.
        app().sendBroadcast(new Intent(app(), ReminderReceiver.class).putExtra("reminderData", ""));
        Host.idle(10);
        assertNull(shadowOf(app()).getNextStartedActivity());

        // Parsed as a medication reminder, this JSON carries id 4, the id the notification is
        // looked up under below.
        String reminder = "{\"id\":4,\"medicationName\":\"Aspirin\"}";
        app().sendBroadcast(new Intent(app(), ReminderReceiver.class)
                .putExtra("reminderData", reminder).putExtra("key_trigger_time", 1234L));
        Host.idle(10);
        Intent opened = shadowOf(app()).getNextStartedActivity();
        assertEquals(MedicationReminderView.class.getName(), opened.getComponent().getClassName());
        assertEquals(reminder, opened.getStringExtra("reminderData"));
        assertEquals(1234L, opened.getLongExtra("key_trigger_time", 0));
        // The activity is started from a receiver's context, not an activity's, which Android
        // allows only with FLAG_ACTIVITY_NEW_TASK.
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // In the foreground the screen opens instead of a notification.
        assertNull(notifications().getNotification(4));

        // In the background the launch is refused without an exception, so the notification comes.
        toBackground();
        app().sendBroadcast(new Intent(app(), ReminderReceiver.class).putExtra("reminderData", reminder));
        Host.idle(10);
        assertEquals("You might missing to take pill, Please check the reminders",
                notifications().getNotification(4).extras.getString(Notification.EXTRA_TEXT));
    }
}
