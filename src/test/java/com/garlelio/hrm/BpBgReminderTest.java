/*
 * End-to-end tests of blood pressure and blood glucose reminders. Each reminder is stored as a
 * Gson array under "bpReminderValue" or "bgReminderValue" in the "reminderData" preferences.
 * Adding or editing through AddBpBgReminderActivity enqueues WorkManager work named "1" plus the
 * tag, and cancels the old work when the tag changes. Running due work posts a "time to measure"
 * notification that opens the matching list. The list activities start the add screen for a
 * result, so each test hands back RESULT_OK to make the list reload.
 */
package com.garlelio.hrm;

import static com.garlelio.hrm.ReminderHost.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkInfo.State;

import com.garlelio.hrm.bp_bg_reminder.AddBpBgReminderActivity;
import com.garlelio.hrm.bp_bg_reminder.BgReminderListActivity;
import com.garlelio.hrm.bp_bg_reminder.BpReminderListActivity;
import com.garlelio.hrm.pojoclasses.BpBgRemPojo;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

/** Blood pressure and glucose reminders, from Settings to the measure notification. */
@RunWith(RobolectricTestRunner.class)
public class BpBgReminderTest {

    /**
     * WorkManager must be installed before any activity saves a reminder, because saving enqueues
     * work.
     */
    @Before
    public void setUp() throws Exception {
        installWorkManager();
    }

    /**
     * A key that was never written yields "", and Gson parses an empty string to null. The
     * assertNull checks depend on this, while a list emptied by deleting parses to an empty array.
     */
    private static BpBgRemPojo[] stored(String key) {
        return new Gson().fromJson(app().getSharedPreferences("reminderData", Context.MODE_PRIVATE)
                .getString(key, ""), BpBgRemPojo[].class);
    }

    private static Notification lastNotification() {
        // Takes the last entry of the shadow's notification list, which throws if nothing has been
        // posted.
        return notifications().getAllNotifications().get(notifications().size() - 1);
    }

