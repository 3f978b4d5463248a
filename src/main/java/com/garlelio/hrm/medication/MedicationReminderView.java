/*
 * Full-screen alarm screen for one due medication reminder, opened with the reminder JSON and its
 * trigger time as intent extras. On start it sets window flags so it shows over the lock screen
 * and turns the screen on. It then loops the default alarm sound, shows the reminder with its time
 * and images, and schedules the next occurrence unless the end date has been reached. Without
 * reminder JSON it opens the reminder list and closes itself. Both buttons and the back action
 * stop and release the sound and remove this task.
 */
package com.garlelio.hrm.medication;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.google.android.gms.ads.AdRequest;
import com.garlelio.hrm.BaseActivity;
import com.garlelio.hrm.R;
import com.garlelio.hrm.customviews.CustomImagePicker;
import com.garlelio.hrm.customviews.Utility;
import com.garlelio.hrm.databinding.ActivityMedicationReminderViewBinding;
import com.garlelio.hrm.databinding.ImageMedicationItemBinding;
import com.garlelio.hrm.pojoclasses.MedicationImagePojo;
import com.garlelio.hrm.pojoclasses.MedicationRemPojo;
import com.garlelio.hrm.pojoclasses.MedicationTimePojo;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class MedicationReminderView extends BaseActivity {
    private ActivityMedicationReminderViewBinding mBinding;
    private AdRequest adRequest;
    /**
     * Raw reminder JSON from the intent; it stays empty when the extra is missing, and then the
     * screen redirects to the list.
     */
    private String editReminderJson = "";
    private MedicationRemPojo editReminderPojo = null;
    /**
     * Created only when reminder JSON is present; onBackPressed stops and releases it.
     */
    MediaPlayer mp;
    /**
     * Holds this alarm's trigger time, or the current time if none was passed; hour and minute are
     * taken from it for the display and for the next schedule.
     */
    private Calendar calendar;
    private int hour;
    private int minute;

    @Override
    public Object getContentView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_medication_reminder_view);
        return mBinding.getRoot();
    }

    @Override
    public void Init_View() {
        // The same flags are passed as both value and mask, so only these bits are changed.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD, WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);

        // setShowWhenLocked and setTurnScreenOn are available from API 27; older versions rely on
        // the window flags alone.
        if (Build.VERSION.SDK_INT >= 27) {
            setShowWhenLocked(true);
            setTurnScreenOn(true);
            KeyguardManager keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
            if (keyguardManager != null) {
                keyguardManager.requestDismissKeyguard(this, null);
            }

        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        }
        getLastReminderDetails();
        loadBannerAd();
    }

    public void loadBannerAd() {
        // Premium or remove-ads users get a hidden banner; without a connection the method returns
        // and nothing loads.
        if (is_premium || is_remove_ads) {
            mBinding.adBannerViewReminder.setVisibility(View.GONE);
        } else {
            if (!Utility.isInternetAvailable(this)) {
                return;
            }
            if (isNotPremiumNorRemoveAds()) {
                // The request is built once and reused by later calls.
                if (adRequest == null) {
                    adRequest = Utility.initAdRequest().build();
                }
            }
            // The load waits 200 ms and checks the ad status again before loading, so a status
            // change within that delay skips the load.
            new Handler().postDelayed(() -> {
                if (isNotPremiumNorRemoveAds()) {
                    if (adRequest != null) {
                        mBinding.adBannerViewReminder.loadAd(adRequest);
                    }
                }
            }, 200);
        }
    }

    private void getLastReminderDetails() {
        calendar = Calendar.getInstance();
        if (getIntent() != null) {
            if (getIntent().hasExtra("reminderData")) {
                editReminderJson = getIntent().getStringExtra("reminderData");
                // If no trigger time was passed, the current time is used.
                long triggerTime = getIntent().getLongExtra("key_trigger_time", System.currentTimeMillis());
                Utility.Log("onReceive --Screen", "Rem--" + editReminderJson + "--time--" + triggerTime);
                calendar.setTimeInMillis(triggerTime);
            }
        }
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);

        if (!TextUtils.isEmpty(editReminderJson)) {
            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
            mp = MediaPlayer.create(getApplicationContext(), uri);
            mp.setLooping(true);
            // The music stream is raised to its maximum before playback, which changes the
            // device's volume setting, not only this player's.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
            float volume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            mp.setVolume(volume, volume);
            mp.start();

            // Parsing happens after the sound has started; if the JSON parses to null, the sound
            // still plays but nothing is bound and no next alarm is scheduled.
            editReminderPojo = mApplication.getGson().fromJson(editReminderJson, MedicationRemPojo.class);
            if (editReminderPojo != null) {
                mBinding.setReminderPojo(editReminderPojo);
                showTime(hour, minute);
                // Each saved image becomes one tile in the image row; the row and its label are
                // hidden when the reminder has no images.
                if (!editReminderPojo.getImageList().isEmpty()) {
                    for (MedicationImagePojo imagePojo : editReminderPojo.getImageList()) {
                        mBinding.dynamicImageView.addView(getSingleImageItemView(imagePojo));
                    }
                    mBinding.dynamicLinearView.setVisibility(View.VISIBLE);
                    mBinding.textImage.setVisibility(View.VISIBLE);
                } else {
                    mBinding.dynamicLinearView.setVisibility(View.GONE);
                    mBinding.textImage.setVisibility(View.GONE);
                }
                checkLastDateAndAddAlarm();
            }
        } else {
            // With no reminder data, the list screen is opened and this one closes, so no sound is
            // played.
            startActivity(new Intent(this, MedicareReminderActivity.class));
            onBackPressed();
        }
    }

    /**
     * Schedules the next alarm when there is no end date or the end date is still ahead. The date
     * is read as dd-MM-yyyy and parses to midnight at the start of that day, so an alarm firing at
     * any time on the end day itself schedules no further alarm. An unparseable date is logged and
     * schedules nothing.
     */
    private void checkLastDateAndAddAlarm() {
        String endDate = editReminderPojo.getEndDate();
        if (TextUtils.isEmpty(endDate)) {
            addNextAlarm();
        } else {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                Date date = sdf.parse(endDate);
                Date currentTime = new Date();
                if (currentTime.before(date)) {
                    addNextAlarm();
                }
            } catch (ParseException e) {
                Log("onReceive", "checkLastDateAndAddAlarmError--" + e.getMessage());
            }
        }
    }

    /**
     * Converts a 24-hour hour to 12-hour form with two-digit padding and no AM or PM: 0 becomes
     * 12, 12 stays 12, and 13 to 23 become 1 to 11. For example, hour 14 and minute 5 give "Today
     * at 02:05 ".
     */
    private void showTime(int hour, int minute) {
        NumberFormat f = new DecimalFormat("00");
        if (hour == 0) {
            hour += 12;
        } else if (hour > 12) {
            hour -= 12;
        }
        mBinding.reminderTimeToday.setText("Today at " + f.format(hour) + ":" + f.format(minute) + " ");
    }

    @Override
    public void setUpClicks() {
        // Take and Skip behave the same: each only stops the sound and closes the screen.
        mBinding.btnTake.setOnClickListener(v -> onBackPressed());
        mBinding.btnSkip.setOnClickListener(v -> onBackPressed());
    }

    /**
     * Builds one read-only image tile: the remove and top controls are hidden, and the 0.2 weight
     * shares the row with the other tiles. It returns null when no inflater service is available.
     */
    private View getSingleImageItemView(MedicationImagePojo medicationImagePojo) {
        LayoutInflater layoutInflater = (LayoutInflater) mApplication.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (layoutInflater == null) {
            return null;
        } else {
            ImageMedicationItemBinding popUpBinding = DataBindingUtil.inflate(layoutInflater, R.layout.image_medication_item, null, false);
            popUpBinding.selectedImage.setImageBitmap(CustomImagePicker.getBitmapFromUri(this, medicationImagePojo));
            LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 0.2f);
            popUpBinding.getRoot().setLayoutParams(lparams);
            popUpBinding.removeImage.setVisibility(View.GONE);
            popUpBinding.topImageView.setVisibility(View.GONE);
            return popUpBinding.getRoot();
        }
    }

    /**
     * Passes this alarm's trigger time, hour and minute, with the unchanged reminder JSON, to
     * Utility.scheduleWork. The tag joins the id and the medication name with no separator, so id
     * 7 and name "Iron" give "7Iron".
     */
    private void addNextAlarm() {
        MedicationTimePojo timePojo = new MedicationTimePojo();
        timePojo.setTimeStamp(calendar.getTimeInMillis());
        timePojo.setHour(hour);
        timePojo.setMinutes(minute);
        Utility.scheduleWork(this, timePojo, editReminderJson, editReminderPojo.getId() + editReminderPojo.getMedicationName());
    }

    @Override
    public void onBackPressed() {
        // The player is set to null after release, so a second back press does not touch a
        // released player.
        if (mp != null) {
            mp.stop();
            mp.release();
            mp = null;
        }
        // finishAndRemoveTask also removes the task, which the worker starts with
        // FLAG_ACTIVITY_NEW_TASK, so the alarm screen does not remain in recents.
        finishAndRemoveTask();
    }
}
