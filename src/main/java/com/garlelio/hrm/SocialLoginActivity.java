/*
 * Signs the user in with Google or Facebook, sends the resulting name, email and picture URL to
 * the app's backend, and stores the returned profile. Each button shows a progress indicator and
 * starts its provider's flow. Provider results come back through onActivityResult: Google results
 * go to AuthWithGoogle, and Facebook results go through callbackManager to the callback registered
 * in FacebookLoginManager. Both paths build the same request map with CreateMapLogin and post it
 * in UserSocialLogin. ParseResponse then saves the profile into the login preferences and opens
 * UserProfileSettings.
 */
package com.garlelio.hrm;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.garlelio.hrm.customviews.Utility;
import com.garlelio.hrm.databinding.SocialLoginActivityBinding;
import com.garlelio.hrm.pojoclasses.LoginPojo;
import com.garlelio.hrm.pojoclasses.UserProfilePojo;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class SocialLoginActivity extends BaseActivity {

    /**
     * Created in FacebookLoginManager. onActivityResult calls it for every result, so Init_View
     * must have run before any result arrives.
     */
    private CallbackManager callbackManager;
    private SocialLoginActivityBinding sBinding;
    /**
     * Built once in InitGoogle. It supplies the sign-in intent and is signed out again after each
     * account is read.
     */
    private GoogleSignInClient mGoogleApiClient;

    @Override
    public void onBackPressed() {
        // Closes this screen and plays the push-down exit animation instead of the default
        // transition.
        finish();
        overridePendingTransition(R.anim.stable, R.anim.push_down_out);
    }

    @Override
    public Object getContentView() {
        sBinding = DataBindingUtil.setContentView(this, R.layout.social_login_activity);
        return sBinding.getRoot();
    }

    @Override
    public void Init_View() {
        // Both providers are prepared here. The Facebook callback must be registered before the
        // Facebook button starts a login, or the result has nowhere to go.
        InitGoogle();
        FacebookLoginManager();
    }

    @Override
    public void setUpClicks() {

        sBinding.loginGoogle.setOnClickListener(v -> {
            // The progress indicator stays up until a callback below hides it, on a failure or
            // once the backend answers.
            Show_Progress("");
            Google_signIn();
        });

        sBinding.loginFacebook.setOnClickListener(v -> {
            Show_Progress("");
            // The outcome is delivered to the FacebookCallback registered in FacebookLoginManager,
            // by way of callbackManager in onActivityResult.
            LoginManager.getInstance().logInWithReadPermissions(this,
                    Arrays.asList("public_profile", "email", "user_birthday"));
        });
    }

    private void InitGoogle() {
        // Asks for an ID token for the web client id and for the email. AuthWithGoogle reads the
        // email later.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();

        mGoogleApiClient = GoogleSignIn.getClient(this, gso);
    }

    private void Google_signIn() {
        Intent signInIntent = mGoogleApiClient.getSignInIntent();
        // Request code 110 is the one onActivityResult checks to recognise the Google result.
        startActivityForResult(signInIntent, 110);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is offered to the Facebook manager first, whatever its request code. The
        // Google branch below still runs for code 110.
        callbackManager.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 110) {
            // The task wraps the sign-in outcome. A cancelled or failed sign-in surfaces as an
            // ApiException when AuthWithGoogle reads it.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            AuthWithGoogle(task);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void AuthWithGoogle(Task<GoogleSignInAccount> task) {
        try {
            // getResult throws ApiException on a failed sign-in. The catch block below handles it
            // with the same toast as a null account.
            GoogleSignInAccount account = task.getResult(ApiException.class);
            if (account == null) {
                Hide_Progress();
                Utility.Toast(getApplicationContext(), getString(R.string.error_fail_google_login));
            } else {
                // Concatenating with "" turns a null email or name into the text "null" rather
                // than an empty string.
                String g_email = "" + account.getEmail();
                String g_name = "" + account.getDisplayName();
                // A missing photo is sent as "". Otherwise the "s96" part of the URL is replaced
                // with "s200" before it goes to the backend.
                String g_profile = account.getPhotoUrl() == null ? "" : account.getPhotoUrl().toString().replace("s96", "s200");

                Utility.Log("Google_Data", "---" + g_email + "\n" + g_name + "\n" + g_profile);
                // The backend call runs asynchronously. The Google client is then signed out at
                // once, so it holds no account after its data has been taken.
                UserSocialLogin(CreateMapLogin("google", g_profile, g_email, g_name));
                mGoogleApiClient.signOut();

                // Users who had the Fit sync flag set are warned first. The flag is then cleared
                // on every successful Google login.
                if (isGoogleFitSync()) {
                    Utility.Toast(SocialLoginActivity.this, "You need to reconnect Google Fit account");
                }
                updateGoogleFitSync(false);
            }
        } catch (ApiException e) {
            Utility.Log("Google_Login failed", "" + e);
            Hide_Progress();
            Utility.Toast(getApplicationContext(), getString(R.string.error_fail_google_login));
        }
    }

    public void FacebookLoginManager() {
        // Registers one callback on the LoginManager singleton. It receives the result of the
        // login started by the Facebook button.
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {

                        // Uses the fresh access token to request the user's own profile. The
                        // lambda runs when the Graph response arrives.
                        GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(),
                                (jsonObject, response) -> {
                                    try {
                                        Utility.Log("Response FaceBook", response.getRawResponse());
                                        String fb_email = "";
                                        // Email and birthday are optional and stay "" when absent.
                                        // A missing id or name makes getString throw
                                        // JSONException, which the catch below handles.
                                        if (jsonObject.has("email")) {
                                            fb_email = jsonObject.getString("email").trim();
                                        }
                                        String fb_id = jsonObject.getString("id").trim();
                                        String fb_name = jsonObject.getString("name").trim();
                                        String fb_birth = "";
                                        if (jsonObject.has("birthday")) {
                                            fb_birth = jsonObject.getString("birthday").trim();
                                        }
                                        // The picture URL is built from the user id, not read from
                                        // the response.
                                        String fb_profile = "https://graph.facebook.com/" + fb_id + "/picture?type=large";
                                        Utility.Log("Facebook_Data", fb_email + "\n" + fb_id + "\n" + fb_name + "\n" + fb_profile);

                                        // Without an email no backend call is made. The progress
                                        // is hidden and an alert dialog is shown instead.
                                        if ("".equals(fb_email)) {
                                            Hide_Progress();
                                            ShowDialog(getString(R.string.alert_facebook_login), getString(R.string.message_email_req_facebook), -1);
                                        } else {
                                            // Logs out of Facebook before the backend call, so no
                                            // Facebook session outlives this login.
                                            LoginManager.getInstance().logOut();
                                            Utility.Log("Facebook_Data", "---" + fb_email + "\n" + fb_name + "\n" + fb_birth + "\n" + fb_profile);
                                            UserSocialLogin(CreateMapLogin("facebook", fb_profile, fb_email, fb_name));
                                        }

                                    } catch (JSONException e) {
                                        Utility.Log("Facebook_Error", "" + e);
                                        Hide_Progress();
                                        ShowDialog(getString(R.string.alert_facebook_login), getString(R.string.message_email_req_facebook), -1);
                                    }
                                });

                        Bundle bundle = new Bundle();
                        // The fields parameter selects which keys the Graph response, and so
                        // jsonObject, will contain.
                        bundle.putString("fields", "id, name, email, birthday, verified");
                        request.setParameters(bundle);
                        request.executeAsync();

                    }

                    @Override
                    public void onCancel() {
                        // Cancelling hides the progress and shows the failure toast.
                        Hide_Progress();
                        Utility.Toast(getApplicationContext(), getString(R.string.error_fail_facebook_login));
                    }

                    @Override
                    public void onError(FacebookException e) {
                        // Errors hide the progress and are only logged. No message is shown to the
                        // user.
                        Hide_Progress();
                        Utility.Log("Exception_Facebook", "---" + e.getLocalizedMessage());
                    }

                });
    }

    /**
     * Builds the same seven keys for both providers. birth_date and gender are always empty and
     * os_platform is always "Android". For example, a Google login yields social_backend "google"
     * together with its email, name and picture.
     */
    private HashMap<String, String> CreateMapLogin(String socialType,
                                                   String singedImage,
                                                   String socialEmail,
                                                   String socialName) {
        HashMap<String, String> params = new HashMap<>();
        params.put("name", socialName);
        params.put("email", socialEmail);
        params.put("social_profile", singedImage);
        params.put("social_backend", socialType);
        params.put("birth_date", "");
        params.put("gender", "");
        params.put("os_platform", "Android");

        return params;
    }

    private void UserSocialLogin(HashMap<String, String> user_login) {

        Map<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json");
        headers.put("Content-Type", "application/json");

        // Posts the map as body parameters to BASE_URL + "auth/mobile" with JSON Accept and
        // Content-Type headers, and reads the reply as a plain string.
        AndroidNetworking.post(MyApplication.BASE_URL + "auth/mobile")
                .addBodyParameter(user_login)
                .addHeaders(headers)
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsString(new StringRequestListener() {
                    @Override
                    public void onResponse(String response) {
                        Utility.Log("Success", "--" + response);
                        // Reads the provider name back from the same map, so ParseResponse can
                        // store which provider was used.
                        ParseResponse(response, user_login.get("social_backend"));
                    }

                    @Override
                    public void onError(ANError anError) {
                        // On a network or HTTP error it hides the progress, logs the error body
                        // and shows a generic toast. The user stays on this screen.
                        Hide_Progress();
                        Utility.Log("ErrorData", "--" + anError.getErrorBody());
                        Toast(getString(R.string.message_something_went_wrong));
                    }
                });
    }

    private void ParseResponse(String response, String socialType) {
        Hide_Progress();
        // An empty reply only shows a toast.
        if (TextUtils.isEmpty(response)) {
            Utility.Toast(getApplicationContext(), getString(R.string.message_something_went_wrong));
        } else {
            LoginPojo login_pojo = mApplication.getGson().fromJson(response, LoginPojo.class);

            // The login succeeds only when the reply parses and its status is exactly "success".
            // Anything else shows a toast and keeps the user here.
            if (login_pojo != null && TextUtils.equals(login_pojo.getStatus(), "success")) {

                UserProfilePojo mProfile = login_pojo.getUserProfile();
                // Copies the profile into the session fields that this class inherits, then
                // persists the same values.
                userId = mProfile.getId();
                userName = mProfile.getName();
                userEmail = mProfile.getUsername();
                userProfileImage = mProfile.getProfilePicture();
                userToken = mProfile.getToken();
                userBirthDate = mProfile.getBirthDate();
                userWeight = mProfile.getWeight();
                userHeight = mProfile.getHeight();

                // Each put only buffers a value. The single apply() at the end writes all the keys
                // together.
                mApplication.getLoginUserEditor().putString("social_type", socialType);
                mApplication.getLoginUserEditor().putString("user_id", userId);
                mApplication.getLoginUserEditor().putString("userName", userName);
                mApplication.getLoginUserEditor().putString("userEmail", userEmail);
                mApplication.getLoginUserEditor().putString("userProfileImage", userProfileImage);
                mApplication.getLoginUserEditor().putString("user_token", userToken);
                mApplication.getLoginUserEditor().putString("user_BirthDate", userBirthDate);
                mApplication.getLoginUserEditor().putString("userWeight", userWeight);
                mApplication.getLoginUserEditor().putString("userHeight", userHeight);
                mApplication.getLoginUserEditor().apply();

                Hide_Progress();
                // Opens profile settings marked as coming from social login, then finishes this
                // activity so Back does not return to it.
                Intent intent = new Intent(this, UserProfileSettings.class);
                intent.putExtra("mFromSocial", true);
                startActivity(intent);
                finish();
                overridePendingTransition(R.anim.push_up_in, R.anim.stable);

            } else {
                Utility.Toast(getApplicationContext(), getString(R.string.message_something_went_wrong));
            }
        }
    }

}
