/*
 * Sets up the application on start: it opens four private preference files, initializes the
 * networking library, creates the database helper and starts or stops the medication reminder
 * service based on saved reminder data. Other classes reach the preferences, their editors, a
 * lazily built Gson and the database helper through its getters.
 */
package com.garlelio.hrm;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.androidnetworking.AndroidNetworking;
import com.google.gson.Gson;
import com.garlelio.hrm.customviews.Utility;
import com.garlelio.hrm.database.myDbAdapter;
import com.garlelio.hrm.medication.BackgroundService;

public class MyApplication extends Application {
    private Gson gson;
    private myDbAdapter helper;
    private SharedPreferences login_User_Data, settings_User, countsUser, reminderData;
    /**
     * One editor per file is created once and handed out by the getters, so every caller shares
     * it. Changes made through it are written only when some caller applies or commits.
     */
    private SharedPreferences.Editor login_user_editor, settings_user_editor, countsEditor, reminderEditor;

    public static String BASE_URL = "http://203.0.113.15:8002/api/v1/";

    @Override
    public void onCreate() {
        super.onCreate();
            initPreference();
            initNetworking();
            // The database helper is built after preferences and networking and before the service
            // decision, and getHelper returns this same instance.
            helper = new myDbAdapter(this);
            startServiceForMedication();
    }

    private void initPreference() {
        login_User_Data = getSharedPreferences("User_Data_", Context.MODE_PRIVATE);
        login_user_editor = login_User_Data.edit();
        login_user_editor.apply();
        settings_User = getSharedPreferences("User_Settings", Context.MODE_PRIVATE);
        settings_user_editor = settings_User.edit();
        settings_user_editor.apply();
        countsUser = getSharedPreferences("User_Measure_Count", Context.MODE_PRIVATE);
        countsEditor = countsUser.edit();
        countsEditor.apply();
        reminderData = getSharedPreferences("reminderData", Context.MODE_PRIVATE);
        reminderEditor = reminderData.edit();
        reminderEditor.apply();
    }

    public SharedPreferences getLoginUserData() {
        return login_User_Data;
    }

    public SharedPreferences.Editor getLoginUserEditor() {
        return login_user_editor;
    }

    public SharedPreferences getSettingsUser() {
        return settings_User;
    }

    public SharedPreferences.Editor getSettingsUserEditor() {
        return settings_user_editor;
    }

    public SharedPreferences getCountsUser() {
        return countsUser;
    }

    public SharedPreferences.Editor getCountsEditor() {
        return countsEditor;
    }

    public SharedPreferences getReminderData() {
        return reminderData;
    }

    public SharedPreferences.Editor getReminderEditor() {
        return reminderEditor;
    }

    private void initNetworking() {
        AndroidNetworking.initialize(getApplicationContext());
        AndroidNetworking.setConnectionQualityChangeListener((currentConnectionQuality, currentBandwidth) -> {
            Utility.Log("ConnectionQualityChangeListener", "onChange: currentConnectionQuality : " + currentConnectionQuality
                    + " currentBandwidth : " + currentBandwidth);
        });
    }

    public Gson getGson() {
        // Built on first use and then reused.
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    public myDbAdapter getHelper() {
        return helper;
    }

    public void startServiceForMedication() {
        String reminderValue = getReminderData().getString("reminderValue", "");
        Intent backgroundIntent = new Intent(this, BackgroundService.class);
        // Reminders are stored as a string. A missing value (default "") or an empty JSON array
        // "[]" stops the service; any other value starts it.
        if (TextUtils.isEmpty(reminderValue)) {
            stopRunningService(backgroundIntent);
            return;
        }
        Utility.log("Medication Rem Data : " + reminderValue);
        if (TextUtils.equals(reminderValue, "[]")) {
            stopRunningService(backgroundIntent);
        } else {
            try {
                // A foreground start is tried first; if it throws, a plain startService is used
                // instead.
                ContextCompat.startForegroundService(this, backgroundIntent);
            } catch (Exception ex) {
                startService(backgroundIntent);
            }
        }
    }

    private void stopRunningService(Intent backgroundIntent) {
        // Failures while stopping are only logged, so application start-up continues.
        try {
            stopService(backgroundIntent);
        } catch (Exception e) {
            Utility.log("Error while stopping service");
        }
    }
}
