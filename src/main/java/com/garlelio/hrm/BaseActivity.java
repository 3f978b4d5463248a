/*
 * Shared base for the app's screens: onCreate sets the layout a subclass supplies and loads user,
 * settings and quota values from the application's preference stores into fields. It then calls
 * the subclass's view setup and click wiring, and seeds the tag table. onResume reloads those same
 * fields, so a value written by another screen is seen on return. Helpers show one reusable
 * progress, premium or alert dialog per activity, a custom-layout toast and simple animations, and
 * open the premium, calm-down and profile screens. Update methods write to preferences and then
 * re-read them, so the fields match the stored values.
 */
package com.garlelio.hrm;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import com.garlelio.hrm.calmdown.CalmDownActivity;
import com.garlelio.hrm.constants.Constants;
import com.garlelio.hrm.customviews.CustomCircleImageView;
import com.garlelio.hrm.customviews.Utility;
import com.garlelio.hrm.database.myDbAdapter;
import com.garlelio.hrm.pojoclasses.Tag_Model;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;

public abstract class BaseActivity extends AppCompatActivity {
    protected MyApplication mApplication;

    /**
     * Cached copies of flags from the counts store, refreshed by GetMeasureCount and the is...
     * getters; they only reflect storage as of the last such call.
     */
    protected boolean is_premium;
    protected boolean update_tags;

    protected boolean is_remove_ads;
    protected boolean is_new_user;

    /**
     * Remaining measurement count, 7 when the counts store has no value yet.
     */
    int mCount;
    /**
     * Each dialog is created on first use and then reused, so repeated calls replace its content
     * instead of stacking new windows.
     */
    Dialog progressDialog;
    Dialog premium_dialog;

    /**
     * Last toast shown by Toast(), kept so it can be cancelled before the next one appears.
     */
    Toast toast;

    AlertDialog alert_dialog;

    String startDate;

    boolean beepSound, autoStop, doNotify;
    String userProfileImage,userId,userBirthDate,
            userName,userEmail,userWeight,userHeight, userToken;
    int hourNotify, minuteNotify;

    /**
     * Database adapter taken from the application in onCreate; it is null before that, so the tag
     * methods must not run earlier.
     */
    myDbAdapter helper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mApplication =  ((MyApplication) getApplication());
        // getContentView may return a layout resource id or a ready View; any other value leaves
        // no content view set before Init_View runs.
        if (getContentView() instanceof Integer) {
            setContentView((int) getContentView());
        }
        if (getContentView() instanceof View) {
            setContentView((View) getContentView());
        }

