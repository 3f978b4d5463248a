/*
 * Tests the profile screen `UserProfileSettings` against a local ApiServer. `signedInUser` points
 * `MyApplication.BASE_URL` at the server and registers a user through `auth/mobile`. It writes
 * that user's id, token, name and email into the login preferences, as sign-in would. Each test
 * then builds the screen, which fills itself from those preferences. It edits fields and taps
 * save, then checks the toast, what the server stored for the user, the saved preferences and
 * whether the screen finished. `stopApi` puts the static base URL back, because the next test
 * class would otherwise reach a stopped server.
 */
package com.garlelio.hrm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import standin.ApiServer;

/** The profile screen filled from the saved user, validated, PUT to the API stand-in, saved and closed. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * Captured when the class loads, before any test reassigns the static field.
     */
    private static final String DEFAULT_BASE_URL = MyApplication.BASE_URL;
    private ApiServer api;
    private SharedPreferences saved;
    /**
     * The server-side user id, used to read back what the server stored.
     */
    private String id;

    /** A user signed in as the login screen leaves it: known to the server, saved on the device. */
    @Before
    public void signedInUser() throws Exception {
        api = ApiServer.start(0);
        // `BASE_URL` is a static field, so the screen's requests follow it; `stopApi` restores it.
        MyApplication.BASE_URL = api.baseUrl();
        // These are the fields the sign-in request sends. The reply's `user_profile` holds the id,
        // token, name and `username`.
        FormBody form = new FormBody.Builder().add("name", "Ann Lee").add("email", "ann@example.org")
                .add("social_backend", "google").add("os_platform", "Android").build();
        try (Response response = new OkHttpClient().newCall(
                new Request.Builder().url(api.baseUrl() + "auth/mobile").post(form).build()).execute()) {
            JSONObject user = new JSONObject(response.body().string()).getJSONObject("user_profile");
            id = user.getString("id");
            saved = ((MyApplication) RuntimeEnvironment.getApplication()).getLoginUserData();
            // The saved email comes from the reply's `username` field. `commit` writes at once, so
            // the screen built next reads these values.
            saved.edit().putString("user_id", id).putString("user_token", user.getString("token"))
                    .putString("userName", user.getString("name")).putString("userEmail", user.getString("username")).commit();
        }
    }

    @After
    public void stopApi() {
        api.stop();
        MyApplication.BASE_URL = DEFAULT_BASE_URL;
    }

    @Test
    public void savedUserIsEditedOnTheServerSavedAndTheScreenCloses() {
        UserProfileSettings profile = Robolectric.buildActivity(UserProfileSettings.class).setup().get();
        assertEquals("Ann Lee", text(profile, R.id.userNameEt));
        assertEquals("ann@example.org", text(profile, R.id.userEmailEt));
        // No birth date is saved at sign-in, so the field starts empty.
        assertEquals("", text(profile, R.id.userDOBEt));

        pickBirthDate(profile, 1990, Calendar.MAY, 17);
        // The picker's month is zero-based: year 1990, `Calendar.MAY` (4) and day 17 fill the
        // field as "1990-05-17".
        assertEquals("1990-05-17", text(profile, R.id.userDOBEt));
        type(profile, R.id.userNameEt, "Ann B. Lee");
        type(profile, R.id.userWeightEt, "154");
        type(profile, R.id.userHeightEt, "172");
        profile.findViewById(R.id.saveProf).performClick();
        // `finish` is reached only after the server's answer, so waiting for it waits for the
        // whole save.
        StandInHost.until(profile::isFinishing);

        assertEquals("Profile updated", ShadowToast.getTextOfLatestToast());
        Map<String, String> onServer = api.user(id);
        assertEquals("Ann B. Lee", onServer.get("name"));
        assertEquals("1990-05-17", onServer.get("birth_date"));
        assertEquals("154", onServer.get("weight"));
        // The request carries "lbs" as the weight unit, although the test never chooses one.
        assertEquals("lbs", onServer.get("weight_unit"));
        assertEquals("Ann B. Lee", saved.getString("userName", null));
        assertEquals("1990-05-17", saved.getString("user_BirthDate", null));
        assertEquals("154", saved.getString("userWeight", null));
        // Height is checked only in the saved preferences, not on the server.
        assertEquals("172", saved.getString("userHeight", null));
    }

    @Test
    public void eachMissingFieldShowsItsMessageInFormOrderAndNothingIsSent() {
        UserProfileSettings profile = Robolectric.buildActivity(UserProfileSettings.class).setup().get();
        // Each row sets one field and taps save, then expects a toast. Earlier fields stay filled,
        // so each row clears the last error and exposes the next one in form order. A blank name "
        // " fails the name check, and "ann@" fails the email check.
        String[][] steps = {
                {"userNameEt", " ", "Please enter your name"},
                {"userNameEt", "Ann", "Please enter valid Email id"},
                {"userEmailEt", "ann@", "Please enter valid Email id"},
                {"userEmailEt", "ann@example.org", "Please select Date of Birth"},
                {"userDOBEt", "1990-05-17", "Please enter your weight"},
                {"userWeightEt", "154", "Please enter your height"},
        };
        // The email comes prefilled from the saved user; it is cleared so the second row hits the
        // email message.
        type(profile, R.id.userEmailEt, "");
        for (String[] step : steps) {
            // The view id is found by its resource name, so the table can hold plain strings.
            type(profile, profile.getResources().getIdentifier(step[0], "id", profile.getPackageName()), step[1]);
            profile.findViewById(R.id.saveProf).performClick();
            // The message names the field and value, so a failure points to its row.
            assertEquals(step[0] + "=" + step[1], step[2], ShadowToast.getTextOfLatestToast());
        }
        assertFalse(profile.isFinishing());
        // The server never received a weight from any of these taps.
        assertNull(api.user(id).get("weight"));
    }

    @Test
    public void refusedEditsShowTheErrorAndKeepTheForm() {
        // A birth date in the future: the server answers status "error".
        UserProfileSettings profile = Robolectric.buildActivity(UserProfileSettings.class).setup().get();
        // January 1 of next year is always in the future, whatever today is.
        pickBirthDate(profile, Calendar.getInstance().get(Calendar.YEAR) + 1, Calendar.JANUARY, 1);
        type(profile, R.id.userWeightEt, "154");
        type(profile, R.id.userHeightEt, "172");
        profile.findViewById(R.id.saveProf).performClick();
        // The first refusal must show exactly one toast; the second attempt then waits for a count
        // of 2.
        StandInHost.until(() -> ShadowToast.shownToastCount() == 1);
        assertEquals(profile.getString(R.string.message_something_went_wrong), ShadowToast.getTextOfLatestToast());
        assertFalse(profile.isFinishing());
        assertFalse(profile.progressDialog.isShowing());

        // A token the server no longer knows: refused with 401.
        saved.edit().putString("user_token", "stale").commit();
        // A fresh screen reads the changed token, because the first screen was built with the old
        // one.
        profile = Robolectric.buildActivity(UserProfileSettings.class).setup().get();
        pickBirthDate(profile, 1990, Calendar.MAY, 17);
        type(profile, R.id.userWeightEt, "154");
        type(profile, R.id.userHeightEt, "172");
        profile.findViewById(R.id.saveProf).performClick();
        StandInHost.until(() -> ShadowToast.shownToastCount() == 2);
        assertEquals(profile.getString(R.string.message_something_went_wrong), ShadowToast.getTextOfLatestToast());
        assertFalse(profile.isFinishing());
        assertFalse(profile.progressDialog.isShowing());

        // Neither refused save stored the birth date on the server, or the weight on the device.
        assertNull(api.user(id).get("birth_date"));
        assertEquals("", saved.getString("userWeight", ""));
    }

    /** Taps the birth-date field and sets the date in the picker it opens. */
    private static void pickBirthDate(UserProfileSettings profile, int year, int month, int day) {
        // The tap on the birth-date field opens a `DatePickerDialog`, which is the latest dialog
        // afterwards.
        profile.findViewById(R.id.userDOBEt).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main-looper work queued by the OK tap, so the field shows the date before the
        // caller reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sets the text directly with no key events, so only the value the screen reads on save
     * changes.
     */
    private static void type(UserProfileSettings profile, int id, String value) {
        ((TextView) profile.findViewById(id)).setText(value);
    }

    private static String text(UserProfileSettings profile, int id) {
        return ((TextView) profile.findViewById(id)).getText().toString();
    }
}
