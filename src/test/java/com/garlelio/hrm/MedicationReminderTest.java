/*
 * Drives the medication reminders under Robolectric, from the Settings entry through the add and
 * edit form to the ringing reminder screen. Each entry is typed into the form and saved. Its
 * effects are then read back in several places: the Gson array in the reminderData preferences,
 * the WorkManager work counted under the reminder id followed by its name, the refill alarms found
 * by request code, the started service and the posted notifications. Later tests run the due work
 * forward in time to reach the reminder screen and the missed-pill notification.
 */
package com.garlelio.hrm;

import static com.garlelio.hrm.ReminderHost.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.KeyguardManager;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkInfo.State;

import com.garlelio.hrm.adapters.PillReminderAdapter;
import com.garlelio.hrm.medication.AddMedicationActivity;
import com.garlelio.hrm.medication.BackgroundService;
import com.garlelio.hrm.medication.MedicareReminderActivity;
import com.garlelio.hrm.medication.MedicationReminderView;
import com.garlelio.hrm.pojoclasses.MedicationRemPojo;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Medication reminders, from Settings through WorkManager to the alarm screen. */
@RunWith(RobolectricTestRunner.class)
public class MedicationReminderTest {

    /**
     * Runs before every test, so WorkManager is installed before any save enqueues work or any
     * count or runDueJobs call queries it.
     */
    @Before
    public void setUp() throws Exception {
        installWorkManager();
    }

    /**
     * Parses the saved reminders from the reminderValue preference into an array.
     * guardsStopSavingWithTheirMessages expects null here when nothing was ever saved, and
     * deleting the last entry leaves an array of length 0.
     */
    private static MedicationRemPojo[] stored() {
        return new Gson().fromJson(app().getSharedPreferences("reminderData", Context.MODE_PRIVATE)
                .getString("reminderValue", ""), MedicationRemPojo[].class);
    }

    /** The refill alarm of the medication with this id (request code 1500 + id). */
    private static ScheduledAlarm refillAlarm(int id) {
        // Searches the scheduled alarms for the one whose PendingIntent has request code 1500 +
        // id, so id 2 gives 1502. It returns null when none matches, which the tests use to show
        // that a refill alarm was cancelled or never set.
        return alarms().getScheduledAlarms().stream()
                .filter(alarm -> shadowOf(alarm.operation).getRequestCode() == 1500 + id).findFirst().orElse(null);
    }

    /** The phone is locked when a reminder comes (Robolectric's unlocked keyguard answers the
     *  screen's dismiss request through the callback it does not pass). */
    private static void lockScreen() {
        // Tests call this before they start a MedicationReminderView.
        shadowOf(app().getSystemService(KeyguardManager.class)).setKeyguardLocked(true);
    }

    private static AddMedicationActivity addScreen() throws Exception {
        // Starts the form with no extras, which is the new-entry case.
        return ReminderHost.<AddMedicationActivity>start(new Intent(app(), AddMedicationActivity.class)).get();
    }

    /**
     * Hands the form the existing reminder as Gson JSON in the reminderId extra. Tests then save
     * or delete it to exercise changes to a stored entry.
     */
    private static AddMedicationActivity editScreen(MedicationRemPojo reminder) throws Exception {
        return ReminderHost.<AddMedicationActivity>start(new Intent(app(), AddMedicationActivity.class)
                .putExtra("reminderId", new Gson().toJson(reminder))).get();
    }