        // The helper must be set before addTags at the end of this method, which uses it.
        helper= mApplication.getHelper();
        GetUserData();
        GetSettings();
        GetMeasureCount();
        // Order matters: user, settings and count fields are loaded before the subclass's
        // Init_View and setUpClicks so those can read them, and update_tags is known before
        // addTags decides whether to rebuild.
        Init_View();
        setUpClicks();
        addTags();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the same fields as onCreate so changes saved by another screen while this one
        // was paused show up here; views are not set up again.
        GetUserData();
        GetSettings();
        GetMeasureCount();
    }

    /**
     * Reads reminder and measurement preferences, with every switch on and a 9:00 reminder by
     * default; while reminders are enabled the alarm is registered again through Utility on every
     * create and resume.
     */
    public void GetSettings() {
        beepSound = mApplication.getSettingsUser().getBoolean("beepSound", true);
        autoStop = mApplication.getSettingsUser().getBoolean("autoStop", true);
        doNotify = mApplication.getSettingsUser().getBoolean("doNotify", true);
        hourNotify = mApplication.getSettingsUser().getInt("hourNotify", 9);
        minuteNotify = mApplication.getSettingsUser().getInt("minuteNotify", 0);
        if (doNotify) {
            Utility.setUpAlarm(this, hourNotify, minuteNotify);
        }
    }

    /**
     * Defaults describe a fresh install: a new, non-premium user with 7 measurements, ads shown
     * and tags pending an update. startDate stays empty until updateMeasureCount stores a
     * timestamp.
     */
    public void GetMeasureCount() {
        startDate = mApplication.getCountsUser().getString("last_update_date","");
        mCount = mApplication.getCountsUser().getInt("mCount",7);
        is_premium = mApplication.getCountsUser().getBoolean("is_premium",false);
        is_remove_ads = mApplication.getCountsUser().getBoolean("is_remove_ads",false);
        is_new_user = mApplication.getCountsUser().getBoolean("is_new_user",true);
        update_tags = mApplication.getCountsUser().getBoolean("update_tags",true);
    }

    public void GetUserData(){
        // Missing entries become empty strings, except the profile image, which defaults to
        // test.png so setProPic always has a file name to look for.
        userProfileImage = mApplication.getLoginUserData().getString("userProfileImage","test.png");
        userId = mApplication.getLoginUserData().getString("user_id","");
        userToken = mApplication.getLoginUserData().getString("user_token","");
        userBirthDate = mApplication.getLoginUserData().getString("user_BirthDate","");
        userName = mApplication.getLoginUserData().getString("userName","");
        userEmail = mApplication.getLoginUserData().getString("userEmail","");
        userWeight = mApplication.getLoginUserData().getString("userWeight","");
        userHeight = mApplication.getLoginUserData().getString("userHeight","");
        Log("USER_DATA", "userName - " + userName + "userEmail - " + userEmail);
    }

    public boolean isPremium() {
        // Reads the flag fresh from storage rather than trusting the cached field, and updates the
        // field as a side effect; the next two getters follow the same pattern.
        is_premium = mApplication.getCountsUser().getBoolean("is_premium", false);
        Log("IS_PREMIUM", "--" + is_premium);
        return is_premium;
    }

    public boolean isRemovedAds() {
        is_remove_ads = mApplication.getCountsUser().getBoolean("is_remove_ads", false);
        Log("IS_REMOVE_ADS", "--" + is_remove_ads);
        return is_remove_ads;
    }

    public int getRemainingCount() {
        mCount = mApplication.getCountsUser().getInt("mCount", 7);
        return mCount;
    }


    /**
     * Called from onCreate after the content view is set and the stored data is loaded.
     */
    public abstract void Init_View();

    public abstract void setUpClicks();

    /**
     * Return an Integer layout id or a View; see onCreate.
     */
    public abstract Object getContentView();

    /**
     * If the table has no tags (null or empty), it is cleared and the defaults from Utility are
     * inserted with flag 0, each model taking its array index as id. TagIcons must be at least as
     * long as TagArray, since both are indexed by the same i. In that case the returned list is
     * the one built here, not rows re-read from the database.
     */
    public ArrayList<Tag_Model> getTagData() {
        ArrayList<Tag_Model> list = helper.getAllTags();

        if (list == null || list.isEmpty()) {
            helper.deleteAllTag();
            list = new ArrayList<Tag_Model>();
            for (int i = 0; i < Utility.TagArray.length; i++) {
                Tag_Model model = new Tag_Model();
                model.setId(i);
                model.setIcon(Utility.TagIcons[i]);
                model.setLabel(Utility.TagArray[i]);
                list.add(model);
                helper.insertTags(Utility.TagIcons[i], Utility.TagArray[i], 0);
            }
        }
        return list;
    }

    public void addTags() {
        // Runs when the stored flag is still set (true by default) or the table is empty, so a
        // first run always seeds tags.
        if (update_tags || helper.getTagEntryCounts() == 0) {
            // Rebuild the default tags in the background, keeping the user's custom tags
            Single.<Boolean>create(emitter -> {
                // Custom tags are read before the delete so they survive it; defaults go back in
                // with flag 0, custom ones with Utility.addNewTagInt as icon and flag 1.
                ArrayList<String> tagList = helper.getAllCustomTags();
                helper.deleteAllTag();
                for (int i = 0; i < Utility.TagArray.length; i++) {
                    helper.insertTags(Utility.TagIcons[i], Utility.TagArray[i], 0);
                }

                if (!tagList.isEmpty()) {
                    for (int z = 0; z < tagList.size(); z++) {
                        helper.insertTags(Utility.addNewTagInt, tagList.get(z), 1);
                    }
                }
                emitter.onSuccess(true);
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<Boolean>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onSuccess(Boolean done) {
                    // Runs on the main thread once the background work succeeds; persisting false
                    // stops later onCreate calls from rebuilding again. On error the stored flag
                    // stays true, so the rebuild runs again on the next create.
                    update_tags = false;
                    mApplication.getCountsEditor().putBoolean("update_tags", update_tags);
                    mApplication.getCountsEditor().apply();
                }

                @Override
                public void onError(Throwable e) {
                    Log("ErrorWhileInsertTags", "---" + e.toString());
                }
            });
        }
    }

    /**
     * Cancels any toast this activity is still showing so messages don't queue, then shows the new
     * one for the long duration using the toast_layout view.
     */
    public void Toast(String message) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.toast_layout, null);
        AppCompatTextView toastText = view.findViewById(R.id.toast_text_);
        toastText.setText(String.format("%s", message));
        toast.setView(view);
        toast.show();
    }

    public void Log(String tag, String message) {
        Utility.Log(tag, message);
    }


    /**
     * Skipped while the activity is finishing. setContentView inflates the layout again on every
     * call, so a message line hidden by an earlier empty message is visible again; an empty
     * message hides it.
     */
    public void Show_Progress(String message) {
        if (!isFinishing()) {
            if (progressDialog == null) {
                progressDialog = new Dialog(BaseActivity.this);
                progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            }
            if (progressDialog != null) {
                progressDialog.setContentView(R.layout.progress_layout);
                ProgressBar progreess = progressDialog.findViewById(R.id.progressBar);
                progreess.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.colorPrimaryDark),
                        PorterDuff.Mode.SRC_IN);
                TextView progressMsg = progressDialog.findViewById(R.id.progress_Message);
                if ("".equalsIgnoreCase(message)) {
                    progressMsg.setVisibility(View.GONE);
                } else {
                    progressMsg.setText(message);
                }
                Window window = progressDialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawableResource(R.color.transparent);
                }
                progressDialog.setCancelable(false);
                progressDialog.show();
            }
        }
    }

    public void Hide_Progress() {
        // Uses isDestroyed, not isFinishing, so a finishing activity can still dismiss the dialog;
        // only a destroyed one skips it.
        if (!isDestroyed()) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * The layout is set again on each call, so the listeners are bound to fresh views: Buy
     * dismisses and opens GoPremium, and Cancel only dismisses. The window size is set after
     * show(), using the dp_280 width and the content's height.
     */
    public void Show_Dialog() {
        if (!isFinishing()) {
            if (premium_dialog == null) {
                premium_dialog = new Dialog(BaseActivity.this);
                premium_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            }
            if (premium_dialog.isShowing()) {
                premium_dialog.dismiss();
            }
            premium_dialog.setCancelable(false);
            premium_dialog.setTitle("");
            premium_dialog.setContentView(R.layout.buy_premium_dialog);
            final AppCompatTextView cancel = premium_dialog.findViewById(R.id.cancel_action);
            final AppCompatTextView buy = premium_dialog.findViewById(R.id.buy_action);
            buy.setOnClickListener(v -> {
                premium_dialog.dismiss();
                navigateToUpdatePremium();
            });
            cancel.setOnClickListener(v -> premium_dialog.dismiss());
            premium_dialog.show();
            Window window = premium_dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(R.color.transparent);
                window.setLayout((int) getResources().getDimension(R.dimen.dp_280), ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    protected void navigateToUpdatePremium() {
        // Request code 6193 lets a subclass's onActivityResult pick out the premium result; the
        // new screen slides up over a still current one.
        startActivityForResult( new Intent(this, GoPremium.class), 6193);
        overridePendingTransition(R.anim.push_up_in, R.anim.stable);
    }

    protected void navigateToCalmDownScreen(boolean needResult) {
        Intent intent = new Intent(this, CalmDownActivity.class);
        // With needResult the calm-down screen starts with request code 235, so the caller
        // receives its result.
        if (needResult) {
            startActivityForResult(intent, 235);
        } else {
            startActivity(intent);
        }
        overridePendingTransition(R.anim.push_up_in, R.anim.stable);
    }

    /**
     * Shows the shared alert with one OK button whose action depends on what: 0 ends the process
     * through System.exit, 1 only logs, 2 opens this app's system settings page, and any other
     * value just closes the dialog.
     */
    public void ShowDialog(String title, String message, int what) {
        if (!isFinishing()) {
            if (alert_dialog == null) {
                alert_dialog = new AlertDialog.Builder(BaseActivity.this).create();
            }
            if (alert_dialog.isShowing()) {
                alert_dialog.dismiss();
            }
            alert_dialog.setTitle(title);
            alert_dialog.setMessage(message);
            // setButton replaces the positive button's previous listener, so the reused dialog
            // always acts on the latest what.
            alert_dialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", (dialog, which) -> {
                dialog.dismiss();
                switch (what) {
                    case 0:
                        System.exit(0);
                        break;
                    case 1:
                        Log("Selection", "case1");
                        break;
                    case 2:
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
            });
            alert_dialog.show();
            Window window = alert_dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(R.drawable.progress_background);
                window.setLayout((int) BaseActivity.this.getResources().getDimension(R.dimen.dp_280), ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    /**
     * Fades the view between half and full opacity and back again without end, until
     * cancelAnimation is called on the same view.
     */
    public void blinkAnim(View button, int duration) {
        Animation anim = new AlphaAnimation(0.5f, 1.0f);
        anim.setDuration(duration); //You can manage the time of the blink with this parameter
        anim.setRepeatMode(Animation.REVERSE);
        anim.setRepeatCount(Animation.INFINITE);
        button.startAnimation(anim);
    }


    public ObjectAnimator myAnim(View button) {
        // Creates an animation that scales up a view to 25% larger.
        PropertyValuesHolder scaleXHolder = PropertyValuesHolder.ofFloat("scaleX", 1.25f);
        PropertyValuesHolder scaleYHolder = PropertyValuesHolder.ofFloat("scaleY", 1.25f);
        // Use the holders to create an animator.
        ObjectAnimator objAnim = ObjectAnimator.ofPropertyValuesHolder (
                button,scaleXHolder,scaleYHolder);
        // Returned unstarted, so the caller must call start(); each half cycle lasts 5 seconds and
        // the scale reverses back and forth endlessly.
        objAnim.setDuration(5000L);
        objAnim.setRepeatMode(Animation.REVERSE);
        objAnim.setRepeatCount(Animation.INFINITE);
        return objAnim;
    }

    public void cancelAnimation(View button) {
        // Only stops an Animation attached to the view, such as blinkAnim's; an ObjectAnimator
        // from myAnim is not attached this way.
        if (button.getAnimation()==null)return;
        button.getAnimation().cancel();
    }

    public void updateRemoveAds(){
        // Persists the remove-ads purchase, then re-reads the counts so the cached flags change at
        // once.
        mApplication.getCountsEditor().putBoolean("is_remove_ads", true);
        mApplication.getCountsEditor().apply();
        GetMeasureCount();
    }
    public void updatePremium(){
        // Buying premium also removes ads and sets the count to 100. These two puts get no apply
        // here; the apply in updateMeasureCount follows.
        mApplication.getCountsEditor().putBoolean("is_premium", true);
        mApplication.getCountsEditor().putBoolean("is_remove_ads", true);
        updateMeasureCount(100);
    }

    /**
     * Stores the count together with the current time in milliseconds, as text, under
     * last_update_date, which GetMeasureCount loads into startDate. The parameter shadows the
     * field, so the field only changes through that reload.
     */
    public void updateMeasureCount(int mCount){
        mApplication.getCountsEditor().putString("last_update_date", String.valueOf(System.currentTimeMillis()));
        mApplication.getCountsEditor().putInt("mCount", mCount);
        mApplication.getCountsEditor().apply();
        GetMeasureCount();

    }

    public void setProPic(CustomCircleImageView profileImage) {
        // Looks for the stored file name in the HBProfile folder under Constants.FolderPath; if
        // the file is missing, the view keeps whatever image it already had.
        File PfilePath = new File(Constants.FolderPath + "HBProfile/" + userProfileImage);
        if (PfilePath.exists()) {
            Uri URi = Uri.fromFile(PfilePath);
            profileImage.invalidate();
            profileImage.setImageURI(URi);
            profileImage.invalidate();
        }
    }

    protected void updateGoogleFitSync(boolean value) {
        // Saves the Google Fit sync choice; isGoogleFitSync reads this key straight from storage,
        // off by default.
        mApplication.getSettingsUserEditor().putBoolean("syncToGoogleFit", value);
        mApplication.getSettingsUserEditor().apply();
        GetSettings();
    }

    protected boolean isGoogleFitSync() {
        return mApplication.getSettingsUser().getBoolean("syncToGoogleFit", false);
    }

    protected boolean isNotPremiumNorRemoveAds() {
        // True unless both cached flags are set; updatePremium sets both, but updateRemoveAds sets
        // only one, so after a remove-ads purchase alone this still returns true.
        return (!is_premium || !is_remove_ads);
    }

    protected void navigateToUserProfileScreen() {
        Intent intentForProfile = new Intent();
        // Only when both token and id are empty is the user sent to social login; if either is
        // present the profile settings screen opens.
        if (TextUtils.isEmpty(userToken) && TextUtils.isEmpty(userId)) {
            intentForProfile.setClass(this, SocialLoginActivity.class);
        } else {
            intentForProfile.setClass(this, UserProfileSettings.class);
        }
        startActivity(intentForProfile);
        overridePendingTransition(R.anim.push_up_in, R.anim.stable);
    }
}
