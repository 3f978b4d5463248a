/*
 * Robolectric tests for the Google Fit switch on the settings tab and for the data the app
 * exchanges with Fit. The tests drive MainActivity through SettingsHost. signInWithFitScopes puts
 * an account into the Google Sign-In cache, so the app finds the Fit permissions already granted.
 * The @After method clears that cache, so each test starts signed out unless it signs in itself.
 * syncSaved reads the saved switch state that the assertions check.
 */
package com.garlelio.hrm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.auth.api.signin.internal.zzp;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.FitnessOptions;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.garlelio.hrm")
public class FitTest {
    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * The user signs in to Google and grants every Fit scope the app asks for, stored as Google Sign-In's own sign-in
     * activity stores a finished sign-in (zaa reads the account from the JSON form the library stores; zzp is the
     * library's cache of the stored account).
     */
    private static GoogleSignInAccount signInWithFitScopes() throws Exception {
        // The options cover reading steps, reading heart rate and writing heart rate.
        // getImpliedScopes turns them into scope URIs, which become the account's grantedScopes.
        FitnessOptions all = FitnessOptions.builder()
                .addDataType(DataType.TYPE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_READ)
                .addDataType(DataType.TYPE_HEART_RATE_BPM, FitnessOptions.ACCESS_READ)
                .addDataType(DataType.TYPE_HEART_RATE_BPM, FitnessOptions.ACCESS_WRITE).build();
        JSONArray granted = new JSONArray();
        for (Scope scope : all.getImpliedScopes()) {
            granted.put(scope.getScopeUri());
        }
        // expirationTime is in seconds since the epoch, so the value is one hour after the test
        // starts.
        GoogleSignInAccount account = GoogleSignInAccount.zaa(new JSONObject().put("id", "1")
                .put("email", "user@example.com").put("obfuscatedIdentifier", "user-1")
                .put("expirationTime", String.valueOf(System.currentTimeMillis() / 1000 + 3600))
                .put("grantedScopes", granted).toString());
        // The account is stored against the default sign-in options. The cache it goes into is the
        // one signOut clears.
        zzp.zzd(app()).zzc(GoogleSignInOptions.DEFAULT_SIGN_IN, account);
        return account;
    }

    /** The library keeps the signed-in account in statics that outlive a test. */
    @After
    public void signOut() {
        // The first test expects the switch to start a sign-in request, which happens only if no
        // account is left over from an earlier test.
        zzp.zzd(app()).clear();
    }

    private static boolean syncSaved() {
        // A missing preference reads as false, so a fresh install counts as not syncing.
        return SettingsHost.prefs("User_Settings").getBoolean("syncToGoogleFit", false);
    }

    /**
     * With no account cached, turning the switch on must ask for sign-in, and only an accepted
     * answer saves the setting.
     */
    @Test
    public void switchAsksGoogleSignInForFitPermissionsAndSavesTheAnswer() {
        MainActivity main = SettingsHost.start().get();
        SettingsHost.tab(main, R.id.setting_);
        View fitSwitch = main.findViewById(R.id.switchConnectGoogleFit);

        fitSwitch.performClick();
        ShadowActivity.IntentForResult ask = SettingsHost.next(main);
        assertEquals(SignInHubActivity.class.getName(), ask.intent.getComponent().getClassName());
        // The expected request code, 110, is the same one LoginTest expects from the Google login
        // button.
        assertEquals(110, ask.requestCode);
        // An OK result with no data is enough for the setting to be saved.
        shadowOf(main).receiveResult(ask.intent, Activity.RESULT_OK, null);
        assertTrue(syncSaved());

        fitSwitch.performClick();
        assertFalse(syncSaved());
        // Turning the switch off starts no activity, so next returns null.
        assertNull(SettingsHost.next(main));

        // Refused: not saved.
        fitSwitch.performClick();
        // The third tap turns the switch back on and asks again. A cancelled answer leaves the
        // saved value false.
        shadowOf(main).receiveResult(SettingsHost.next(main).intent, Activity.RESULT_CANCELED, null);
        assertFalse(syncSaved());

        // On the next start the switch shows the saved choice, so one tap turns syncing off.
        SettingsHost.prefs("User_Settings").edit().putBoolean("syncToGoogleFit", true).commit();
        MainActivity again = SettingsHost.start().get();
        SettingsHost.tab(again, R.id.setting_);
        // The switch on a fresh start shows the saved true, so the next tap turns syncing off
        // rather than asking again.
        assertTrue(((android.widget.Checkable) again.findViewById(R.id.switchConnectGoogleFit)).isChecked());
        again.findViewById(R.id.switchConnectGoogleFit).performClick();
        assertFalse(syncSaved());
    }

    /**
     * With the account already cached, the switch saves at once. One finished measurement must
     * then appear as today's single heart-rate point in Fit.
     */
    @Test
    public void finishedReadingIsWrittenToFitForTheSignedInUser() throws Exception {
        GoogleSignInAccount account = signInWithFitScopes();
        MainActivity main = SettingsHost.start().get();
        SettingsHost.tab(main, R.id.setting_);
        // Permissions already granted: no question, the setting is saved.
        main.findViewById(R.id.switchConnectGoogleFit).performClick();
        assertNull(SettingsHost.next(main));
        assertTrue(syncSaved());

        SettingsHost.tab(main, R.id.measure_);
        String measureId = SettingsHost.measure(main, 2, 200).getStringExtra("measure_id");
        // The expected value is read back from the stored reading's average, so the test does not
        // depend on the bpm the measurement produced.
        String bpm = ((MyApplication) app()).getHelper().getSingleMeasure(measureId).get_hbAvg();

        // getResult is called at once, so the write and this read must already have completed by
        // this point.
        DataSet today = Fitness.getHistoryClient(app(), account).readDailyTotal(DataType.TYPE_HEART_RATE_BPM).getResult();
        List<DataPoint> points = today.getDataPoints();
        assertEquals(1, points.size());
        // A delta of 0 demands exact equality between the stored average and the value Fit holds.
        assertEquals(Float.parseFloat(bpm), points.get(0).getValue(Field.FIELD_BPM).asFloat(), 0f);
    }

    /**
     * Fit holds 1234 steps from the last minute. The step text stays hidden until syncing is saved
     * as on.
     */
    @Test
    public void measureShowsTodaysStepsOnlyWhenSyncing() throws Exception {
        GoogleSignInAccount account = signInWithFitScopes();
        long now = System.currentTimeMillis();
        DataSet steps = DataSet.create(new DataSource.Builder().setAppPackageName(app())
                .setDataType(DataType.TYPE_STEP_COUNT_DELTA).setType(DataSource.TYPE_RAW).build());
        // The interval covers the 60 000 ms ending now, so it falls within today.
        DataPoint walk = steps.createDataPoint().setTimeInterval(now - 60_000, now, TimeUnit.MILLISECONDS);
        walk.getValue(Field.FIELD_STEPS).setInt(1234);
        steps.add(walk);
        Fitness.getHistoryClient(app(), account).insertData(steps);

        MainActivity notSyncing = SettingsHost.start().get();
        // No preference has been saved yet, so the first start counts as not syncing.
        assertEquals(View.GONE, notSyncing.findViewById(R.id.stepCounterText).getVisibility());

        SettingsHost.prefs("User_Settings").edit().putBoolean("syncToGoogleFit", true).commit();
        MainActivity main = SettingsHost.start().get();
        TextView stepText = main.findViewById(R.id.stepCounterText);
        assertEquals(View.VISIBLE, stepText.getVisibility());
        // The count is shown exactly as inserted, with the wording the app uses.
        assertEquals("Your today's step count: 1234", stepText.getText().toString());
    }
}