    /** Fills the form: rows times 10, 20, ... minutes from now with doses 1, 2, ..., dates, stock. */
    private static void fill(Activity screen, String name, int rows, int startDay, Integer endDay, String stock) {
        ((EditText) screen.findViewById(R.id.etMedication)).setText(name);
        // One time row is the form's starting state. For more rows the interval option is turned
        // on and spinner position rows - 1 is chosen: two rows use position 1, which saves as
        // "Twice a day". Then 100 ms are idled so the extra rows exist before the loop fills them.
        if (rows > 1) {
            screen.findViewById(R.id.reminderInterval).performClick();
            ((Spinner) screen.findViewById(R.id.spReminderInterval)).setSelection(rows - 1);
            Host.idle(100);
        }
        // Row i is set i + 1 times ten minutes from now, with dose i + 1. The first dose is
        // therefore due just over ten minutes later. The due-work tests rely on this: 5 minutes
        // runs nothing, 6 more run one, and 11 minutes reaches it.
        ViewGroup times = screen.findViewById(R.id.reminderTimeDynamicLayout);
        for (int i = 0; i < times.getChildCount(); i++) {
            // Calendar.add carries over the hour and midnight, so the hour and minute read back
            // are the wall-clock time of now plus the offset.
            Calendar at = Calendar.getInstance();
            at.add(Calendar.MINUTE, 10 * (i + 1));
            pickTime(times.getChildAt(i).findViewById(R.id.reminderTime), at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE));
            ((EditText) times.getChildAt(i).findViewById(R.id.pillDose)).setText(String.valueOf(i + 1));
        }
        // Dates are day offsets from today. A null end day leaves the end date unset.
        pickDate(screen.findViewById(R.id.setStartDate), startDay);
        if (endDay != null) pickDate(screen.findViewById(R.id.setEndDate), endDay);
        ((EditText) screen.findViewById(R.id.etStockSet)).setText(stock);
    }

    /**
     * Opens a fresh form, fills it and taps save. Tests then check only what the save stored,
     * enqueued or scheduled.
     */
    private static void save(String name, int rows, int startDay, Integer endDay, String stock) throws Exception {
        AddMedicationActivity add = addScreen();
        fill(add, name, rows, startDay, endDay, stock);
        add.findViewById(R.id.saveMedication).performClick();
    }

    /**
     * Enters from Settings to an empty list, then goes through the floating add button to the form
     * and saves two time rows. It checks the stored fields, the two jobs, the refill alarm, the
     * service start and that the form finishes. Finally the list shows the entry.
     */
    @Test
    public void addedFromTheListItIsStoredScheduledPerTimeWithRefillAndService() throws Exception {
        MedicareReminderActivity list = ReminderHost.<MedicareReminderActivity>start(
                fromSettings(R.id.medicationReminder)).get();
        assertTrue(list.findViewById(R.id.emptyText).isShown());
        list.findViewById(R.id.fabAddMedication).performClick();
        Intent addIntent = shadowOf(list).getNextStartedActivity();
        AddMedicationActivity add = ReminderHost.<AddMedicationActivity>start(addIntent).get();
        fill(add, "Aspirin", 2, 0, 9, "15");
        add.findViewById(R.id.saveMedication).performClick();

        MedicationRemPojo saved = stored()[0];
        assertEquals("Aspirin", saved.getMedicationName());
        assertEquals("Twice a day", saved.getRemindsMe());
        assertEquals("2", saved.getTimeReminder().get(1).getDose());
        assertEquals("15", saved.getStock());
        // Two time rows give two jobs, counted under id 1 followed by the name.
        assertEquals(2, count("1Aspirin", State.ENQUEUED));
        // 10 days of 2 doses need 20 pills; 15 last 7.5 days, so the refill is due in 7.
        assertEquals(at(7, 9, 0), refillAlarm(1).triggerAtTime);
        // The save also starts BackgroundService; getNextStartedService takes that start from
        // Robolectric's record.
        assertEquals(BackgroundService.class.getName(), shadowOf(app()).getNextStartedService().getComponent().getClassName());
        assertTrue(add.isFinishing());

        // The list is handed the form's OK result, as on a real return, and idled so its rows are
        // rebound before their text is read.
        shadowOf(list).receiveResult(addIntent, Activity.RESULT_OK, null);
        Host.idle(100);
        assertTrue(Host.texts(list.findViewById(R.id.rvMedication)).contains("Aspirin"));
        assertFalse(list.findViewById(R.id.emptyText).isShown());
    }

    /**
     * Taps save after each field in turn and checks the toast for the first field still missing.
     * Tapping the end date before any start date gives its own message. Interval positions 4, 5
     * and 0 give 6, 8 and 1 time rows.
     */
    @Test
    public void guardsStopSavingWithTheirMessages() throws Exception {
        AddMedicationActivity add = addScreen();
        View save = add.findViewById(R.id.saveMedication);
        save.performClick();
        assertEquals("Please enter the medication name", toast());
        ((EditText) add.findViewById(R.id.etMedication)).setText("Aspirin");
        save.performClick();
        assertEquals("Please select the valid medication time to remind", toast());
        ViewGroup rows = add.findViewById(R.id.reminderTimeDynamicLayout);
        Spinner interval = add.findViewById(R.id.spReminderInterval);
        add.findViewById(R.id.reminderInterval).performClick();
        for (int[] positionRows : new int[][]{{4, 6}, {5, 8}, {0, 1}}) {
            interval.setSelection(positionRows[0]);
            Host.idle(100);
            assertEquals(positionRows[1], rows.getChildCount());
        }
        // Hour 0 shows as 12 in the 12-hour format, so 0:05 reads 12:05 AM.
        pickTime(add.findViewById(R.id.reminderTime), 0, 5);
        assertEquals("12:05 AM", text(add, R.id.reminderTime));
        save.performClick();
        assertEquals("Please select the medication start date", toast());
        add.findViewById(R.id.setEndDate).performClick();
        assertEquals("Please select start time for medication", toast());
        pickDate(add.findViewById(R.id.setStartDate), 0);
        pickDate(add.findViewById(R.id.setEndDate), 3);
        save.performClick();
        assertEquals("Please enter the number of medicine in stock", toast());
        // With stock still empty the last guard holds, so nothing was written and no work was
        // enqueued.
        assertNull(stored());
        assertEquals(0, count("1Aspirin", State.ENQUEUED));
    }

    /**
     * Writes a small PNG to the cache directory and returns its file URI as the picker's result
     * five times. The first pick comes from the placeholder view and later picks from the add
     * button. A sixth tap only toasts and starts no picker.
     */
    @Test
    public void atMostFiveImagesShowAsThumbnailsAndARemovedOneIsNotSaved() throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File picture = new File(app().getCacheDir(), "pill.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AddMedicationActivity add = addScreen();
        for (int i = 0; i < 5; i++) {
            add.findViewById(i == 0 ? R.id.addNewImageDummy : R.id.addNewImage).performClick();
            shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivity(), Activity.RESULT_OK,
                    new Intent().setData(Uri.fromFile(picture)));
        }
        add.findViewById(R.id.addNewImage).performClick();
        assertEquals("You have reached maximum image count", toast());
        assertNull(shadowOf(add).getNextStartedActivity());

        // Removing the first thumbnail before saving must shrink both the layout and the saved
        // image list, to four each.
        ViewGroup images = add.findViewById(R.id.dynamicImageView);
        images.getChildAt(0).findViewById(R.id.removeImage).performClick();
        fill(add, "Aspirin", 1, 0, null, "");
        add.findViewById(R.id.saveMedication).performClick();

        assertEquals(4, images.getChildCount());
        assertEquals(4, stored()[0].getImageList().size());
        // A picture shows as a thumbnail, in the editor and on the reminder screen.
        assertTrue(images.getChildAt(0).getWidth() > images.getChildAt(0).findViewById(R.id.removeImage).getWidth());
        // The device is prepared and locked before the reminder screen starts, as in the other
        // tests that open it. Its first image must then have a laid-out width.
        Host.prepareDevice(true);
        lockScreen();
        MedicationReminderView alarm = ReminderHost.<MedicationReminderView>start(new Intent(app(), MedicationReminderView.class)
                .putExtra("reminderData", new Gson().toJson(stored()[0]))).get();
        assertTrue(((ViewGroup) alarm.findViewById(R.id.dynamicImageView)).getChildAt(0).getWidth() > 0);
    }

    /**
     * Saves an entry, opens it from the list, renames it and moves its first time to 9:00, then
     * deletes it. Work is tracked by id plus name, so the rename cancels both 1Aspirin jobs and
     * enqueues two 1Ibuprofen jobs.
     */
    @Test
    public void editingReplacesTheEntryAndItsWorkAndDeletingRemovesAll() throws Exception {
        save("Aspirin", 2, 0, 9, "5");
        MedicationRemPojo first = stored()[0];
        MedicareReminderActivity list = Robolectric.buildActivity(MedicareReminderActivity.class).setup().get();
        Host.idle(100);

        ((ViewGroup) ((RecyclerView) list.findViewById(R.id.rvMedication)).getChildAt(0)).getChildAt(0).performClick();
        Intent editIntent = shadowOf(list).getNextStartedActivity();
        AddMedicationActivity edit = ReminderHost.<AddMedicationActivity>start(editIntent).get();
        assertEquals("Aspirin", text(edit, R.id.etMedication));
        assertTrue(edit.findViewById(R.id.deleteMedication).isShown());
        ((EditText) edit.findViewById(R.id.etMedication)).setText("Ibuprofen");
        pickTime(edit.findViewById(R.id.reminderTime), 9, 0);
        edit.findViewById(R.id.saveMedication).performClick();

        assertEquals(1, stored().length);
        assertEquals("Ibuprofen", stored()[0].getMedicationName());
        assertEquals("09:00 AM", stored()[0].getTimeReminder().get(0).getTime());
        // The second row was left alone, so its minutes must survive the edit unchanged.
        assertEquals(first.getTimeReminder().get(1).getMinutes(), stored()[0].getTimeReminder().get(1).getMinutes());
        assertEquals(2, count("1Aspirin", State.CANCELLED));
        assertEquals(2, count("1Ibuprofen", State.ENQUEUED));
        assertNotNull(refillAlarm(1));
        // The list is given the edit's result and idled; it must then hold one entry showing the
        // new first time.
        shadowOf(list).receiveResult(editIntent, Activity.RESULT_OK, null);
        Host.idle(100);
        PillReminderAdapter shown = (PillReminderAdapter) ((RecyclerView) list.findViewById(R.id.rvMedication)).getAdapter();
        assertEquals(1, shown.getItemCount());
        assertEquals("09:00 AM", shown.getListData().get(0).getTimeReminder().get(0).getTime());

        // onItemClick is invoked directly with the stored entry to open the form a second time.
        list.onItemClick(stored()[0]);
        AddMedicationActivity again = ReminderHost.<AddMedicationActivity>start(shadowOf(list).getNextStartedActivity()).get();
        again.findViewById(R.id.deleteMedication).performClick();
        // The delete leaves an empty array, cancels both jobs and removes the alarm with request
        // code 1501.
        assertEquals(0, stored().length);
        assertEquals(2, count("1Ibuprofen", State.CANCELLED));
        assertNull(refillAlarm(1));
        assertTrue(again.isFinishing());
    }

    @Test
    public void aReminderSavedAfterADeletionTakesAnUnusedIdAndLeavesTheOthersRefillAlarm() throws Exception {
        // A gets id 1 and B gets id 2; A is then deleted before C is saved.
        save("A", 1, 0, 3, "1");
        save("B", 1, 0, 3, "1");
        editScreen(stored()[0]).findViewById(R.id.deleteMedication).performClick();
        save("C", 1, 0, 3, "1");
        // After the delete, B sits at index 0 and C at index 1. C takes id 3, reusing neither 1
        // nor 2, and the 1502 alarm still carries B's pill name.
        assertEquals(3, stored()[1].getId());
        assertEquals("B", shadowOf(refillAlarm(2).operation).getSavedIntent().getStringExtra("pill_name"));
    }

    @Test
    public void editingAReminderDropsTheRefillAlarmOfItsOldId() throws Exception {
        // Each entry holds one pill for a four-day course, so each gets a refill alarm.
        save("A", 1, 0, 3, "1");
        save("B", 1, 0, 3, "1");
        // Re-saving A through the form moves it to a new id. The alarm with code 1501 is gone and
        // one with code 1503 exists.
        editScreen(stored()[0]).findViewById(R.id.saveMedication).performClick();
        assertNull(refillAlarm(1));
        assertNotNull(refillAlarm(3));
    }

    @Test
    public void editedWithoutANewStartDateItsDosesStillWaitForThatDay() throws Exception {
        // Starts in three days with no end date.
        save("Aspirin", 1, 3, null, "");
        long start = stored()[0].getTimeReminder().get(0).getTimeStamp();
        // Saving it again unchanged must keep the first dose's timestamp on the start day. So
        // running due work eleven minutes ahead, past the first row's time today, fires nothing.
        editScreen(stored()[0]).findViewById(R.id.saveMedication).performClick();
        assertEquals(start, stored()[0].getTimeReminder().get(0).getTimeStamp());
        assertEquals(0, runDueJobs(11 * 60_000));
    }

    /**
     * Worked cases for refill timing, with stock divided by daily doses. A: 4 pills at 1 a day
     * over days 0 to 3 covers the course, so there is no alarm. B: 1 pill at 2 a day is half a
     * day, and the alarm is at(1, 9, 0). C: it starts at day 3 and 5 pills last 5 days, so the
     * alarm is at(8, 9, 0). The first test shows 15 pills at 2 a day, 7.5 days, giving day 7.
     */
    @Test
    public void refillIsDueWhenStockRunsOutCountingTheDaysBeforeTheStart() throws Exception {
        save("A", 1, 0, 3, "4");            // 4 days of 1 dose: enough
        assertNull(refillAlarm(1));
        save("B", 2, 0, 3, "1");            // half a day's stock still gives a day
        assertEquals(at(1, 9, 0), refillAlarm(2).triggerAtTime);
        save("C", 1, 3, 10, "5");           // starts in 3 days, then 5 pills at 1 a day
        assertEquals(at(3 + 5, 9, 0), refillAlarm(3).triggerAtTime);
    }

    /**
     * The first dose is just over ten minutes away. Five minutes of due work runs none and six
     * more runs one, which succeeds and starts MedicationReminderView with no notification 1. The
     * screen plays a looping sound and enqueues the next run. Take ends the player and finishes
     * the screen. A day later, with the manufacturer set to Xiaomi, the next run both notifies and
     * opens the screen.
     */
    @Test
    public void dueWorkOpensTheRingingReminderWhoseNextRunOnXiaomiAlsoNotifies() throws Exception {
        Host.prepareDevice(true);
        save("Aspirin", 1, 0, null, "");
        assertEquals(0, runDueJobs(5 * 60_000));
        assertEquals(1, runDueJobs(6 * 60_000));
        assertEquals(1, count("1Aspirin", State.SUCCEEDED));
        Intent opened = shadowOf(app()).getNextStartedActivity();
        assertEquals(MedicationReminderView.class.getName(), opened.getComponent().getClassName());
        assertNull(notifications().getNotification(1));

        lockScreen();
        MedicationReminderView alarm = ReminderHost.<MedicationReminderView>start(opened).get();
        String screen = Host.texts(alarm.getWindow().getDecorView());
        assertTrue(screen, screen.contains("Aspirin") && screen.contains("Today at "));
        // The screen's player is read from its private mp field by reflection.
        MediaPlayer player = ReflectionHelpers.getField(alarm, "mp");
        assertTrue(player.isPlaying() && player.isLooping());
        assertEquals(1, count("1Aspirin", State.ENQUEUED));

        alarm.findViewById(R.id.btnTake).performClick();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertTrue(alarm.isFinishing());

        // The next run, on a Xiaomi phone, also posts the missed-pill notification.
        ShadowBuild.setManufacturer("Xiaomi");
        // Twenty-four hours ahead reaches the same time row on the next day.
        assertEquals(1, runDueJobs(24 * 60 * 60_000));
        assertEquals("You might missing to take pill, Please check the reminders",
                notifications().getNotification(1).extras.getString(Notification.EXTRA_TEXT));
        assertEquals(MedicationReminderView.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * After toBackground, the due work eleven minutes ahead posts notification 1 with the
     * missed-pill text.
     */
    @Test
    public void dueWorkInTheBackgroundPostsTheMissedPillNotification() throws Exception {
        save("Aspirin", 1, 0, null, "");
        toBackground();
        assertEquals(1, runDueJobs(11 * 60_000));
        assertEquals("You might missing to take pill, Please check the reminders",
                notifications().getNotification(1).extras.getString(Notification.EXTRA_TEXT));
    }

    /**
     * The reminder JSON sets medicationEndDate to today in dd-MM-yyyy form. The screen still shows
     * the name but enqueues no further work under 5Aspirin.
     */
    @Test
    public void reminderScreenSchedulesNoNextRunOnItsEndDate() throws Exception {
        Host.prepareDevice(true);
        lockScreen();
        String today = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
        MedicationReminderView last = ReminderHost.<MedicationReminderView>start(new Intent(app(), MedicationReminderView.class)
                .putExtra("reminderData", "{\"id\":5,\"medicationName\":\"Aspirin\",\"medicationEndDate\":\"" + today + "\"}")).get();
        assertTrue(Host.texts(last.getWindow().getDecorView()).contains("Aspirin"));
        assertEquals(0, count("5Aspirin", State.ENQUEUED));
    }

    /**
     * With an empty reminder array, startServiceForMedication starts nothing and stops
     * BackgroundService. With one entry it starts the service. Once created and given a start
     * command, the service runs in the foreground with notification id 123 on
     * BackgroundService.CHANNEL_ID.
     */
    @Test
    public void serviceRunsInTheForegroundOnlyWhileMedicationsExist() throws Exception {
        MyApplication application = (MyApplication) app();
        // apply updates the in-memory preferences at once, so the next call already reads the new
        // list.
        application.getReminderEditor().putString("reminderValue", "[]").apply();
        application.startServiceForMedication();
        assertNull(shadowOf(application).getNextStartedService());
        assertEquals(BackgroundService.class.getName(), shadowOf(application).getNextStoppedService().getComponent().getClassName());

        application.getReminderEditor().putString("reminderValue", "[{\"id\":1,\"medicationName\":\"Aspirin\"}]").apply();
        application.startServiceForMedication();
        BackgroundService service = Robolectric.buildService(BackgroundService.class,
                shadowOf(application).getNextStartedService()).create().startCommand(0, 1).get();
        assertEquals(123, shadowOf(service).getLastForegroundNotificationId());
        assertEquals(BackgroundService.CHANNEL_ID, shadowOf(service).getLastForegroundNotification().getChannelId());
    }
}
