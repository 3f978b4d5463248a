/*
 * Creates, edits or deletes one blood-pressure or blood-glucose reminder, keeps the whole list as
 * JSON in the reminder preferences and schedules a one-time task for it through
 * WorkerBpBgReminderReceiver. The "title" extra picks the bp or bg list key, and "reminderId"
 * carries the reminder being edited as JSON. Date and time pickers fill the form and the fields it
 * reads back. Saving validates the form and rewrites the list, then startTheAlarmsForDate uses the
 * idToSet and jsonPojoData that validateMedicationData has just set, and closes the screen.
 */
package com.garlelio.hrm.bp_bg_reminder;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.work.Data;

import com.google.gson.reflect.TypeToken;
import com.garlelio.hrm.BaseActivity;
import com.garlelio.hrm.R;
import com.garlelio.hrm.customviews.Utility;
import com.garlelio.hrm.databinding.ActivityAddBpBgScreenBinding;
import com.garlelio.hrm.pojoclasses.BpBgRemPojo;
import com.garlelio.hrm.pojoclasses.MedicationTimePojo;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class AddBpBgReminderActivity extends BaseActivity {

    private ActivityAddBpBgScreenBinding mBinding;
    /**
     * Captured once in Init_View and never refreshed; it supplies the default hour and minute for
     * the time picker.
     */
    private Calendar c;
    private int mYearStart;
    private int mMonthStart;
    private int mYearEnd;
    private int mMonthEnd;
    private int mDayStart;
    private int mHour;
    private int mMinute;

    private int mDayEnd;
    /**
     * Chosen reminder time, set from the edited reminder, the time picker or validateTime.
     */
    private MedicationTimePojo pojoTimes = null;
    private NumberFormat formatter;
    private Type remListType;
    private List<BpBgRemPojo> oldReminders = new ArrayList<>();
    private BpBgRemPojo editReminderPojo = null;
    private String editReminderJson = "";
    /**
     * Stays false until the tag text is tapped, so spinner selections before that leave the tag
     * text alone.
     */
    private boolean is_reminder_click = false;
    private String type = "";
    /**
     * Written by validateMedicationData and read by startTheAlarmsForDate, as is jsonPojoData, so
     * the save must run before scheduling.
     */
    private  int idToSet ;
    private String jsonPojoData;
    @Override
    public Object getContentView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_bp_bg_screen);
        return mBinding.getRoot();
    }


    @Override
    public void Init_View() {
        // Despite its key, this extra holds the full reminder as JSON, not an id.
        if (getIntent() != null && getIntent().hasExtra("reminderId")) {
            editReminderJson = getIntent().getStringExtra("reminderId");
        }
        if (getIntent() != null && getIntent().hasExtra("title")) {
            type = getIntent().getStringExtra("title");
            // Any title other than "bp", including none, is treated as bg by every later type
            // check.
            mBinding.setTitle(getString(type.equals("bp") ? R.string.text_bp_reminder : R.string.text_bg_reminder));
        }
        //Get Current Time
        c = Calendar.getInstance();
        mHour = c.get(Calendar.HOUR_OF_DAY);
        mMinute = c.get(Calendar.MINUTE);


        mYearStart = c.get(Calendar.YEAR);
        mMonthStart = c.get(Calendar.MONTH);
        mDayStart = c.get(Calendar.DAY_OF_MONTH);
        // Two-digit zero padding for day, month, hour and minute, e.g. 7 becomes "07".
        formatter = new DecimalFormat("00");
        getLastReminderDetails();
    }

    private void getLastReminderDetails() {
        // An empty stored value leaves oldReminders as the empty list from its initializer.
        String remListData = mApplication.getReminderData().getString(type.equals("bp") ? "bpReminderValue" : "bgReminderValue", "");
        remListType = new TypeToken<ArrayList<BpBgRemPojo>>() {
        }.getType();
        if (!TextUtils.isEmpty(remListData)) {
            oldReminders = mApplication.getGson().fromJson(remListData, remListType);
        }
        if (!TextUtils.isEmpty(editReminderJson)) {
            editReminderPojo = mApplication.getGson().fromJson(editReminderJson, BpBgRemPojo.class);
            if (editReminderPojo != null) {
                mBinding.setRemPojo(editReminderPojo);
                pojoTimes = editReminderPojo.getReminderTime();
                // The form shows the stored start date, so the start picker and the timestamp start
                // from it too unless another date is picked.
                Calendar start = Utility.reminderDate(editReminderPojo.getStartDate());
                mYearStart = start.get(Calendar.YEAR);
                mMonthStart = start.get(Calendar.MONTH);
                mDayStart = start.get(Calendar.DAY_OF_MONTH);
            }

        } else {
            // Without a reminder to edit there is nothing to delete.
            mBinding.deleteMedication.setVisibility(View.GONE);
        }
    }

    @Override
    public void setUpClicks() {
        mBinding.backArrow.setOnClickListener(view -> onBackPressed());

        mBinding.reminderTagText.setOnClickListener(view -> {
            // Opens the spinner's dropdown; the flag set next lets the selection callback copy the
            // choice into the tag text.
            mBinding.spReminderTag.performClick();
            is_reminder_click = true;
        });

        mBinding.spReminderTag.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
                Utility.Hide_Soft_KeyBoard(AddBpBgReminderActivity.this);
                if (!is_reminder_click) return;
                // Resets to the time captured in Init_View, not the current time.
                mHour = c.get(Calendar.HOUR_OF_DAY);
                mMinute = c.get(Calendar.MINUTE);
                String selected_reminder = (String) mBinding.spReminderTag.getSelectedItem();
                mBinding.reminderTagText.setText(selected_reminder);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        mBinding.setStartDate.setOnClickListener(view -> {
            DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.DialogTheme, (datePicker, year, month, day) -> {
                    mYearStart = year;
                    mMonthStart = month;
                    mDayStart = day;
                    mYearEnd = mYearStart;
                    mMonthEnd = mMonthStart;
                    // Pre-fills the end picker one day after the start; the end text itself stays
                    // unchanged until an end date is picked.
                    mDayEnd = mDayStart + 1;
                    // Picker months are zero-based, so month + 1 is shown: day 9 of month 2
                    // appears as 09-03-year.
                    mBinding.setStartDate.setText(new StringBuilder().append(formatter.format(mDayStart)).append("-").append(formatter.format(month + 1)).append("-").append(mYearStart));


                }, mYearStart, mMonthStart, mDayStart);
            // Only today or later can be picked as the start.
            datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
            datePickerDialog.show();
        });

        mBinding.setEndDate.setOnClickListener(view -> {
            // The end date may be left empty, but can only be picked once a start date exists.
            if (TextUtils.isEmpty(String.valueOf(mBinding.setStartDate.getText()))) {
                Toast("Please select start time for medication");
                return;
            }
            DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.DialogTheme, (datePicker, year, month, day) -> {
                    mYearEnd = year;
                    mMonthEnd = month;
                    mDayEnd = day;
                    mBinding.setEndDate.setText(new StringBuilder().append(formatter.format(mDayEnd)).append("-").append(formatter.format(month + 1)).append("-").append(mYearEnd));


                }, mYearEnd, mMonthEnd, mDayEnd);
            // The end date can be no earlier than today or the start date.
            Calendar start = Calendar.getInstance();
            // Only the date fields are set, so this keeps the current time of day.
            start.set(mYearStart, mMonthStart, mDayStart);
            datePickerDialog.getDatePicker().setMinDate(Math.max(System.currentTimeMillis(), start.getTimeInMillis()) - 1000);
            datePickerDialog.show();
        });

        if (pojoTimes != null) {
            // In edit mode, seeds the tags that validateTime reads, since the time picker may not
            // be opened again.
            mBinding.reminderTime.setTag(R.string.hour, pojoTimes.getHour());
            mBinding.reminderTime.setTag(R.string.minute, pojoTimes.getMinutes());
        }
        // The picker opens at mHour and mMinute in 12-hour mode.
        mBinding.reminderTime.setOnClickListener(view -> {
            TimePickerDialog timePickerDialog = new TimePickerDialog(this, R.style.DialogTheme, (timePicker, hour, minute) -> {
                    showTime(hour, minute, mBinding.reminderTime);

                }, mHour, mMinute, false);
            timePickerDialog.show();
        });
        mBinding.saveMedication.setOnClickListener(view -> validateMedicationData());

        mBinding.deleteMedication.setOnClickListener(view -> deleteTheReminder());

    }

    /**
     * Order: time first, then start date; the end date may stay empty. When editing, the old task
     * is cancelled and the old entry removed before the new id is taken, so the edited reminder is
     * stored as a new entry.
     */
    private void validateMedicationData() {
        Utility.Hide_Soft_KeyBoard(AddBpBgReminderActivity.this);
        pojoTimes = validateTime();

        if (pojoTimes == null) {
            Toast("Please select the valid medication time to remind");
            return;
        }


        String startDate = String.valueOf(mBinding.setStartDate.getText());
        if (TextUtils.isEmpty(startDate)) {
            Toast("Please select the medication start date");
            return;
        }
        String endDate = String.valueOf(mBinding.setEndDate.getText());

        if (editReminderPojo != null) {
            // The unique work name is the id followed by the tag, the same form used when
            // scheduling.
            WorkerBpBgReminderReceiver.cancelWork(this,(editReminderPojo.getId()+editReminderPojo.getReminderTag()));
            // Removal relies on BpBgRemPojo equality with the entry parsed from the stored list.
            oldReminders.remove(editReminderPojo);
        }
        BpBgRemPojo pojoEntry = new BpBgRemPojo();

        // One past the last entry's id, or 1 for an empty list. With ids 1 and 5, editing id 5
        // removes it first, so the saved copy gets id 2.
        idToSet = (int) (oldReminders.isEmpty() ? (oldReminders.size() + 1) : (oldReminders.get(oldReminders.size() - 1).getId() + 1));
        pojoEntry.setId(idToSet);
        pojoEntry.setReminderTag(String.valueOf(mBinding.reminderTagText.getText()));
        pojoEntry.setReminderTime(pojoTimes);
        pojoEntry.setStartDate(startDate);
        pojoEntry.setEndDate(endDate);
        pojoEntry.setType(type.equals("bp") ? "bp" : "bg");

       // Serialized alone before being appended; startTheAlarmsForDate sends this JSON with the
       // task.
       jsonPojoData = mApplication.getGson().toJson(pojoEntry);

        oldReminders.add(pojoEntry);

        String FinalData = mApplication.getGson().toJson(oldReminders, remListType);
        Utility.log("FinalDataSave ---" + FinalData);

        mApplication.getReminderEditor().putString(type.equals("bp") ? "bpReminderValue" : "bgReminderValue", FinalData);
        mApplication.getReminderEditor().apply();
        // Schedules and also finishes the screen, so the service call below runs after finish has
        // been requested.
        startTheAlarmsForDate();

        //Run medication service
        mApplication.startServiceForMedication();



    }

    private void deleteTheReminder() {
        if (editReminderPojo != null) {
            oldReminders.remove(editReminderPojo);
            String updateRem = mApplication.getGson().toJson(oldReminders, remListType);
            mApplication.getReminderEditor().putString(type.equals("bp") ? "bpReminderValue" : "bgReminderValue", updateRem);
            mApplication.getReminderEditor().apply();

            // Cancels the alarm by the id as an int, alongside the work cancelled by id plus tag.
            Utility.cancelReFillStockAlarm(AddBpBgReminderActivity.this, (int) editReminderPojo.getId());
            WorkerBpBgReminderReceiver.cancelWork(this,(editReminderPojo.getId()+editReminderPojo.getReminderTag()));
            // RESULT_OK makes the list screen reload.
            setResult(RESULT_OK);
            onBackPressed();
        }
    }

    /**
     * Returns null when no time has been picked; otherwise builds a time entry from the picker
     * tags with a fixed dose and an empty dose type.
     */
    private MedicationTimePojo validateTime() {
        MedicationTimePojo timePojo = new MedicationTimePojo();
        String medication_time = mBinding.reminderTime.getText().toString();
        if (TextUtils.isEmpty(medication_time)) {
            return null;
        }

        timePojo.setTime(medication_time);
        timePojo.setHour((Integer) mBinding.reminderTime.getTag(R.string.hour));
        timePojo.setMinutes((Integer) mBinding.reminderTime.getTag(R.string.minute));

        timePojo.setDose(getString(R.string.text_1_0));
        // Without a start date no timestamp is set; validateMedicationData then stops on the
        // missing date anyway.
        if (!TextUtils.isEmpty(String.valueOf(mBinding.setStartDate.getText()))) {
            Calendar now = Calendar.getInstance();
            now.setTimeZone(TimeZone.getDefault());


            Calendar alarmTime = Calendar.getInstance();
            alarmTime.setTimeZone(TimeZone.getDefault());
            alarmTime.set(Calendar.HOUR_OF_DAY, timePojo.getHour());
            alarmTime.set(Calendar.MINUTE, timePojo.getMinutes());
            alarmTime.set(Calendar.SECOND, 0);
            alarmTime.set(Calendar.MILLISECOND, 0);
            // The start date at the chosen time; if that is already past, one day later. Start
            // today at 08:00 with now 10:00 gives tomorrow 08:00.
            alarmTime.set(Calendar.DATE, mDayStart);
            alarmTime.set(Calendar.MONTH, mMonthStart);
            alarmTime.set(Calendar.YEAR, mYearStart);


            if (alarmTime.getTimeInMillis() < now.getTimeInMillis()) {
                alarmTime.add(Calendar.DAY_OF_MONTH, +1);
            }
            timePojo.setTimeStamp(alarmTime.getTimeInMillis());
        }


        timePojo.setDoseType("");
        return timePojo;
    }


    /**
     * Stores the 24-hour values in fields, pojoTimes and tags, and shows 12-hour text.
     */
    private void showTime(int hour, int minute, AppCompatTextView timeView) {
        mHour = hour;
        mMinute = minute;
        if (pojoTimes == null) {
            pojoTimes = new MedicationTimePojo();
        }
        pojoTimes.setHour(hour);
        pojoTimes.setMinutes(minute);

        timeView.setTag(R.string.hour, hour);
        timeView.setTag(R.string.minute, minute);
        String format;
        // 0 shows as 12 AM, 12 as 12 PM and 13 as 01 PM, so 13:05 becomes "01:05 PM".
        if (hour == 0) {
            hour += 12;
            format = "AM";
        } else if (hour == 12) {
            format = "PM";
        } else if (hour > 12) {
            hour -= 12;
            format = "PM";
        } else {
            format = "AM";
        }
        timeView.setText(new StringBuilder().append(formatter.format(hour)).append(":").append(formatter.format(minute)).append(" ").append(format));
    }


    @Override
    public void onBackPressed() {
        finish();
        // Slide-down exit matching the push-up entry used by the list screens.
        overridePendingTransition(R.anim.stable, R.anim.push_down_out);
    }

    /**
     * The delay runs to the next time of day, or to the start-date timestamp when that is later.
     * The timestamp also travels as key_trigger_time.
     */
    private void startTheAlarmsForDate() {
        if (pojoTimes == null) return;
        Calendar startTime = Calendar.getInstance();
        long currentTimeToAlarm = startTime.getTimeInMillis();
        Calendar setTime = Calendar.getInstance();

        int hh = pojoTimes.getHour();
        int mm = pojoTimes.getMinutes();

        // Next occurrence of the time of day: today unless that time is past or within the coming
        // minute. Now 09:00 with 09:01 gives tomorrow; now 08:59 with 09:30 gives today.
        if (startTime.get(Calendar.HOUR_OF_DAY) > hh || (startTime.get(Calendar.HOUR_OF_DAY) == hh && (startTime.get(Calendar.MINUTE) + 1) >= mm)) {
            setTime.add(Calendar.DATE, 1);
        }
        setTime.set(Calendar.HOUR_OF_DAY, hh);
        setTime.set(Calendar.MINUTE, mm);
        setTime.set(Calendar.SECOND, 0);
        setTime.set(Calendar.MILLISECOND, 0);
        // Delay to the later of the next occurrence and the start-date timestamp; with a start
        // date three days ahead, the timestamp wins.
        long diff = Math.max(setTime.getTimeInMillis(), pojoTimes.getTimeStamp()) - currentTimeToAlarm;

        Log( "scheduleTask", "--setTime---"+setTime.getTimeInMillis());
        Data inputData = new Data.Builder().putString("reminderData", jsonPojoData)
                .putLong("key_trigger_time", pojoTimes.getTimeStamp())
                .build();

        // This work name matches the id plus tag form that cancelWork uses on edit and delete.
        WorkerBpBgReminderReceiver.scheduleOneTimeTask(this, String.valueOf(idToSet) + mBinding.reminderTagText.getText(), diff, TimeUnit.MILLISECONDS, inputData);
        setResult(RESULT_OK);
        onBackPressed();
    }
}
