/*
 * Static helpers used across the app: permission prompts, folder handling, date-string conversion,
 * tag JSON parsing, a weekly measurement allowance, a live line chart, alarms, WorkManager
 * reminders, ads and Base64 bitmaps. Most methods stand alone, but some depend on each other. The
 * display string from getDateTime is the input format that getGraphDate, getGraphDay and
 * getGraphMonth parse back. initGraph installs the LineData that addData appends to. Each alarm
 * setter shares a request code with its cancel method (789 for the daily alarm, id plus 1500 for
 * refills), so a cancel finds the alarm that was set earlier.
 */
package com.garlelio.hrm.customviews;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.work.Data;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.garlelio.hrm.AlarmReceiver;
import com.garlelio.hrm.BaseActivity;
import com.garlelio.hrm.R;
import com.garlelio.hrm.constants.Constants;
import com.garlelio.hrm.medication.WorkerReminderReceiver;
import com.garlelio.hrm.pojoclasses.MedicationTimePojo;
import com.garlelio.hrm.pojoclasses.Tag_Model;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Utility {
    public static void Toast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Does nothing when no view in the activity has focus, because the window token is taken from
     * the focused view.
     */
    public static void Hide_Soft_KeyBoard(Activity activity) {
        if (activity.getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Returns true at once below API 23, where permissions are granted at install. Otherwise it
     * shows a non-cancelable dialog and returns false without waiting. The request result arrives
     * later in the activity's permission callback under request code 123. The context must be an
     * Activity for the cast in the button handler.
     */
    public static boolean checkStoragePermission(Context mContext) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int result = ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (result == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setCancelable(false);
                builder.setTitle("Allow access");
                builder.setMessage("To download/upload media, allow " + mContext.getResources().getString(R.string.app_name) + " to access your photos, media and files.");
                builder.setPositiveButton(android.R.string.yes, (dialogInterface, i) -> ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 123));
                AlertDialog dialog = builder.create();
                dialog.show();
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * Builds a full-screen, non-cancelable dialog but does not show it, so the caller shows and
     * dismisses it. The layout must contain allowButton. Tapping it asks for the camera with
     * request code 102 and leaves the dialog open.
     */
    public static Dialog showCamPermissionDialog(Context context) {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.camera_permission_view);
        dialog.setCancelable(false);
        AppCompatTextView buttonAction = dialog.findViewById(R.id.allowButton);
        buttonAction.setOnClickListener(v -> {
            ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.CAMERA}, 102);
        });
        return dialog;
    }

    /**
     * Only reports the permission state and never prompts. Below API 23 the answer is always true.
     */
    public static boolean checkCameraPermission(Context mContext) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int result = ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA);
            return result == PackageManager.PERMISSION_GRANTED;
        } else
            return true;
    }

    /**
     * The path is a plain concatenation of Constants.FolderPath and the name, with no separator
     * added between them. mkdirs also creates any missing parent folders.
     */
    public static void createFolder(String folderName) {
        String directoryPath = Constants.FolderPath + folderName;
        File file = new File(directoryPath);
        if (!file.exists()) {
            boolean success = file.mkdirs();
            if (!success) {
                Utility.Log("Create File", directoryPath + " can't be created.");
            } else {
                Utility.Log("Create File", directoryPath + " can be created.");
            }
        } else {
            Utility.Log("Create File", directoryPath + " already exits.");
        }
    }

    /**
     * Has an empty body, so every Utility.Log call in this class produces no output and only its
     * argument strings are built.
     */
    public static void Log(String Tag, String Msg) {
    }

    public static void log(String Msg) {
    }

    /**
     * An instance method, unlike the rest of the class, so it needs a Utility object. Both a file
     * and a directory at the path count as existing.
     */
    public boolean check_File_Exist(String path) {
        File file = new File(path);
        if (file.exists())
            return true;
        else
            return false;

    }

    /**
     * Deletes only the direct children of the folder and keeps the folder itself. A child that is
     * a directory still holding files stays, because File.delete fails on a non-empty directory.
     */
    public static void DeleteAllFilesOfFolder(File dir) {
        if (dir.isDirectory()) {
            File[] children = dir.listFiles();
            for (File child : children) {
                boolean isFileDeleted = child.delete();
                Log("DeleteFile", "--" + isFileDeleted);
            }
        }
    }

    /**
     * Expects epoch milliseconds as text. A non-numeric string throws NumberFormatException, which
     * the catch turns into "". The output pattern is the one the graph helpers below parse.
     */
    public static String getDateTime(String timeStamp) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(Long.parseLong(timeStamp));
            SimpleDateFormat dateTimeFormat = new SimpleDateFormat("MMM dd yyyy, hh:mm:ss a", Locale.getDefault());
            return dateTimeFormat.format(calendar.getTime());
        } catch (Exception e) {
            Log("Exception_Time", "--" + e.getMessage());
            return "";
        }
    }

    /**
     * Reduces a getDateTime string to its hour for chart labels, for example a time of 02:15:30 PM
     * gives "2 PM". Month and AM/PM names follow the default locale, so parsing only works for
     * strings made under the same locale. Any failure yields "".
     */
    public static String getGraphDate(String dateTime) {
        try {
            DateFormat dateFormat = new SimpleDateFormat("MMM dd yyyy, hh:mm:ss a", Locale.getDefault());
            DateFormat dateTimeFormat = new SimpleDateFormat("h a", Locale.getDefault());
            return dateTimeFormat.format(dateFormat.parse(dateTime)).toUpperCase();
        } catch (Exception e) {
            Log("Exception_Time", "--" + e.getMessage());
            return "";
        }
    }

    /**
     * The flag selects the input pattern. Database strings already lack a time and are cut to
     * month and day. Other strings are full getDateTime values and are cut to month, day and year.
     */
    public static String getGraphMonth(String date_time, boolean isformDataBase) {
        try {
            DateFormat dateFormat;
            DateFormat dateTimeFormat;
            if (isformDataBase) {
                dateFormat = new SimpleDateFormat("MMM dd yyyy", Locale.getDefault());
                dateTimeFormat = new SimpleDateFormat("MMM dd", Locale.getDefault());
            } else {
                dateFormat = new SimpleDateFormat("MMM dd yyyy, hh:mm:ss a", Locale.getDefault());
                dateTimeFormat = new SimpleDateFormat("MMM dd yyyy", Locale.getDefault());
            }
            return dateTimeFormat.format(dateFormat.parse(date_time));
        } catch (Exception e) {
            Log("Exception_Time", "--" + e.getMessage());
            return "";
        }
    }

    /**
     * Returns the full weekday name in the default locale, or "" when the string does not match
     * the getDateTime pattern.
     */
    public static String getGraphDay(String dateTime) {
        try {
            DateFormat dateFormat = new SimpleDateFormat("MMM dd yyyy, hh:mm:ss a", Locale.getDefault());
            DateFormat dateTimeFormat = new SimpleDateFormat("EEEE", Locale.getDefault());
            return dateTimeFormat.format(dateFormat.parse(dateTime));
        } catch (Exception e) {
            Log("Exception_Time", "--" + e.getMessage());
            return "";
        }
    }



    /**
     * Joins the TName of each object with ", ", so tags Home and Work give "Home, Work". An empty
     * array, malformed JSON or any object without TName returns "", discarding names already
     * collected.
     */
    public static String getTagsNameFromJsonArray(String jsonData) {
        try {
            JSONArray jsonArray = new JSONArray(jsonData);
            if (jsonArray.length() > 0) {
                StringBuilder stringBuilder = new StringBuilder();
                String delimiter = "";
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    stringBuilder.append(delimiter);
                    stringBuilder.append(jsonObject.getString("TName"));
                    delimiter = ", ";
                }
                Utility.Log("SB", "--" + stringBuilder.toString().trim());
                return stringBuilder.toString().trim();
            } else {
                return "";
            }
        } catch (JSONException e) {
            Utility.Log("JSONException", "---" + e.getMessage());
            return "";
        }
    }

    /**
     * Unlike the joined version, a JSONException here keeps the names gathered before the failing
     * element. Malformed JSON gives an empty list.
     */
    public static List<String> getTagsArrayFromJsonArray(String jsonData) {
        List<String> list = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(jsonData);
            if (jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    list.add(jsonObject.getString("TName"));
                }
            }
        } catch (JSONException e) {
            Utility.Log("JSONException", "---" + e.getMessage());
        }
        return list;
    }

    /**
     * Each element needs TId, TName and TIcon. A missing key stops the loop and returns the tags
     * built so far. TId is read as a string and parsed, so a non-numeric id throws
     * NumberFormatException, which the JSONException catch does not handle.
     */
    public static ArrayList<Tag_Model> getTagsFromJsonArray(String jsonData) {
        ArrayList<Tag_Model> tagsList = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(jsonData);
            if (jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    Tag_Model tagModel = new Tag_Model();
                    tagModel.setId(Integer.parseInt(jsonObject.getString("TId")));
                    tagModel.setLabel(jsonObject.getString("TName"));
                    tagModel.setIcon(jsonObject.getString("TIcon"));
                    tagsList.add(tagModel);
                }
                Utility.Log("getTagsFromJsonArray", "--" + tagsList.size());
            }
        } catch (JSONException e) {
            Utility.Log("JSONException", "---" + e.getMessage());
        }
        return tagsList;
    }

    /**
     * Decides when the free measurement allowance is reset. Premium users are set to 100 on every
     * call. Free users are set to 7 when no reset date is stored, or when more than 6 whole days
     * have passed since the stored milliseconds. The return value is read from the same
     * preferences file after any update call, and defaults to 7.
     */
    public static int check_Date_Update_Count(Activity activity) {
        SharedPreferences sharedPreferences = activity.getSharedPreferences("User_Measure_Count", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.apply();
        String lastUpdateDate = sharedPreferences.getString("last_update_date", "");
        BaseActivity baseActivity = (BaseActivity) activity;
        if (baseActivity.isPremium()) {
            baseActivity.updateMeasureCount(100);
        } else if (!TextUtils.isEmpty(lastUpdateDate)) {
            Calendar calendar = Calendar.getInstance();
            long endDate = calendar.getTimeInMillis();
            long difference = 0;
            if (lastUpdateDate != null)
                difference = endDate - Long.parseLong(lastUpdateDate);
            Utility.Log("startDate : ", lastUpdateDate + "endDate : " + endDate + "Difference : " + difference);
            // Integer division counts whole days only. 604,800,000 ms is 7 days, which passes the
            // check. 6.9 days truncates to 6, which does not.
            long days = difference / (24 * 60 * 60 * 1000);
            if (days > 6) {
                Utility.Log("Date", "--" + days);
                baseActivity.updateMeasureCount(7);
            }
        } else {
            baseActivity.updateMeasureCount(7);
        }

        return sharedPreferences.getInt("mCount", 7);
    }

    /**
     * Applies the same more-than-6-whole-days rule to two millisecond instants, with time1 as the
     * earlier one. A negative difference always gives false.
     */
    public static boolean DateDifferenceExample(long time1, long time2) {  //1000l=1 second
        long difference = time2 - time1;

        long seconds = difference / 1000;
        long minutes = difference / (60 * 1000);
        long hours = difference / (60 * 60 * 1000);
        long days = difference / (24 * 60 * 60 * 1000);

        Utility.Log("In milliseconds: ", "--" + difference + " milliseconds.");
        Utility.Log("In seconds: ", "--" + seconds + " seconds.");
        Utility.Log("In minutes: ", "--" + minutes + " minutes.");
        Utility.Log("In hours: ", "--" + hours + " hours.");
        Utility.Log("In days: ", "--" + days + " days.");
        return days > 6;
    }

    /**
     * TagArray and TagIcons are parallel, with 8 entries each, so the label at an index uses the
     * drawable name at the same index.
     */
    public static String[] TagArray = {"Just Wakeup", "Before Bed", "Exercising", "Post Workout", "Resting", "Home", "Work", "Tired"};
    public static String[] TagIcons = {"weakup_tag", "bed_tag", "exercise_tag", "post_workout", "resting_tag", "home_tag", "office_tag", "tired_tag"};
    public static String addNewTagString = "Add New Tag";
    public static String addNewTagInt = "add_new_tag";

    /**
     * Sets up a bare chart with no legend, labels, grid lines or description, and zero viewport
     * offsets so the line fills the view. The empty LineData set at the end is what addData reads,
     * so this must run before addData.
     */
    public static void initGraph(LineChart mChart) {
        mChart.getDescription().setEnabled(false);
        mChart.setTouchEnabled(true);
        mChart.setDragDecelerationFrictionCoef(0.9f);
        mChart.setDragEnabled(true);
        mChart.setScaleEnabled(true);
        mChart.setDrawGridBackground(false);
        mChart.setHighlightPerDragEnabled(true);
        mChart.setBackgroundColor(Color.TRANSPARENT);

        mChart.setViewPortOffsets(0f, 0f, 0f, 0f);
        Legend l = mChart.getLegend();
        l.setEnabled(false);

        XAxis xAxis = mChart.getXAxis();
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(false);
        xAxis.setAxisMinimum(5f);

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawGridLines(false);
        leftAxis.setDrawLabels(false);
        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(false);

        mChart.setData(new LineData());
        mChart.invalidate();
    }

    /**
     * Creates the data set on first use and appends the value at x equal to the current entry
     * count, so points sit one unit apart in arrival order. The visible window is fixed at 40
     * x-units, and zoom gestures are turned off after each addition.
     */
    public static void addData(LineChart mChart, int num) {
        LineData data = mChart.getData();
        ILineDataSet set = data.getDataSetByIndex(0);
        if (set == null) {
            set = createSet();
            data.addDataSet(set);
        }
        data.addEntry(new Entry(set.getEntryCount(), num), 0);
        data.notifyDataChanged();
        mChart.setData(data);
        mChart.postInvalidate();
        mChart.setVisibleXRangeMaximum(40f);
        mChart.setVisibleXRangeMinimum(40f);
        mChart.setPinchZoom(false);
        mChart.setDoubleTapToZoomEnabled(false);
    }

    /**
     * Starts with a null entry list that addData fills. Value text and highlight are transparent,
     * so only the line and its 1-pixel circles show.
     */
    public static LineDataSet createSet() {
        LineDataSet set = new LineDataSet(null, "DataSet 1");
        set.setLineWidth(2f);
        set.setColor(Color.parseColor("#ff6180"));
        set.setDrawCircles(true);
        set.setCircleRadius(1f);
        set.setCircleColor(Color.parseColor("#ff6180"));
        set.setMode(LineDataSet.Mode.LINEAR);
        set.setHighLightColor(Color.TRANSPARENT);
        set.setValueTextColor(Color.TRANSPARENT);
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        set.setDrawCircleHole(false);
        return set;
    }

    /**
     * Schedules a one-shot wakeup at the given hour and minute, for today or tomorrow. Request
     * code 789 with FLAG_UPDATE_CURRENT means each call replaces the previous daily alarm rather
     * than adding another.
     */
    public static void setUpAlarm(Context context, int Hr, int Min) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, AlarmReceiver.class);
        intent.putExtra("notification_create_for", 1);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 789, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        Calendar currentTime = Calendar.getInstance();
        Calendar alarm_time = Calendar.getInstance();
        alarm_time.setTimeZone(TimeZone.getDefault());
        alarm_time.set(Calendar.HOUR_OF_DAY, Hr);
        alarm_time.set(Calendar.MINUTE, Min);
        alarm_time.set(Calendar.SECOND, 0);
        alarm_time.set(Calendar.MILLISECOND, 0);
        // Seconds are zeroed first, so a 07:00 alarm requested at 07:00:30, or at 22:00, moves to
        // 07:00 tomorrow.
        if (alarm_time.before(currentTime)) {
            alarm_time.add(Calendar.DAY_OF_MONTH, 1);
        }
        am.set(AlarmManager.RTC_WAKEUP, alarm_time.getTimeInMillis(), pendingIntent);
        Utility.Log("AlarmSet", System.currentTimeMillis() + "---" + alarm_time.getTimeInMillis());
    }

    /**
     * Fractional days are truncated and anything under one day becomes one. For example, 2.7 days
     * gives a 09:00 alarm two days from today, and 0.4 gives 09:00 tomorrow. The request code is
     * the id plus 1500, so id 5 uses 1505 and each medicine keeps its own alarm.
     */
    public static void setReFillMedicineAlarm(Context context, double f_days, String pillName,int reqAlarmId) {
        int final_days;
        if (f_days < 1)
            final_days = 1;
        else
            final_days = (int) f_days;
        int reqCode = reqAlarmId + 1500;
        log("Days: final -- " + final_days + "-- reqCode --" + reqCode);
        Calendar alarm_time = Calendar.getInstance();
        alarm_time.setTimeZone(TimeZone.getDefault());
        alarm_time.add(Calendar.DATE, final_days);
        alarm_time.set(Calendar.HOUR_OF_DAY, 9);
        alarm_time.set(Calendar.MINUTE, 0);
        alarm_time.set(Calendar.SECOND, 0);
        alarm_time.set(Calendar.MILLISECOND, 0);

        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, AlarmReceiver.class);
        intent.putExtra("notification_create_for", 2);
        intent.putExtra("pill_name", pillName);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, reqCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        try {
            if (am != null) {
                // Removes any alarm already registered under this request code before the new time
                // is set, so a medicine never has two refill alarms.
                am.cancel(pendingIntent);
                log("Days: Alarm Cancel Called");
            }
        } catch (Exception e) {
            log("Error Remove Alarm -- " + e.toString());
        }
        if (am != null)
            am.set(AlarmManager.RTC_WAKEUP, alarm_time.getTimeInMillis(), pendingIntent);
        Utility.Log("Days: -Time- ", reqAlarmId + "---" + alarm_time.getTimeInMillis());
    }

    /**
     * The intent carries no extras, but PendingIntent matching ignores extras, so the same id plus
     * 1500 code finds the alarm set by setReFillMedicineAlarm.
     */
    public static void cancelReFillStockAlarm(Context context, int reqAlarmId) {
        int reqCode = reqAlarmId+1500;
        try {
            AlarmManager an_am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            PendingIntent pen_int = PendingIntent.getBroadcast(context, reqCode, new Intent(context, AlarmReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT);
            if (an_am != null) {
                an_am.cancel(pen_int);
                log("Days: Alarm Cancel Called");
            }
        } catch (Exception e) {
            Utility.log("Error Remove Alarm -- " + e.toString());
        }
    }

    /**
     * Matches the daily alarm from setUpAlarm through the shared request code 789 and the same
     * receiver class.
     */
    public static void cancelDailyAlarm(Context context) {
        AlarmManager an_am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent pen_int = PendingIntent.getBroadcast(context, 789, new Intent(context, AlarmReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT);
        if (an_am != null) {
            an_am.cancel(pen_int);
        }
    }

    /**
     * Opens the store page for the package on either Google Play or Amazon. When no app handles
     * the link, it shows a toast through BaseActivity, so the activity must be one.
     */
    public static void goToMyApp(Activity activity, boolean isGooglePlay, String appPackage) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse((isGooglePlay ? "http://play.google.com/store/apps/details?id=" : "http://www.amazon.com/gp/mas/dl/android?p=") + appPackage)));
        } catch (ActivityNotFoundException anfe) {
            ((BaseActivity) activity).Toast("You don't have any app that can open this link");
        }
    }

    /**
     * Reports false when there is no active network, and otherwise whether the active network is
     * connected.
     */
    public static boolean isInternetAvailable(Context mContext) {
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm.getActiveNetworkInfo() != null)
            return cm.getActiveNetworkInfo().isConnected();
        else
            return false;
    }

    /**
     * Returns an unbuilt builder whose AdMob extras cap ad content at rating G and mark the
     * request as not for users under the age of consent. The caller adds its own settings and
     * calls build.
     */
    public static AdRequest.Builder initAdRequest() {
        AdRequest.Builder builder = new AdRequest.Builder();
        Bundle extras = new Bundle();
        extras.putBoolean("tag_for_under_age_of_consent", false);
        extras.putString("max_ad_content_rating", "G");
        builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        return builder;
    }

    /**
     * Sets the same extras as initAdRequest. Each call returns a fresh builder, so callers never
     * share one.
     */
    public static AdRequest.Builder initAdRequestInterstitial() {
        AdRequest.Builder builder = new AdRequest.Builder();
        Bundle extras = new Bundle();
        extras.putBoolean("tag_for_under_age_of_consent", false);
        extras.putString("max_ad_content_rating", "G");
        builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        return builder;
    }

    public static void showHashCodeFromSHA1() {
        Utility.Log("keyhashGooglePlaySignIn", " --:--  " + android.util.Base64.encodeToString(new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, Base64.NO_WRAP));
    }

    /**
     * Relies on getPackageInfo throwing NameNotFoundException for an absent package, and returns
     * false only in that case.
     */
    public static boolean isPackageInstalled(String packagename, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * PNG is lossless, so the quality argument of 100 has no effect. Base64.DEFAULT inserts line
     * breaks, which decodeBase64 accepts because it decodes with the same flag.
     */
    public static String BitMapToString(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
    }

    /**
     * BitmapFactory returns null when the bytes are not an image. Base64.decode throws
     * IllegalArgumentException on text that is not valid Base64.
     */
    public static Bitmap decodeBase64(String input) {
        byte[] decodedBytes = Base64.decode(input, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
    }

    private static void printLog(String TAG, String string) {
        Log.e(TAG, string);
    }

    public static boolean isValidEmail(String email) {
        Pattern pattern = Pattern.compile("[a-zA-Z0-9]");
        Matcher matcher = pattern.matcher(email.isEmpty() ? "" : email.substring(0, 1));
        return matcher.matches();
    }

    /** A reminder's "dd-MM-yyyy" date as a calendar, or today when the date cannot be read. */
    public static Calendar reminderDate(String date) {
        Calendar calendar = Calendar.getInstance();
        try {
            // A successful parse replaces the time of day with midnight of that date. Only the
            // failure path keeps the current time. SimpleDateFormat is lenient by default, so an
            // out-of-range day such as 32 rolls into the next month instead of falling back to
            // today.
            calendar.setTime(new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).parse(date));
        } catch (Exception e) {
            // An unreadable date leaves today's.
        }
        return calendar;
    }

    /** From Android 10 an activity start is refused, without an exception, while the app is in the background. */
    public static boolean isActivityStartRefused() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return false;
        ActivityManager.RunningAppProcessInfo appProcess = new ActivityManager.RunningAppProcessInfo();
        // Fills in the importance of this app's own process. Any value other than foreground,
        // including visible, counts as refused.
        ActivityManager.getMyMemoryState(appProcess);
        return appProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }

    public static void scheduleWork(Context context, MedicationTimePojo medicationTimePojo, String reminderData, String taskName) {
        Calendar calendar = Calendar.getInstance();
        long currentTimeMillis = calendar.getTimeInMillis();
        int hour = medicationTimePojo.getHour();
        int minute = medicationTimePojo.getMinutes();

        // The extra minute pushes a reminder due in the current or the next minute to tomorrow. At
        // 14:30, a 14:31 reminder checks 30 + 1 >= 31 and moves a day ahead.
        if (calendar.get(Calendar.HOUR_OF_DAY) > hour || (calendar.get(Calendar.HOUR_OF_DAY) == hour && (calendar.get(Calendar.MINUTE) + 1) >= minute)) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }

        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        // The delay is measured from the time read before the calendar was changed, and it is
        // always positive. At 14:30:59, a 14:32 reminder gives about 61,000 ms, which is the
        // smallest delay this check allows. A time stamp on a later start date waits for that day.
        long delayInMillis = Math.max(calendar.getTimeInMillis(), medicationTimePojo.getTimeStamp()) - currentTimeMillis;
        Utility.Log("scheduleTask", "--setTime---" + calendar.getTimeInMillis());

        // The worker receives the pojo's time stamp, not the computed calendar time, along with
        // the caller's reminder text.
        Data inputData = new Data.Builder()
                .putString("reminderData", reminderData)
                .putLong("key_trigger_time", medicationTimePojo.getTimeStamp())
                .build();

        // The task name and the delay are passed to WorkerReminderReceiver, which creates the work
        // request.
        WorkerReminderReceiver.scheduleOneTimeTask(context, taskName, delayInMillis, TimeUnit.MILLISECONDS, inputData);
    }

    /**
     * The container width is 0 before layout, so the screen width is used instead. Pixels are then
     * converted to dp, for example 1080 px at density 2.625 gives 411. That dp width sizes an
     * adaptive banner for the current orientation.
     */
    public static AdSize getAdSize(Display display, FrameLayout mAdViewContainer) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);

        float density = displayMetrics.density;
        float frameLayoutWidth = mAdViewContainer.getWidth();

        if (frameLayoutWidth == 0) {
            frameLayoutWidth = displayMetrics.widthPixels;
        }

        int adWidth = (int) (frameLayoutWidth / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(mAdViewContainer.getContext(), adWidth);
    }

    /**
     * Returns a value from 22000 to 43999 inclusive, because nextInt(22000) yields 0 to 21999
     * before the offset is added.
     */
    public static int getRandomNumber() {
        Random random = new Random();
        return random.nextInt(22000) + 22000;
    }


}
