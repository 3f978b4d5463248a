/*
 * Settings screen hosted in MainActivity, built lazily: its views are filled and listeners
 * attached only once the fragment has been shown to the user and has had its view created,
 * whichever comes last. It mirrors beep, auto-stop, Google Fit and premium state from the host
 * activity and routes taps to other screens and apps. It runs the Google Fit permission flow and
 * stores the outcome through the activity. A preference sub-layout can replace the main container,
 * and manageBackPressed undoes that.
 */
package com.garlelio.hrm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.fitness.FitnessOptions;
import com.google.android.gms.fitness.data.DataType;
import com.garlelio.hrm.bp_bg_reminder.BgReminderListActivity;
import com.garlelio.hrm.bp_bg_reminder.BpReminderListActivity;
import com.garlelio.hrm.customviews.Utility;
import com.garlelio.hrm.databinding.FrgSettingBinding;
import com.garlelio.hrm.medication.MedicareReminderActivity;

public class Setting_frg extends BaseFragment {
    private FrgSettingBinding mSettingBinding;
    /**
     * Becomes true on the first setMenuVisibility(true) and is reset when the view is destroyed.
     */
    private boolean mUserSeen = false;
    private boolean mViewCreated = false;
    /**
     * Guards onResume; unlike the two flags above, onDestroyView leaves it unchanged.
     */
    private boolean mViewInitialized = false;
    /**
     * True while the preference layout replaces the main settings container.
     */
    private boolean mPreferenceView = false;

    static Setting_frg newInstance() {
        return new Setting_frg();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mSettingBinding = DataBindingUtil.inflate(inflater, R.layout.frg_setting, container, false);
        return mSettingBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUserSeen = false;
        mViewCreated = false;
    }

    @Override
    public void setMenuVisibility(final boolean visible) {
        super.setMenuVisibility(visible);
        // Only the first visible call starts setup; later visibility changes just log.
        if (!mUserSeen && visible) {
            mUserSeen = true;
            onUserFirstSight();
            tryViewCreatedFirstSight();
        }
        onUserVisibleChanged(visible);
    }

    private void tryViewCreatedFirstSight() {
        if (mUserSeen && mViewCreated) {
            // Reached from both setMenuVisibility and onViewCreated; since both flags must be
            // true, setup runs once per created view, from whichever callback arrives second.
            onViewCreatedFirstSight();
        }
    }

    private void onViewCreatedFirstSight() {
        InitViews();
        setUpData();
        setup_clicks();
        // Set last, so onResume touches the switch only after data and listeners are in place.
        mViewInitialized = true;
    }

    private void onUserFirstSight() {
        Utility.Log("SETTING_FRG", "-- onUserFirstSight");
    }

