/*
 * Robolectric tests of SocialLoginActivity against a local ApiServer. Before each test,
 * Host.startProcess resets library statics as a new process would. ApiServer is then started and
 * MyApplication.BASE_URL is pointed at it; both are undone afterwards. Google results are built as
 * the intents the sign-in activity would return and delivered with receiveResult. Success must
 * save the user in the login preferences and open UserProfileSettings, while each failure must
 * toast, hide the progress dialog and save nothing.
 */
package com.garlelio.hrm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.api.Status;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import standin.ApiServer;

/** Google / Facebook sign-in -> POST auth/mobile on the API stand-in -> user saved -> profile screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * The base URL is captured when the class loads, before any test overwrites it, so stopApi can
     * restore it.
     */
    private static final String DEFAULT_BASE_URL = MyApplication.BASE_URL;
    private ApiServer api;

    @Before
    public void startApi() throws Exception {
        Host.startProcess();
        // Port 0 lets the system choose a free port. baseUrl then reports the one chosen.
        api = ApiServer.start(0);
        // BASE_URL is a mutable static, so it has to be reset in stopApi or later tests would keep
        // this server's address.
        MyApplication.BASE_URL = api.baseUrl();
    }

    @After
    public void stopApi() {
        api.stop();
        MyApplication.BASE_URL = DEFAULT_BASE_URL;
    }

    @Test
    public void googleSignInFromSettingsSavesUserAndOpensProfile() throws Exception {
        Host.prepareDevice(true);
        MainActivity main = Host.launch().get();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.setting_);
        Host.idle(500);
        // Tapping the user name on the settings tab starts SocialLoginActivity.
        main.findViewById(R.id.userName).performClick();
        Intent toLogin = shadowOf(main).getNextStartedActivity();
        assertEquals(SocialLoginActivity.class.getName(), toLogin.getComponent().getClassName());

        SocialLoginActivity login = Robolectric.buildActivity(SocialLoginActivity.class, toLogin).setup().get();
        ShadowActivity.IntentForResult signIn = tapGoogle(login);
        shadowOf(login).receiveResult(signIn.intent, Activity.RESULT_OK,
                googleResult("ann@example.org", "Ann Lee", "https://lh3.example.org/photo/s96-c/me.jpg"));
        // The profile screen is started only after the server has answered, so the test waits for
        // any started activity.
        StandInHost.until(() -> shadowOf(login).peekNextStartedActivity() != null);

        Intent profile = shadowOf(login).getNextStartedActivity();
        assertEquals(UserProfileSettings.class.getName(), profile.getComponent().getClassName());
        assertTrue(profile.getBooleanExtra("mFromSocial", false));
        assertTrue(login.isFinishing());
        SharedPreferences saved = ((MyApplication) login.getApplication()).getLoginUserData();
        // The server's record is looked up by the user id the app saved. "0" is used if none was
        // saved.
        Map<String, String> onServer = api.user(saved.getString("user_id", "0"));
        assertEquals("Ann Lee", onServer.get("name"));
        assertEquals("google", onServer.get("social_backend"));
        assertEquals("https://lh3.example.org/photo/s200-c/me.jpg", onServer.get("profile_picture"));
        // The token saved on the device must be the one the server issued for this user.
        assertEquals(onServer.get("token"), saved.getString("user_token", null));
        assertEquals("ann@example.org", saved.getString("userEmail", null));
        assertEquals("Ann Lee", saved.getString("userName", null));
        assertEquals("google", saved.getString("social_type", null));
    }

    @Test
    public void googleFailuresShowTheirErrorsAndSaveNothing() throws Exception {
        // The activity is started without an intent, outside the settings flow.
        SocialLoginActivity login = Robolectric.buildActivity(SocialLoginActivity.class).setup().get();

        // The sign-in itself failed (the user backed out): the SDK's status code comes back.
        shadowOf(login).receiveResult(tapGoogle(login).intent, Activity.RESULT_CANCELED,
                new Intent().putExtra("googleSignInStatus", new Status(GoogleSignInStatusCodes.SIGN_IN_CANCELLED)));
        assertEquals(login.getString(R.string.error_fail_google_login), ShadowToast.getTextOfLatestToast());

        // An account without an email: the server answers status "error".
        shadowOf(login).receiveResult(tapGoogle(login).intent, Activity.RESULT_OK, googleResult(null, "No Mail", null));
        // Two toasts have been shown by now, the cancel error and this one, so the count tells
        // when the answer arrived.
        StandInHost.until(() -> ShadowToast.shownToastCount() == 2);
        assertEquals(login.getString(R.string.message_something_went_wrong), ShadowToast.getTextOfLatestToast());
        assertFalse(login.progressDialog.isShowing());

        // The server cannot be reached.
        api.stop();
        shadowOf(login).receiveResult(tapGoogle(login).intent, Activity.RESULT_OK, googleResult("bo@example.org", "Bo", null));
        StandInHost.until(() -> ShadowToast.shownToastCount() == 3);
        assertEquals(login.getString(R.string.message_something_went_wrong), ShadowToast.getTextOfLatestToast());
        assertFalse(login.progressDialog.isShowing());

        // Every activity started during the three failures is drained, and none of them may be the
        // profile screen.
        for (Intent started; (started = shadowOf(login).getNextStartedActivity()) != null; ) {
            assertNotEquals(UserProfileSettings.class.getName(), started.getComponent().getClassName());
        }
        assertFalse(login.isFinishing());
        // Nothing was saved, so user_token falls back to the default.
        assertEquals("", ((MyApplication) login.getApplication()).getLoginUserData().getString("user_token", ""));
    }

    @Test
    public void facebookButtonStartsTheSdkLoginAndACancelShowsItsError() {
        SocialLoginActivity login = Robolectric.buildActivity(SocialLoginActivity.class).setup().get();
        login.findViewById(R.id.loginFacebook).performClick();
        // The Facebook SDK's login activity is started for a result.
        ShadowActivity.IntentForResult facebook = shadowOf(login).getNextStartedActivityForResult();
        assertEquals("com.facebook.FacebookActivity", facebook.intent.getComponent().getClassName());

        // A cancelled result with no data must show the Facebook error and close the progress
        // dialog.
        shadowOf(login).receiveResult(facebook.intent, Activity.RESULT_CANCELED, null);
        assertEquals(login.getString(R.string.error_fail_facebook_login), ShadowToast.getTextOfLatestToast());
        assertFalse(login.progressDialog.isShowing());
    }

    /** Taps the Google button; the SDK's sign-in activity is started for result 110. */
    private static ShadowActivity.IntentForResult tapGoogle(SocialLoginActivity login) {
        login.findViewById(R.id.loginGoogle).performClick();
        ShadowActivity.IntentForResult signIn = shadowOf(login).getNextStartedActivityForResult();
        // The Google button uses request code 110, the same value FitTest expects from the Fit
        // switch.
        assertEquals(110, signIn.requestCode);
        assertEquals("com.google.android.gms.auth.api.signin.internal.SignInHubActivity",
                signIn.intent.getComponent().getClassName());
        return signIn;
    }

    /** The result SignInHubActivity hands back for a signed-in account (extra "googleSignInAccount"). */
    private static Intent googleResult(String email, String name, String photo) throws Exception {
        // expirationTime is one hour ahead in seconds, and the granted scopes are only email and
        // profile. A null email, name or photo leaves that key out.
        JSONObject json = new JSONObject().put("id", "10982").put("email", email).put("displayName", name)
                .put("photoUrl", photo).put("expirationTime", String.valueOf(System.currentTimeMillis() / 1000 + 3600))
                .put("grantedScopes", new JSONArray().put("email").put("profile")).put("obfuscatedIdentifier", "obf10982");
        GoogleSignInAccount account = GoogleSignInAccount.zaa(json.toString());
        return new Intent().putExtra("googleSignInAccount", account);
    }
}
