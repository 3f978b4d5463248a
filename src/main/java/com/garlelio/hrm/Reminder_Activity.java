/*
 * Lets the user turn the daily reminder on or off and pick its time, starting from the inherited
 * doNotify, hourNotify and minuteNotify values. Toggling the switch only shows or hides the time
 * picker and save button; nothing is stored until the screen is left by back or save. At that
 * point the settings are written and the daily alarm is set or cancelled.
 */
package com.garlelio.hrm;

import android.os.Build;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.garlelio.hrm.customviews.Utility;
import com.garlelio.hrm.databinding.FrgReminderBinding;

public class Reminder_Activity extends BaseActivity {
    private FrgReminderBinding mBinding;

    @Override
    public Object getContentView() {
        // Inflates and sets the layout in one call; mBinding is usable only after this runs.
        mBinding = DataBindingUtil.setContentView(this, R.layout.frg_reminder);
        return mBinding.getRoot();
    }

    @Override
    public void Init_View() {
        setUpData();
    }

    private void setUpData() {
        mBinding.reminderNotification.setChecked(doNotify);
        mBinding.reminderNotification.postInvalidate();
        manageRemindLayout(doNotify);
        setTime(hourNotify, minuteNotify);
    }

    private void manageRemindLayout(boolean doNotify) {
        mBinding.selectTime.setVisibility(doNotify ? View.VISIBLE : View.GONE);
        mBinding.saveReminder.setVisibility(doNotify ? View.VISIBLE : View.GONE);
    }

    /**
     * From API 23 TimePicker offers setHour/setMinute; older versions only have
     * setCurrentHour/setCurrentMinute.
     */
    private void setTime(int hour, int minute) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mBinding.selectTime.setHour(hour);
            mBinding.selectTime.setMinute(minute);
        } else {
            mBinding.selectTime.setCurrentHour(hour);
            mBinding.selectTime.setCurrentMinute(minute);
        }
    }

    /**
     * Returns {hour, minute}, with the hour in the picker's 0–23 range; 6:30 PM gives {18, 30}.
     */
    private int[] getTime() {
        int[] time = new int[2];
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            time[0] = mBinding.selectTime.getHour();
            time[1] = mBinding.selectTime.getMinute();
        } else {
            time[0] = mBinding.selectTime.getCurrentHour();
            time[1] = mBinding.selectTime.getCurrentMinute();
        }
        return time;
    }

    @Override
    public void setUpClicks() {
        mBinding.backArrow.setOnClickListener(view -> onBackPressed());
        mBinding.reminderNotification.setOnCheckedChangeListener((buttonView, isChecked) -> manageRemindLayout(isChecked));
        // Save takes the same path as back, so both persist and schedule through onBackPressed.
        mBinding.saveReminderBtn.setOnClickListener(v -> onBackPressed());
    }

    private void manageDailyAlarm(int hour, int minute) {
        // Preferences are written before the alarm is touched, so the stored state follows the
        // switch even if alarm setup then throws.
        updateNotification(mBinding.reminderNotification.isChecked(), hour, minute);
        if (mBinding.reminderNotification.isChecked()) {
            Utility.setUpAlarm(this, hour, minute);
        } else {
            Utility.cancelDailyAlarm(this);
        }
    }

    @Override
    public void onBackPressed() {
        // Runs on every exit, so the alarm is rescheduled or cancelled each time the screen
        // closes, even with no change.
        manageDailyAlarm(getTime()[0], getTime()[1]);
        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    public void updateNotification(boolean notify, int hour, int minute) {
        mApplication.getSettingsUserEditor().putBoolean("doNotify", notify);
        mApplication.getSettingsUserEditor().putInt("hourNotify", hour);
        mApplication.getSettingsUserEditor().putInt("minuteNotify", minute);
        // apply updates the in-memory values at once and writes to disk in the background.
        mApplication.getSettingsUserEditor().apply();
        GetSettings();
    }
}