    private void onUserVisibleChanged(boolean isVisibleToUser) {
        Utility.Log("SETTING_FRG", "onUserVisibleChanged :" + isVisibleToUser);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mViewInitialized) {
            Utility.Log("OnResumeSettings", "---Called");
            // compare(a, !b) == 0 means a differs from b, so the switch disagrees with the stored
            // flag. For example, sync true with the switch unchecked gives compare(true, true) ==
            // 0. setChecked then fires the listener, so checking starts the Google Fit flow and
            // unchecking stores false.
            if (Boolean.compare(mActivity.isGoogleFitSync(), !mSettingBinding.switchConnectGoogleFit.isChecked()) == 0) {
                mSettingBinding.switchConnectGoogleFit.setChecked(mActivity.isGoogleFitSync());
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mViewCreated = true;
        tryViewCreatedFirstSight();
    }

    private void InitViews() {
        Utility.Log("MEASURE_FRG", "INITVIEW");
    }

    private void setUpData() {
        // The cast requires the host to be MainActivity; any other host throws ClassCastException.
        mSettingBinding.beepNotification.setChecked(((MainActivity) mActivity).isBeepOn());
        mSettingBinding.beepNotification.postInvalidate();
        mSettingBinding.stopNotification.setChecked(((MainActivity) mActivity).isStopOn());
        mSettingBinding.stopNotification.postInvalidate();
        // Set before setup_clicks attaches listeners, so this initial state does not start the
        // Google Fit flow.
        mSettingBinding.switchConnectGoogleFit.setChecked(mActivity.isGoogleFitSync());
        mSettingBinding.versionCode.setText(String.format("Version %s", BuildConfig.VERSION_NAME));
        // Handler() binds to the calling thread's looper, here the main thread, and runs the
        // premium check about 100 ms later.
        new Handler().postDelayed(this::managePremiumLayoutVisibility, 100);
    }


    private void setup_clicks() {
        // Each of the beep and stop listeners sends both switch states, so updateBeepAutoStop
        // always gets the full pair, with the changed one taken from the event.
        mSettingBinding.beepNotification.setOnCheckedChangeListener((buttonView, isChecked) -> ((MainActivity) mActivity).updateBeepAutoStop(isChecked, mSettingBinding.stopNotification.isChecked()));
        mSettingBinding.stopNotification.setOnCheckedChangeListener((buttonView, isChecked) -> ((MainActivity) mActivity).updateBeepAutoStop(mSettingBinding.beepNotification.isChecked(), isChecked));
        mSettingBinding.switchConnectGoogleFit.setOnCheckedChangeListener((buttonView, Connect) -> {
            // Turning on does not store true directly; true is stored only after the permission
            // check in callGoogleFitInit or onActivityResult.
            if (Connect) {
                callGoogleFitInit();
            } else {
                mActivity.updateGoogleFitSync(false);
            }
        });
        mSettingBinding.userName.setOnClickListener(view -> mActivity.navigateToUserProfileScreen());
        mSettingBinding.appPreferences.setOnClickListener(view -> {
            mSettingBinding.settingContainer.setVisibility(View.GONE);
            mSettingBinding.preferenceLayout.setVisibility(View.VISIBLE);
            mPreferenceView = true;
        });
        mSettingBinding.neckApp.setOnClickListener(view -> {
            // Launches the other app when it is installed, otherwise passes its package name to
            // Utility.goToMyApp.
            if (Utility.isPackageInstalled("com.sofvare.neckwellness", mActivity.getPackageManager())) {
                startActivity(mActivity.getPackageManager().getLaunchIntentForPackage("com.sofvare.neckwellness"));
            } else {
                Utility.goToMyApp(mActivity, true, "com.sofvare.neckwellness");
            }
        });
        mSettingBinding.rateUs.setOnClickListener(view -> Utility.goToMyApp(mActivity, true, mActivity.getPackageName()));
        mSettingBinding.help.setOnClickListener(view -> {
            Intent container2Activity = new Intent(mActivity, Help_Activity.class);
            // Started from the activity, so the result for code 678 goes to the activity's
            // onActivityResult, not this fragment's.
            mActivity.startActivityForResult(container2Activity, 678);
            mActivity.overridePendingTransition(R.anim.push_up_in, R.anim.stable);
        });
        mSettingBinding.dailyReminder.setOnClickListener(v -> {
            startActivity(new Intent(mActivity, Reminder_Activity.class));
            mActivity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        });
        mSettingBinding.goPremiumLayout.setOnClickListener(v -> mActivity.navigateToUpdatePremium());
        mSettingBinding.calmDown.setOnClickListener(v -> mActivity.navigateToCalmDownScreen(false));
        mSettingBinding.medicationReminder.setOnClickListener(v -> {
            mActivity.startActivity(new Intent(mActivity, MedicareReminderActivity.class));
            mActivity.overridePendingTransition(R.anim.push_up_in, R.anim.stable);
        });
        mSettingBinding.bloodPressureReminder.setOnClickListener(v -> {
            mActivity.startActivity(new Intent(mActivity, BpReminderListActivity.class));
            mActivity.overridePendingTransition(R.anim.push_up_in, R.anim.stable);
        });
        mSettingBinding.bloodGlucoseReminder.setOnClickListener(v -> {
            mActivity.startActivity(new Intent(mActivity, BgReminderListActivity.class));
            mActivity.overridePendingTransition(R.anim.push_up_in, R.anim.stable);
        });
    }

    public void managePremiumLayoutVisibility() {
        try {
            // Any exception is logged and the banner keeps its current visibility.
            mSettingBinding.goPremiumShadowLayout.setVisibility(mActivity.isPremium() ? View.GONE : View.VISIBLE);
        } catch (Exception e) {
            Utility.log("errorPremium--" + e.toString());
        }
    }

    /**
     * Returns false when it consumed back by closing the preference layout, and true when the
     * caller should handle back itself.
     */
    public boolean manageBackPressed() {
        if (mPreferenceView) {
            mSettingBinding.preferenceLayout.setVisibility(View.GONE);
            mSettingBinding.settingContainer.setVisibility(View.VISIBLE);
            mPreferenceView = false;
        } else {
            return true;
        }
        return false;
    }

    // ******************************************************************Google Fit
    private void callGoogleFitInit() {
        // Grants read access for step counts and heart rate, and write access for heart rate only;
        // the same options object is used for the account lookup and the permission check.
        FitnessOptions fitnessOptions = FitnessOptions.builder()
                .addDataType(DataType.TYPE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_READ)
                .addDataType(DataType.AGGREGATE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_READ)
                .addDataType(DataType.TYPE_HEART_RATE_BPM, FitnessOptions.ACCESS_READ)
                .addDataType(DataType.AGGREGATE_HEART_RATE_SUMMARY, FitnessOptions.ACCESS_READ)
                .addDataType(DataType.TYPE_HEART_RATE_BPM, FitnessOptions.ACCESS_WRITE)
                .addDataType(DataType.AGGREGATE_HEART_RATE_SUMMARY, FitnessOptions.ACCESS_WRITE)
                .build();
        GoogleSignInAccount account = GoogleSignIn.getAccountForExtension(mActivity, fitnessOptions);
        try {
            // Missing permissions open the consent flow with request code 110, answered in
            // onActivityResult; if all are already granted, sync is enabled at once.
            if (!GoogleSignIn.hasPermissions(account, fitnessOptions)) {
                GoogleSignIn.requestPermissions(mActivity, 110, account, fitnessOptions);
            } else {
                accessGoogleFit();
            }
        } catch (Exception e) {
            // On an exception the switch stays checked while the stored sync flag is left
            // unchanged.
            Utility.log("Error while Google Fit login --" + e.toString());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only code 110 is handled: RESULT_OK enables sync, and any other result, such as a
        // cancel, disables it.
        if (resultCode == Activity.RESULT_OK && requestCode == 110) {
            accessGoogleFit();
        } else if (resultCode != Activity.RESULT_OK && requestCode == 110) {
            mActivity.updateGoogleFitSync(false);
        }
    }

    private void accessGoogleFit() {
        // Only sets the stored sync flag through the activity; no Fit data is read here.
        mActivity.updateGoogleFitSync(true);
    }
}
