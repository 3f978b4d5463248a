/*
 * Runs a screen where the user edits name, email, birth date, weight and height, and replaces the
 * profile picture. Setup builds a date picker from the stored birth date and fills the fields.
 * Saving checks the fields in order, sends a PUT to the user-profile edit endpoint, and on a
 * "success" status writes the returned values into the login preferences before closing. The
 * picture goes through two activity results. The picked image is saved to disk and handed to a
 * crop activity, then the cropped bitmap is saved and its file name is stored under
 * "userProfileImage".
 */
package com.garlelio.hrm;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.garlelio.hrm.apicall.OnResponseListener;
import com.garlelio.hrm.apicall.SaveImageAsync;
import com.garlelio.hrm.constants.Constants;
import com.garlelio.hrm.customviews.CustomImagePicker;
import com.garlelio.hrm.customviews.Utility;
import com.garlelio.hrm.databinding.UserProfileSettingsActivityBinding;
import com.garlelio.hrm.pojoclasses.LoginPojo;
import com.garlelio.hrm.pojoclasses.UserProfilePojo;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public class UserProfileSettings extends BaseActivity {

    UserProfileSettingsActivityBinding mBinding;
    Calendar newCalendar;
    DatePickerDialog BirthDateDialog;
    SimpleDateFormat dateFormatter;
    int userBDate, userBMonth, userBYear;

    @Override
    public Object getContentView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.user_profile_settings_activity);
        return mBinding.getRoot();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // The picker starts at today unless a stored date splits on "-" into at least three parts.
        // For example, "1990-04-15" becomes set(1990, 3, 15), because Calendar months are
        // zero-based. A part that is not numeric makes parseInt throw NumberFormatException.
        newCalendar = Calendar.getInstance();
        dateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

        if (!TextUtils.isEmpty(userBirthDate)) {
            String[] BDate = userBirthDate.split("-");
            if (BDate.length > 2) {
                newCalendar.set(Integer.parseInt(BDate[0]), (Integer.parseInt(BDate[1]) - 1), Integer.parseInt(BDate[2]));
            }
        }
        // The callback formats the picked date with the same yyyy-MM-dd pattern that was parsed
        // above, so the text later sent as birth_date keeps that shape. newDate keeps the current
        // time of day, but the formatter drops it.
        BirthDateDialog = new DatePickerDialog(this, R.style.DialogTheme, (view, year, monthOfYear, dayOfMonth) -> {
            Calendar newDate = Calendar.getInstance();
            newDate.set(year, monthOfYear, dayOfMonth);
            userBDate = dayOfMonth;
            userBMonth = monthOfYear;
            userBYear = year;
            mBinding.userDOBEt.setText(dateFormatter.format(newDate.getTime()));
        }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));
        // Runs after the dialog is built. The DOB text is only set here when a stored date exists,
        // and picking a date later overwrites it.
        setUpData();
    }

    private void setUpData() {
        setProPic(mBinding.userImage);
        mBinding.userNameEt.setText(userName);
        mBinding.userEmailEt.setText(userEmail);
        mBinding.userWeightEt.setText(userWeight);
        mBinding.userHeightEt.setText(userHeight);
        if (!TextUtils.isEmpty(userBirthDate)) {
            mBinding.userDOBEt.setText(userBirthDate);
        }
    }

    @Override
    public void Init_View() {

    }

    @Override
    public void setUpClicks() {
        mBinding.backArrow.setOnClickListener(view -> onBackPressed());
        mBinding.saveProf.setOnClickListener(view -> saveUserData());

        mBinding.userDOBEt.setOnClickListener(v -> {
            // Hides the soft keyboard before the date dialog opens, so the keyboard does not stay
            // over it.
            Utility.Hide_Soft_KeyBoard(this);
            BirthDateDialog.show();
        });
    }

    /**
     * Checks the fields in screen order, and the first empty or malformed one shows its own toast
     * and stops the save. Each value is trimmed first, so whitespace-only input counts as empty.
     * Weight and height are only checked for emptiness.
     */
    private void saveUserData() {
        if (TextUtils.isEmpty(String.valueOf(mBinding.userNameEt.getText()).trim())) {
            Toast("Please enter your name");
            return;
        }
        if (TextUtils.isEmpty(String.valueOf(mBinding.userEmailEt.getText()).trim())
                || !Patterns.EMAIL_ADDRESS.matcher(String.valueOf(mBinding.userEmailEt.getText()).trim()).matches()) {
            Toast("Please enter valid Email id");
            return;
        }
        if (TextUtils.isEmpty(String.valueOf(mBinding.userDOBEt.getText()).trim())) {
            Toast("Please select Date of Birth");
            return;
        }
        if (TextUtils.isEmpty(String.valueOf(mBinding.userWeightEt.getText()).trim())) {
            Toast("Please enter your weight");
            return;
        }
        if (TextUtils.isEmpty(String.valueOf(mBinding.userHeightEt.getText()).trim())) {
            Toast("Please enter your height");
            return;
        }
        UpdateUserData();
    }

    @Override
    public void onBackPressed() {
        finish();
        // Every exit from this screen goes through here, including the one after a successful
        // save, so it always closes with the push-down animation.
        overridePendingTransition(R.anim.stable, R.anim.push_down_out);
    }

