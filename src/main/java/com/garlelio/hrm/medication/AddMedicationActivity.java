/*
 * Shows a form to create or edit a medication reminder and, on save, writes the whole reminder
 * list back as JSON and schedules its work. Init_View reads an optional reminder JSON from the
 * intent, and getLastReminderDetails loads the stored list and, when editing, fills the form with
 * that reminder's images and time rows. Each time row is an inflated view whose hour and minute
 * live in view tags, and validateTime reads them back into MedicationTimePojo objects with
 * timestamps built from the start date fields. validateMedicationData checks the fields, computes
 * a refill delay, replaces the edited entry, stores the list, schedules work for each time and
 * finishes.
 */
package com.garlelio.hrm.medication;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.PopupMenu;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.google.gson.reflect.TypeToken;
import com.garlelio.hrm.BaseActivity;
import com.garlelio.hrm.R;
import com.garlelio.hrm.customviews.CustomImagePicker;
import com.garlelio.hrm.customviews.Utility;
import com.garlelio.hrm.databinding.ActivityAddMedicationBinding;
import com.garlelio.hrm.databinding.ImageMedicationItemBinding;
import com.garlelio.hrm.databinding.RemindPillTimeDoseLayoutBinding;
import com.garlelio.hrm.pojoclasses.MedicationImagePojo;
import com.garlelio.hrm.pojoclasses.MedicationRemPojo;
import com.garlelio.hrm.pojoclasses.MedicationTimePojo;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class AddMedicationActivity extends BaseActivity {

    private ActivityAddMedicationBinding mBinding;
    /**
     * Picked images, kept in step with the views in dynamicImageView; selectImage refuses a new
     * pick once five are held.
     */
    private List<MedicationImagePojo> myMedicineImage = new ArrayList<>();
    /**
     * Times from the last validateTime call; startTheAlarmsForDate schedules one work item per
     * entry.
     */
    private List<MedicationTimePojo> pojoTimes = new ArrayList<>();
    /**
     * Every stored reminder, loaded from the JSON under reminderValue and written back whole on
     * save or delete.
     */
    private List<MedicationRemPojo> oldReminders = new ArrayList<>();
    /**
     * Non-null only when an existing reminder is being edited; it switches save into replace mode
     * and makes the delete button usable.
     */
    private MedicationRemPojo editReminderPojo = null;
    private Type remListType;
    /**
     * jsonPojoData holds the saved reminder alone as JSON and is handed to each scheduled work
     * item.
     */
    private String editReminderJson, medicationName, jsonPojoData;

    /**
     * The start fields feed both the timestamps in validateTime and the date pickers, while the
     * end fields only seed the end picker. mHour and mMinute are where the next time picker opens.
     */
    private int idToSet, mYearEnd, mMonthEnd, mDayEnd, mHour, mMinute, mYearStart, mMonthStart, mDayStart;
    /**
     * Days until the refill alarm; it stays 0 unless calculateDifference finds the stock too
     * small.
     */
    private double dateToRemindRefill = 0.0;

    /**
     * Taken once in Init_View; the spinner handler resets mHour and mMinute from it.
     */
    private Calendar c;
    /**
     * Pads numbers to two digits, so 7 shows as 07 in dates and times.
     */
    private NumberFormat formatter;

    @Override
    public Object getContentView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_medication);
        return mBinding.getRoot();
    }

    @Override
    public void Init_View() {
        if (getIntent() != null && getIntent().hasExtra("reminderId")) {
            // The extra carries a whole reminder as JSON, not a bare id; it is parsed in
            // getLastReminderDetails.
            editReminderJson = getIntent().getStringExtra("reminderId");
        }
        c = Calendar.getInstance();
        mHour = c.get(Calendar.HOUR_OF_DAY);
        mMinute = c.get(Calendar.MINUTE);
        mYearStart = c.get(Calendar.YEAR);
        mMonthStart = c.get(Calendar.MONTH);
        mDayStart = c.get(Calendar.DAY_OF_MONTH);
        formatter = new DecimalFormat("00");
        // Must run after the start fields are set from today, so an edited reminder's start date
        // can overwrite them.
        getLastReminderDetails();
    }

    private void getLastReminderDetails() {
        String json = mApplication.getReminderData().getString("reminderValue", "");
        remListType = new TypeToken<ArrayList<MedicationRemPojo>>() {
        }.getType();
        if (!TextUtils.isEmpty(json)) {
            oldReminders = mApplication.getGson().fromJson(json, remListType);
        }
        if (!TextUtils.isEmpty(editReminderJson)) {
            editReminderPojo = mApplication.getGson().fromJson(editReminderJson, MedicationRemPojo.class);

            // If the JSON parses to null the form stays empty and no time row is added.
            if (editReminderPojo == null) return;
            mBinding.setReminderPojo(editReminderPojo);
            // The form shows the stored start date, so the start picker and the timestamps start
            // from it too unless another date is picked.
            Calendar start = Utility.reminderDate(editReminderPojo.getStartDate());
            mYearStart = start.get(Calendar.YEAR);
            mMonthStart = start.get(Calendar.MONTH);
            mDayStart = start.get(Calendar.DAY_OF_MONTH);
            // Each stored image is re-added to the list and drawn, and the add button replaces the
            // empty placeholder.
            for (MedicationImagePojo pojo : editReminderPojo.getImageList()) {
                myMedicineImage.add(pojo);
                mBinding.dynamicImageView.addView(getSingleImageItemView(pojo));
                mBinding.addNewImageDummy.setVisibility(View.GONE);
                mBinding.addNewImage.setVisibility(View.VISIBLE);
            }
            // Rows are built from the stored times, so their tags already hold hour and minute and
            // saving works without picking the times again.
            mBinding.reminderTimeDynamicLayout.removeAllViews();
            for (MedicationTimePojo pojo : editReminderPojo.getTimeReminder()) {
                mBinding.reminderTimeDynamicLayout.addView(getSingleReminderItemView(pojo));
            }
            mBinding.deleteMedication.setVisibility(View.VISIBLE);
        } else {
            // A new reminder starts with one empty time row.
            addDataToReminderLinearLayout(1);
            mBinding.deleteMedication.setVisibility(View.GONE);
        }
    }

    /**
     * Set by the first tap on reminderInterval; until then spinner selections, including the one a
     * spinner reports when it is first laid out, change nothing.
     */
    private boolean is_reminder_click = false;

    @Override
    public void setUpClicks() {

        mBinding.backArrow.setOnClickListener(view -> onBackPressed());

        mBinding.addNewImage.setOnClickListener(view -> selectImage());
        mBinding.addNewImageDummy.setOnClickListener(view -> selectImage());

        mBinding.reminderInterval.setOnClickListener(view -> {
            mBinding.spReminderInterval.performClick();
            is_reminder_click = true;
        });
        mBinding.spReminderInterval.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Utility.Hide_Soft_KeyBoard(AddMedicationActivity.this);
                if (!is_reminder_click) return;
                // Later time pickers open at the time captured in Init_View again.
                mHour = c.get(Calendar.HOUR_OF_DAY);
                mMinute = c.get(Calendar.MINUTE);
                String selectedItem = (String) mBinding.spReminderInterval.getSelectedItem();
                mBinding.reminderInterval.setText(selectedItem);
                // Maps the index to a row count: 0 to 3 give 1 to 4 rows, 4 gives 6 and 5 gives 8.
                // Rebuilding the rows drops any times already entered.
                int count = i == 5 ? 8 : i == 4 ? 6 : i + 1;
                addDataToReminderLinearLayout(count);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        mBinding.setStartDate.setOnClickListener(view -> {
            DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.DialogTheme,
                    (datePicker, year, month, day) -> {
                        // Picking a start date moves the end picker to the same month and the next
                        // day, e.g. 10 March seeds 11 March. The text is dd-MM-yyyy, the pattern
                        // calculateDifference parses.
                        mYearEnd = mYearStart = year;
                        mMonthEnd = mMonthStart = month;
                        mDayStart = day;
                        mDayEnd = day + 1;
                        mBinding.setStartDate.setText(new StringBuilder().append(formatter.format(mDayStart)).append("-").append(formatter.format(month + 1)).append("-").append(mYearStart));
                    }, mYearStart, mMonthStart, mDayStart);
            // Subtracting a second keeps today itself selectable.
            datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
            datePickerDialog.show();
        });

        mBinding.setEndDate.setOnClickListener(view -> {
            // The end picker needs a start date because its minimum is derived from it.
            if(TextUtils.isEmpty(String.valueOf(mBinding.setStartDate.getText()))) {
                Toast("Please select start time for medication");
                return;
            }
            DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.DialogTheme,
                    (datePicker, year, month, day) -> {
                        mYearEnd = year;
                        mMonthEnd = month;
                        mDayEnd = day;
                        mBinding.setEndDate.setText(new StringBuilder().append(formatter.format(mDayEnd)).append("-").append(formatter.format(month + 1)).append("-").append(mYearEnd));
                    }, mYearEnd, mMonthEnd, mDayEnd);
            // The end date can be no earlier than today or the start date.
            Calendar start = Calendar.getInstance();
            // Only the date is set, so start keeps the current time of day.
            start.set(mYearStart, mMonthStart, mDayStart);
            datePickerDialog.getDatePicker().setMinDate(Math.max(System.currentTimeMillis(), start.getTimeInMillis()) - 1000);
            datePickerDialog.show();
        });

        mBinding.saveMedication.setOnClickListener(view -> validateMedicationData());
        mBinding.deleteMedication.setOnClickListener(view -> deleteTheReminder());
    }

    private void validateMedicationData() {
        Utility.Hide_Soft_KeyBoard(this);
        medicationName = String.valueOf(mBinding.etMedication.getText());
        String sDate = String.valueOf(mBinding.setStartDate.getText());
        String eDate = String.valueOf(mBinding.setEndDate.getText());
        String stock = String.valueOf(mBinding.etStockSet.getText());

        if (TextUtils.isEmpty(medicationName)) {
            Toast("Please enter the medication name");
            return;
        }

        // An empty list means at least one row has no time picked.
        pojoTimes = validateTime();

        if (pojoTimes.isEmpty()) {
            Toast("Please select the valid medication time to remind");
            return;
        }

        if (TextUtils.isEmpty(sDate)) {
            Toast("Please select the medication start date");
            return;
        }

        // Stock is required only with an end date, since both feed the refill calculation.
        if (!TextUtils.isEmpty(eDate) && TextUtils.isEmpty(stock)) {
            Toast("Please enter the number of medicine in stock");
            return;
        }

        // Runs before the list changes and only sets dateToRemindRefill.
        calculateDifference(sDate, eDate, stock);

        if (editReminderPojo != null) {
            // The work was scheduled under the name stored with the reminder, not the edited one
            WorkerReminderReceiver.cancelWork(this, editReminderPojo.getId() + editReminderPojo.getMedicationName());
            // Its refill alarm goes too. It is set again below, under the new id, if the stock
            // still runs short.
            Utility.cancelReFillStockAlarm(this, (int) editReminderPojo.getId());
            // List removal matches by equals against the entry parsed from the intent.
            oldReminders.remove(editReminderPojo);
        }

        MedicationRemPojo pojo = new MedicationRemPojo();

        // The id is one above the highest id still stored, so it is never one in use. For example,
        // ids 2 and 5 give 6.
        idToSet = 1;
        for (MedicationRemPojo old : oldReminders) idToSet = Math.max(idToSet, (int) old.getId() + 1);
        pojo.setId(idToSet);
        pojo.setMedicationName(medicationName);
        pojo.setImageList(myMedicineImage);
        pojo.setRemindsMe(String.valueOf(mBinding.reminderInterval.getText()));
        pojo.setTimeReminder(pojoTimes);
        pojo.setStartDate(sDate);
        pojo.setEndDate(eDate);
        pojo.setStock(stock);

        // This single-reminder JSON goes to every scheduled work item, while the full list goes to
        // storage.
        jsonPojoData = mApplication.getGson().toJson(pojo);

        oldReminders.add(pojo);

        String json = mApplication.getGson().toJson(oldReminders, remListType);

        Utility.log("FinalDataSave ---" + json);

        mApplication.getReminderEditor().putString("reminderValue", json);
        mApplication.getReminderEditor().apply();

        // The alarm carries the new id, so a later edit or delete can cancel it through
        // cancelReFillStockAlarm.
        if (dateToRemindRefill > 0) Utility.setReFillMedicineAlarm(this, dateToRemindRefill, medicationName, idToSet);

        // Scheduling also closes the activity with RESULT_OK.
        startTheAlarmsForDate();

        mApplication.startServiceForMedication();
    }

    /**
     * Works out how many days the stock lasts and, if it runs out before the end date, sets
     * dateToRemindRefill. For example, 01-03 to 10-03 is 9 days apart, so 10 days; two times a day
     * need 20 pills, and a stock of 15 gives 15 / 2 = 7.5 days. An empty end date or a non-numeric
     * stock throws, is logged, and leaves the field as it was.
     */
    private void calculateDifference(String sDate, String eDate, String stock) {
        // Day calculation between start and end date
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        Date d1;
        Date d2;

        try {
            d1 = sdf.parse(sDate);
            d2 = sdf.parse(eDate);

            //in milliseconds
            if(d2 == null || d1 == null) return;
            long difference = d2.getTime() - d1.getTime();

            // convert truncates to whole days, and the +1 counts both the first and the last day.
            long diffDays = TimeUnit.DAYS.convert(difference, TimeUnit.MILLISECONDS) + 1;
            long initialRemindDays = 0;
            long dosePerDay = pojoTimes.size();
            long totalPills = diffDays * dosePerDay;

            int totalStocks = Integer.parseInt(stock);

            Date currentDate = new Date();
            // A future start adds the days until it begins, e.g. 2.5 days ahead truncates to 2 and
            // becomes 3, turning 7.5 into 10.5.
            if (d1.after(currentDate)) {
                long currentDateDifference = d1.getTime() - currentDate.getTime();
                initialRemindDays = TimeUnit.DAYS.convert(currentDateDifference, TimeUnit.MILLISECONDS) + 1;
                Utility.log("Days: To add CurrentDate :- " + initialRemindDays);
            }

            if(totalStocks < totalPills) {
                Utility.log("Days: " + diffDays + " -- Total Pills : " + totalPills + " -- Total Stock : " + totalStocks);
                // Float division keeps part days, as in 15 / 2 = 7.5.
                float pillsShouldBeReceivedIn = (float) totalStocks / pojoTimes.size();
                dateToRemindRefill = (double) pillsShouldBeReceivedIn + initialRemindDays;
                Utility.log("Days: To add :- " + dateToRemindRefill);
            }

        } catch (Exception e) {
            Utility.log("ErrorDateDifference -- " + e.toString());
        }
    }

    /**
     * Acts only when editing: removes the entry, stores the remaining list, cancels its refill
     * alarm and its work under the same name that save cancels, then returns RESULT_OK.
     */
    private void deleteTheReminder() {
        if (editReminderPojo != null) {
            oldReminders.remove(editReminderPojo);
            String json = mApplication.getGson().toJson(oldReminders, remListType);
            mApplication.getReminderEditor().putString("reminderValue", json);
            mApplication.getReminderEditor().apply();
            Utility.cancelReFillStockAlarm(this, (int) editReminderPojo.getId());
            WorkerReminderReceiver.cancelWork(this, editReminderPojo.getId()+editReminderPojo.getMedicationName());
            setResult(RESULT_OK);
            onBackPressed();
        }
    }

    /**
     * Builds one MedicationTimePojo per row from its text views and tags, returning an empty list
     * as soon as any row has no time.
     */
    private List<MedicationTimePojo> validateTime() {
        pojoTimes.clear();

        int childCount = mBinding.reminderTimeDynamicLayout.getChildCount();
        List<MedicationTimePojo> tempTimeList = new ArrayList<>();
        for (int i = 0; i < childCount; i++) {
            View view = mBinding.reminderTimeDynamicLayout.getChildAt(i);
            MedicationTimePojo pojo = new MedicationTimePojo();

            AppCompatTextView timeText = view.findViewById(R.id.reminderTime);
            String time = timeText.getText().toString();
            String medType = ((AppCompatTextView) view.findViewById(R.id.pillMeasure)).getText().toString();
            String dose = String.valueOf(((AppCompatEditText) view.findViewById(R.id.pillDose)).getText());

            if (TextUtils.isEmpty(time)) {
                return new ArrayList<>();
            }
            pojo.setTime(time);

            pojo.setHour((int) timeText.getTag(R.string.hour));
            pojo.setMinutes((int) timeText.getTag(R.string.minute));

            // An empty dose falls back to the text_1_0 string.
            if(TextUtils.isEmpty(dose)) dose = getString(R.string.text_1_0);

            pojo.setDose(dose);

            // Without a start date no timestamp is set, but validateMedicationData rejects that
            // case right after this call.
            if(!TextUtils.isEmpty(String.valueOf(mBinding.setStartDate.getText()))) {
                Calendar now = Calendar.getInstance();
                now.setTimeZone(TimeZone.getDefault());

                Calendar c = Calendar.getInstance();
                c.setTimeZone(TimeZone.getDefault());
                c.set(Calendar.HOUR_OF_DAY, pojo.getHour());
                c.set(Calendar.MINUTE, pojo.getMinutes());
                c.set(Calendar.SECOND, 0);
                c.set(Calendar.MILLISECOND, 0);

                // The start date fields replace today's date; e.g. start today at 08:00, saved at
                // 09:30, gives tomorrow 08:00.
                c.set(Calendar.DAY_OF_MONTH, mDayStart);
                c.set(Calendar.MONTH, mMonthStart);
                c.set(Calendar.YEAR, mYearStart);

                // If the reminder time has already passed, start from the next day
                if (c.getTimeInMillis() < now.getTimeInMillis()) {
                    c.add(Calendar.DATE, 1);
                }

                pojo.setTimeStamp(c.getTimeInMillis());
            }

            pojo.setDoseType(medType);

            tempTimeList.add(pojo);
        }

        return tempTimeList;
    }

    /**
     * Stores the picked time in the fields, the row's pojo and its tags, then shows it in 12-hour
     * form: 0 becomes 12 AM, 12 stays 12 PM, 15 becomes 03 PM and 9 becomes 09 AM.
     */
    private void showTime(int hour, int min, AppCompatTextView textView, MedicationTimePojo pojo) {
        mHour = hour;
        mMinute = min;
        pojo.setHour(hour);
        pojo.setMinutes(min);
        textView.setTag(R.string.hour, hour);
        textView.setTag(R.string.minute, min);

        String m;
        if (hour == 0) {
            hour = 12;
            m = "AM";
        } else if (hour == 12 || hour > 12) {
            if (hour == 12) {
                m = "PM";
            } else {
                hour = hour - 12;
                m = "PM";
            }
        } else {
            m = "AM";
        }
        textView.setText(new StringBuilder().append(formatter.format(hour)).append(":").append(formatter.format(min)).append(" ").append(m));
    }

    private void selectImage() {
        if (!Utility.checkStoragePermission(this)) return;
        // The pick is refused when five images are already held. Request code 234 is matched in
        // onActivityResult.
        if (myMedicineImage.size() > 4) {
            Toast("You have reached maximum image count");
            return;
        }
        Utility.createFolder("HBProfile/");
        startActivityForResult(CustomImagePicker.getPickImageIntent(this), 234);
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.stable, R.anim.push_down_out);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A reply with code 123 retries the image pick.
        if (requestCode == 123) {
            selectImage();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 234) {
            MedicationImagePojo pojo = CustomImagePicker.getImageURIFromResult(this, resultCode, data, new MedicationImagePojo());
            if (pojo == null) return;
            myMedicineImage.add(pojo);
            mBinding.dynamicImageView.addView(getSingleImageItemView(pojo));
            mBinding.addNewImageDummy.setVisibility(View.GONE);
            mBinding.addNewImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Inflates one thumbnail at weight 0.2 in the image row. Its remove button takes the item's
     * root out of the row, drops the pojo from myMedicineImage and brings back the placeholder
     * when no image remains.
     */
    private View getSingleImageItemView(MedicationImagePojo pojo) {
        LayoutInflater inflater = (LayoutInflater) mApplication.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater == null) return null;
        ImageMedicationItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.image_medication_item, null, false);
        binding.selectedImage.setImageBitmap(CustomImagePicker.getBitmapFromUri(this, pojo));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 0.2f);
        binding.getRoot().setLayoutParams(layoutParams);
        binding.removeImage.setOnClickListener(view -> {
            LinearLayout parent = (LinearLayout) view.getParent().getParent();
            parent.removeView((ConstraintLayout) view.getParent());
            myMedicineImage.remove(pojo);
            if (parent.getChildCount() < 1) {
                mBinding.addNewImageDummy.setVisibility(View.VISIBLE);
                mBinding.addNewImage.setVisibility(View.GONE);
            }
        });

        return binding.getRoot();
    }

    /**
     * Replaces all time rows with rePeat empty ones.
     */
    private void addDataToReminderLinearLayout(int rePeat) {
        mBinding.reminderTimeDynamicLayout.removeAllViews();
        for (int i = 0; i < rePeat; i++) {
            mBinding.reminderTimeDynamicLayout.addView(getSingleReminderItemView(new MedicationTimePojo()));
        }
    }

    private View getSingleReminderItemView(MedicationTimePojo pojo) {

        LayoutInflater inflater = (LayoutInflater) mApplication.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater == null) return null;
        RemindPillTimeDoseLayoutBinding binding = DataBindingUtil.inflate(inflater, R.layout.remind_pill_time_dose_layout, null, false);

        binding.setPojoTime(pojo);
        // The tags carry hour and minute for validateTime; showTime overwrites them when a time is
        // picked.
        binding.reminderTime.setTag(R.string.hour, pojo.getHour());
        binding.reminderTime.setTag(R.string.minute, pojo.getMinutes());

        binding.pillMeasure.setOnClickListener(view -> {

            // Item ids 1 and 2 map back to the two unit strings in the switch below.
            PopupMenu popup = new PopupMenu(this, binding.anchorView);
            popup.getMenu().add(Menu.NONE, 1, 1, getString(R.string.text_pill_s));
            popup.getMenu().add(Menu.NONE, 2, 2, getString(R.string.text_drop_s));

            popup.setOnMenuItemClickListener(menuItem -> {
                switch (menuItem.getItemId()) {
                    case 1:
                        binding.pillMeasure.setText(getString(R.string.text_pill_s));
                        return true;
                    case 2:
                        binding.pillMeasure.setText(getString(R.string.text_drop_s));
                        return true;
                    default:
                        return false;
                }
            });

            popup.show();
        });

        binding.reminderTime.setOnTouchListener((view, motionEvent) -> {
            // Opens the picker when the finger lifts and consumes that event; the picker starts at
            // the last picked time in 12-hour mode.
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                TimePickerDialog timePicker = new TimePickerDialog(this, R.style.DialogTheme, (timePicker1, hour, min) -> showTime(hour, min, binding.reminderTime, pojo), mHour, mMinute, false);
                timePicker.show();
                return true;
            }
            return false;
        });

        return binding.getRoot();
    }

    /**
     * Schedules work for each validated time, then closes with RESULT_OK.
     */
    private void startTheAlarmsForDate() {
        for (MedicationTimePojo pojo : pojoTimes) {
            addAlarmData(pojo);
        }
        setResult(RESULT_OK);
        onBackPressed();
    }

    private void addAlarmData(MedicationTimePojo pojo) {
        if (pojo == null) return;
        // The work name is idToSet followed by the name, e.g. 6 and Aspirin give 6Aspirin.
        Utility.scheduleWork(this, pojo, jsonPojoData, idToSet + medicationName);
    }
}