    /** From a list's add button: tag at position tag, a time 10 minutes on, today to 5 days on. */
    private static AddBpBgReminderActivity addFrom(Activity list, int tag) throws Exception {
        list.findViewById(R.id.fabAddMedication).performClick();
        AddBpBgReminderActivity add = ReminderHost.<AddBpBgReminderActivity>start(shadowOf(list).getNextStartedActivity()).get();
        // The tag label is tapped before the spinner is set, and 100 ms then pass so the selection
        // is handled before the time is picked.
        add.findViewById(R.id.reminderTagText).performClick();
        ((Spinner) add.findViewById(R.id.spReminderTag)).setSelection(tag);
        Host.idle(100);
        Calendar at = Calendar.getInstance();
        at.add(Calendar.MINUTE, 10);
        // The time is now plus 10 minutes; at 10:52, for example, the picker gets hour 11 and
        // minute 2.
        pickTime(add.findViewById(R.id.reminderTime), at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE));
        // Start date offset 0 is today and end date offset 5 is five days on.
        pickDate(add.findViewById(R.id.setStartDate), 0);
        pickDate(add.findViewById(R.id.setEndDate), 5);
        return add;
    }

    @Test
    public void bpReminderAddedFromTheListAndRetimedIsStoredOnceAndItsWorkPostsTheMeasureNotification() throws Exception {
        BpReminderListActivity list = ReminderHost.<BpReminderListActivity>start(fromSettings(R.id.bloodPressureReminder)).get();
        assertTrue(list.findViewById(R.id.emptyText).isShown());
        // Spinner position 2 gives the tag "After breakfast", as asserted below.
        AddBpBgReminderActivity add = addFrom(list, 2);
        add.findViewById(R.id.saveMedication).performClick();

        BpBgRemPojo saved = stored("bpReminderValue")[0];
        assertEquals("bp", saved.getType());
        assertEquals("After breakfast", saved.getReminderTag());
        // Exactly one enqueued work item under the tag with its leading "1".
        assertEquals(1, count("1After breakfast", State.ENQUEUED));
        assertTrue(add.isFinishing());
        // Returns RESULT_OK for the add screen the list started for a result, which makes the list
        // show the new entry.
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        Host.idle(100);
        String before = "Time: " + saved.getReminderTime().getTime();
        assertTrue(Host.texts(list.findViewById(R.id.rvReminderItem)).contains(before));

        // Its time is changed through the list: one entry stays, with the new time.
        ((ViewGroup) ((RecyclerView) list.findViewById(R.id.rvReminderItem)).getChildAt(0)).getChildAt(0).performClick();
        AddBpBgReminderActivity edit = ReminderHost.<AddBpBgReminderActivity>start(shadowOf(list).getNextStartedActivity()).get();
        Calendar at = Calendar.getInstance();
        at.add(Calendar.MINUTE, 5);
        pickTime(edit.findViewById(R.id.reminderTime), at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE));
        // The text the form shows after picking is what must be stored as the time.
        String time = text(edit, R.id.reminderTime);
        edit.findViewById(R.id.saveMedication).performClick();
        BpBgRemPojo[] edited = stored("bpReminderValue");
        // One entry remains, not two: BpBgRemPojo.equals leaves the time out, so the edited entry
        // still matches the stored one and replaces it.
        assertEquals(1, edited.length);
        assertEquals(time, edited[0].getReminderTime().getTime());
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        Host.idle(100);
        String shown = Host.texts(list.findViewById(R.id.rvReminderItem));
        assertTrue(shown, shown.contains("Time: " + time) && !shown.contains(before));

        // The new time is 5 minutes ahead, so running 6 minutes of due work fires exactly one job.
        // The original 10-minute time never fires.
        assertEquals(1, runDueJobs(6 * 60_000));
        assertEquals("It's time to measure your Blood Pressure data for After breakfast",
                lastNotification().extras.getString(Notification.EXTRA_TEXT));
        assertEquals(BpReminderListActivity.class.getName(), opens(lastNotification()));
    }

    @Test
    public void bgReminderIsEditedAndDeletedUnderItsOwnKey() throws Exception {
        BgReminderListActivity list = ReminderHost.<BgReminderListActivity>start(new Intent(app(), BgReminderListActivity.class)).get();
        // Position 0 is the fasting tag, whose text comes from R.string.text_fasting.
        addFrom(list, 0).findViewById(R.id.saveMedication).performClick();
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        Host.idle(100);
        String time = stored("bgReminderValue")[0].getReminderTime().getTime();

        ((ViewGroup) ((RecyclerView) list.findViewById(R.id.rvReminderItem)).getChildAt(0)).getChildAt(0).performClick();
        AddBpBgReminderActivity edit = ReminderHost.<AddBpBgReminderActivity>start(shadowOf(list).getNextStartedActivity()).get();
        assertTrue(edit.findViewById(R.id.deleteMedication).isShown());
        edit.findViewById(R.id.reminderTagText).performClick();
        ((Spinner) edit.findViewById(R.id.spReminderTag)).setSelection(7);
        Host.idle(100);
        edit.findViewById(R.id.saveMedication).performClick();

        BpBgRemPojo[] saved = stored("bgReminderValue");
        assertEquals(1, saved.length);
        assertEquals("Bedtime", saved[0].getReminderTag());
        assertEquals("bg", saved[0].getType());
        assertEquals(time, saved[0].getReminderTime().getTime());
        // Changing the tag cancels the work named after the old tag and enqueues work under the
        // new one.
        assertEquals(1, count("1" + app().getString(R.string.text_fasting), State.CANCELLED));
        assertEquals(1, count("1Bedtime", State.ENQUEUED));
        // The BG list wrote nothing under the BP key, which therefore still parses to null.
        assertNull(stored("bpReminderValue"));

        // The time kept from creation is 10 minutes ahead, so 11 minutes of due work reaches it.
        runDueJobs(11 * 60_000);
        assertEquals("It's time to measure your Blood Glucose data for Bedtime",
                lastNotification().extras.getString(Notification.EXTRA_TEXT));

        // Calls the list's click handler directly with the parsed entry, which has the same effect
        // as a tap on the row.
        list.onItemClick(saved[0]);
        AddBpBgReminderActivity again = ReminderHost.<AddBpBgReminderActivity>start(shadowOf(list).getNextStartedActivity()).get();
        again.findViewById(R.id.deleteMedication).performClick();
        // Deleting leaves an empty array under the key, not a missing key.
        assertEquals(0, stored("bgReminderValue").length);
        assertTrue(again.isFinishing());
    }

    @Test
    public void editedWithoutANewStartDateItStillWaitsForThatDay() throws Exception {
        // Without a new start date the stored timestamp must keep its start day, and no work may
        // come due within the next minutes.
        AddBpBgReminderActivity add = addFrom(ReminderHost.<BpReminderListActivity>start(
                new Intent(app(), BpReminderListActivity.class)).get(), 0);
        // Picking the start date again moves it from today to three days on.
        pickDate(add.findViewById(R.id.setStartDate), 3);
        add.findViewById(R.id.saveMedication).performClick();
        BpBgRemPojo saved = stored("bpReminderValue")[0];
        // Opens the edit form the way the list does: "title" selects BP, and "reminderId" carries
        // the entry as JSON. It is saved with no field changed.
        ReminderHost.<AddBpBgReminderActivity>start(new Intent(app(), AddBpBgReminderActivity.class).putExtra("title", "bp")
                .putExtra("reminderId", new Gson().toJson(saved))).get().findViewById(R.id.saveMedication).performClick();
        assertEquals(saved.getReminderTime().getTimeStamp(), stored("bpReminderValue")[0].getReminderTime().getTimeStamp());
        // The start is three days away, so 11 minutes of due work runs nothing.
        assertEquals(0, runDueJobs(11 * 60_000));
    }

    @Test
    public void guardsStopSavingWithTheirMessages() throws Exception {
        AddBpBgReminderActivity add = ReminderHost.<AddBpBgReminderActivity>start(
                new Intent(app(), AddBpBgReminderActivity.class).putExtra("title", "bp")).get();
        assertFalse(add.findViewById(R.id.deleteMedication).isShown());
        View save = add.findViewById(R.id.saveMedication);
        save.performClick();
        assertEquals("Please select the valid medication time to remind", toast());
        add.findViewById(R.id.setEndDate).performClick();
        // The end date cannot be picked before a start has been chosen.
        assertEquals("Please select start time for medication", toast());
        pickTime(add.findViewById(R.id.reminderTime), 13, 5);
        // The time is shown in 12-hour form: 13:05 reads "01:05 PM".
        assertEquals("01:05 PM", text(add, R.id.reminderTime));
        save.performClick();
        assertEquals("Please select the medication start date", toast());
        assertFalse(add.isFinishing());
        // No guard let a save through, so the key was never written.
        assertNull(stored("bpReminderValue"));
    }
}