//------------------PROFILE IMAGE-------------------------------------------------------

    File imagePathToDelete;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 234 is the picker result. The image is saved and then sent to crop, and the crop
            // comes back as 135. The progress shown here is hidden in the 135 branch, on a failed
            // save, or when the crop is cancelled.
            if (requestCode == 234) {
                Show_Progress("");
                // getImageFromResult receives the activity, resultCode and data; what it decodes
                // is decided inside CustomImagePicker.
                Bitmap ModifiedBmp = CustomImagePicker.getImageFromResult(UserProfileSettings.this, resultCode, data);
                // The name is "HbProfile_.png" plus the current milliseconds plus ".png". For
                // example, 1000 ms gives "HbProfile_.png1000.png".
                final String path_img = "HbProfile_" + ".png" + System.currentTimeMillis() + ".png";
                new SaveImageAsync(UserProfileSettings.this, ModifiedBmp, (Constants.FolderPath + "HBProfile/"), path_img, new OnResponseListener() {
                    @Override
                    public void onSuccess(String modifiedPath, HashMap<String, String> mapData) {
                        // Cropping starts only after the save succeeds, because the crop intent
                        // needs the file on disk to build its content URI.
                        CropImageResult(path_img);
                    }

                    @Override
                    public void onError(String errorMsg) {
                        Hide_Progress();
                        Toast(getString(R.string.message_something_went_wrong));
                    }
                }).execute();
            }

            if (requestCode == 135) {
                File mFile = new File(Constants.FolderPath + "HBProfile/");
                // Utility.DeleteAllFilesOfFolder is given the HBProfile folder before the cropped
                // bitmap is saved there, so it runs ahead of the new file being written.
                Utility.DeleteAllFilesOfFolder(mFile);
                Bundle extras = data.getExtras();
                // The crop returns its bitmap under the "data" extra because CropImageResult sets
                // return-data to true. requireNonNull throws if the result carries no extras.
                Bitmap ImgBmp = Objects.requireNonNull(extras).getParcelable("data");
                final String path_img = "HbProfile_" + ".png" + System.currentTimeMillis() + ".png";
                new SaveImageAsync(this, ImgBmp, (Constants.FolderPath + "HBProfile/"), path_img, new OnResponseListener() {
                    @Override
                    public void onSuccess(String modifiedPath, HashMap<String, String> mapData) {
                        // Only the file name is stored, without the folder. The preference is
                        // applied before GetUserData and setProPic run.
                        mApplication.getLoginUserEditor().putString("userProfileImage", path_img);
                        mApplication.getLoginUserEditor().apply();
                        GetUserData();
                        setProPic(mBinding.userImage);
                        Hide_Progress();
                    }

                    @Override
                    public void onError(String errorMsg) {
                        Hide_Progress();
                        Toast(getString(R.string.message_something_went_wrong));
                    }
                }).execute();
            }
        } else {
            // Any non-OK result, such as a cancelled picker or crop, ends up here and clears the
            // progress left by the 234 branch.
            Hide_Progress();
        }

    }

    private void CropImageResult(String path_img) {
        Intent cropIntent = new Intent("com.android.camera.action.CROP");
        // getUriForFile needs the authority to match a FileProvider declared in the app, and the
        // file to lie inside that provider's configured paths. Otherwise it throws
        // IllegalArgumentException. The same File is also kept in imagePathToDelete.
        Uri contentUri = FileProvider.getUriForFile(UserProfileSettings.this,
                "com.garlelio.hrm.provider", (imagePathToDelete = new File(Constants.FolderPath + "HBProfile/" + path_img)));
        cropIntent.setData(contentUri);
        // These extras ask for a square crop scaled to 300x300 pixels and returned as a bitmap in
        // the result extras.
        cropIntent.putExtra("crop", "true");
        cropIntent.putExtra("aspectX", 1);
        cropIntent.putExtra("aspectY", 1);
        cropIntent.putExtra("outputX", 300);
        cropIntent.putExtra("outputY", 300);
        cropIntent.putExtra("noFaceDetection", true);
        cropIntent.putExtra("return-data", true);
        // Grants the crop activity read access to the content URI, since it runs outside this
        // app's file permissions.
        cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(cropIntent, 135);
    }

    //---------------------UPDATE USER DATA------------------------------------------------------

    private void UpdateUserData() {

        // The progress stays up until ParseResponse or the error callback hides it.
        Show_Progress("");
        Utility.Log("UPDATE_USER_DATA", "-----CALLED");

        // Email is validated but not put in the request; it is stored locally from the field only
        // after a successful save. Gender and both units are fixed values.
        Map<String, String> param = new HashMap<>();
        param.put("first_name", String.valueOf(mBinding.userNameEt.getText()).trim());
        param.put("weight", String.valueOf(mBinding.userWeightEt.getText()).trim());
        param.put("height", String.valueOf(mBinding.userHeightEt.getText()).trim());
        param.put("birth_date", String.valueOf(mBinding.userDOBEt.getText()).trim());
        param.put("gender", "m");
        param.put("weight_unit", "lbs");
        param.put("height_unit", "cm");

        // The request goes to BASE_URL + "user-profile/edit/" + userId. The Authorization header
        // below uses the "Token <value>" scheme.
        String url = MyApplication.BASE_URL + "user-profile/edit/" + userId;

        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Token " + userToken);
        headers.put("Accept", "application/json");
        headers.put("Content-Type", "application/json");

        AndroidNetworking.put(url)
                .addHeaders(headers)
                .addBodyParameter(param)
                .setPriority(Priority.MEDIUM)
                .build().getAsString(new StringRequestListener() {
            @Override
            public void onResponse(String response) {
                Utility.Log("Success", "--" + response);
                ParseResponse(response);
            }

            @Override
            public void onError(ANError error) {
                Hide_Progress();
                Utility.Log("ErrorData", "--" + error.getErrorBody());
                Utility.Toast(getApplicationContext(), getString(R.string.message_something_went_wrong));
            }
        });
    }

    private void ParseResponse(String rsp) {
        // Hides progress before parsing, so it is cleared whether or not the status is "success".
        Hide_Progress();

        LoginPojo mData = mApplication.getGson().fromJson(rsp, LoginPojo.class);

        // A missing status reads as null, and equalsIgnoreCase then returns false, so that case
        // takes the error toast.
        if ("success".equalsIgnoreCase(mData.getStatus())) {
            UserProfilePojo pojo = mData.getData();
            // Stored values come from the server response, except email, which is taken from the
            // field. apply() writes them all in one batch.
            mApplication.getLoginUserEditor().putString("user_id", pojo.getId());
            mApplication.getLoginUserEditor().putString("userName", pojo.getName());
            mApplication.getLoginUserEditor().putString("userEmail", String.valueOf(mBinding.userEmailEt.getText()).trim());
            mApplication.getLoginUserEditor().putString("userWeight", pojo.getWeight());
            mApplication.getLoginUserEditor().putString("userHeight", pojo.getHeight());
            mApplication.getLoginUserEditor().putString("user_BirthDate", pojo.getBirthDate());
            mApplication.getLoginUserEditor().apply();

            Toast(mData.getMessage());
            // Calls GetUserData and then leaves the screen through onBackPressed, using the same
            // exit animation as the back arrow.
            GetUserData();
            this.onBackPressed();
        } else Toast(getString(R.string.message_something_went_wrong));
    }

}
