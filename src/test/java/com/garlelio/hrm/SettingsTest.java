/*
 * Checks the Setting tab of MainActivity as a user sees it, with the app's clock synced and frames
 * driven by SettingsHost. The tests check that the beep and auto-stop switches are saved and
 * change how a reading ends, and how back presses close the preferences page and then leave the
 * app. They also check which screen, and with which request code, each entry starts, and that the
 * store link turns into a launch of the other app once it is installed. Each start is taken out of
 * both started-activity queues, so every assertion sees only the start its own click caused.
 */
package com.garlelio.hrm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import com.garlelio.hrm.bp_bg_reminder.BgReminderListActivity;
import com.garlelio.hrm.bp_bg_reminder.BpReminderListActivity;
import com.garlelio.hrm.calmdown.CalmDownActivity;
import com.garlelio.hrm.medication.MedicareReminderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.garlelio.hrm")
public class SettingsTest {

    /**
     * Gives the started class name and request code joined by a slash: a plain start reads like
     * "…SocialLoginActivity/-1", a start for result like "…GoPremium/6193".
     */
    private static String opened(MainActivity main, int viewId) {
        main.findViewById(viewId).performClick();
        ShadowActivity.IntentForResult started = SettingsHost.next(main);
        return started.intent.getComponent().getClassName() + "/" + started.requestCode;
    }

    @Test
    public void beepAndAutoStopSwitchesAreSavedAndUsedByMeasure() {
        MainActivity main = SettingsHost.start().get();
        SettingsHost.tab(main, R.id.setting_);
        View beep = main.findViewById(R.id.beepNotification);
        View stop = main.findViewById(R.id.stopNotification);
        // On a fresh install both switches start checked.
        assertTrue(((android.widget.Checkable) beep).isChecked() && ((android.widget.Checkable) stop).isChecked());

        beep.performClick();
        stop.performClick();
        // The default passed to getBoolean is true, so reading false proves the click wrote false,
        // not just that the key is missing.
        assertFalse(SettingsHost.prefs("User_Settings").getBoolean("beepSound", true));
        assertFalse(SettingsHost.prefs("User_Settings").getBoolean("autoStop", true));
        // The activity's own fields change at once, so the reading below uses the new values
        // without a restart.
        assertFalse(main.beepSound || main.autoStop);

        // Measure without auto-stop: a full bar does not end the reading while the finger stays...
        SettingsHost.tab(main, R.id.measure_);
        // Run 2 alternates the red level every two frames (60 bpm); 160 frames of 250 ms give the
        // bar time to fill. Null means no summary was opened, because auto-stop is off.
        assertNull(SettingsHost.measure(main, 2, 160));
        assertEquals(100, main.measureFrg.getProgressBar().getProgress());
        // ...it ends when the finger is lifted (frames too dark for a finger), and no beep was played.
        Intent summary = SettingsHost.feed(main, 1, 20, 120, 160);
        assertEquals(SummaryActivity.class.getName(), summary.getComponent().getClassName());
        // The player was prepared but never started, which shows the beep stayed off.
        assertEquals(ShadowMediaPlayer.State.PREPARED, shadowOf(main.mMediaPlayer).getState());
    }

    @Test
    public void preferencesPageClosesOnBackThenBackReturnsToMeasure() {
        MainActivity main = SettingsHost.start().get();
        SettingsHost.tab(main, R.id.setting_);
        View container = main.findViewById(R.id.settingContainer);
        View preferences = main.findViewById(R.id.preferenceLayout);

        main.findViewById(R.id.appPreferences).performClick();
        assertEquals(View.GONE, container.getVisibility());
        assertEquals(View.VISIBLE, preferences.getVisibility());
        // Back first closes the sub-page and stays on the Setting tab.
        main.onBackPressed();
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(View.GONE, preferences.getVisibility());
        assertEquals("Setting", ((TextView) main.findViewById(R.id.title_txt)).getText().toString());

        // Tapping the Setting tab again also closes the sub-page.
        main.findViewById(R.id.appPreferences).performClick();
        // Re-selecting the current tab closes the open sub-page as well.
        SettingsHost.tab(main, R.id.setting_);
        assertEquals(View.VISIBLE, container.getVisibility());

        main.onBackPressed();
        // With no sub-page open, back moves the pager to page 1 (the measure page) instead of
        // finishing.
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        // A second back, now on the measure page, finishes the activity.
        assertTrue(main.isFinishing());
    }

    @Test
    public void everyEntryOpensItsScreen() {
        ActivityController<MainActivity> controller = SettingsHost.start();
        MainActivity main = controller.get();
        SettingsHost.tab(main, R.id.setting_);
        // The label shows the package's version name after the word Version.
        assertEquals("Version 2.1.3", ((TextView) main.findViewById(R.id.versionCode)).getText().toString());

        // With no user_id in User_Data_, the profile entry opens the login screen.
        assertEquals(SocialLoginActivity.class.getName() + "/-1", opened(main, R.id.userName));
        assertEquals(Reminder_Activity.class.getName() + "/-1", opened(main, R.id.dailyReminder));
        assertEquals(MedicareReminderActivity.class.getName() + "/-1", opened(main, R.id.medicationReminder));
        assertEquals(BpReminderListActivity.class.getName() + "/-1", opened(main, R.id.bloodPressureReminder));
        assertEquals(BgReminderListActivity.class.getName() + "/-1", opened(main, R.id.bloodGlucoseReminder));
        assertEquals(CalmDownActivity.class.getName() + "/-1", opened(main, R.id.calmDown));
        // Only Go Premium and Help start for a result, with request codes 6193 and 678; the other
        // entries are plain starts.
        assertEquals(GoPremium.class.getName() + "/6193", opened(main, R.id.goPremiumLayout));
        assertEquals(Help_Activity.class.getName() + "/678", opened(main, R.id.help));

        // A signed-in user's profile entry opens the profile screen.
        SettingsHost.prefs("User_Data_").edit().putString("user_id", "7").commit();
        // Pausing and resuming lets the screen see the stored user_id before the entry is tapped
        // again.
        controller.pause().resume();
        assertEquals(UserProfileSettings.class.getName() + "/-1", opened(main, R.id.userName));
    }

    @Test
    public void helpClosesAndStoreLinksOpenTheirPages() {
        MainActivity main = SettingsHost.start().get();
        SettingsHost.tab(main, R.id.setting_);
        main.findViewById(R.id.help).performClick();
        // The Help screen is built from the very intent the main screen started and taken through
        // its full lifecycle.
        Help_Activity help = Robolectric.buildActivity(Help_Activity.class, SettingsHost.next(main).intent).setup().get();
        // Its start button closes it.
        help.findViewById(R.id.startBtn).performClick();
        assertTrue(help.isFinishing());

        main.findViewById(R.id.rateUs).performClick();
        Intent rate = SettingsHost.next(main).intent;
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The link opens the store page with a plain VIEW intent on the app's own package id.
        assertEquals("http://play.google.com/store/apps/details?id=com.garlelio.hrm", rate.getDataString());

        main.findViewById(R.id.neckApp).performClick();
        assertEquals("http://play.google.com/store/apps/details?id=com.sofvare.neckwellness",
                SettingsHost.next(main).intent.getDataString());

        // Once the other app is installed, the entry launches it instead.
        PackageInfo neck = new PackageInfo();
        neck.packageName = "com.sofvare.neckwellness";
        // Installing the package alone gives it no activity, so a MAIN/LAUNCHER activity is also
        // registered for it, letting a launch query for that package resolve.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(neck);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(neck.packageName);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(launch,
                resolveInfo(neck.packageName));
        main.findViewById(R.id.neckApp).performClick();
        Intent started = SettingsHost.next(main).intent;
        assertNotNull(started);
        // The started intent now targets the other app's package instead of a store page.
        assertEquals(neck.packageName, started.getComponent().getPackageName());
    }

    /**
     * Builds a minimal ResolveInfo whose activityInfo names an activity in pkg; a launcher intent
     * resolved from it takes its component from these two fields.
     */
    private static android.content.pm.ResolveInfo resolveInfo(String pkg) {
        android.content.pm.ResolveInfo info = new android.content.pm.ResolveInfo();
        info.activityInfo = new android.content.pm.ActivityInfo();
        info.activityInfo.packageName = pkg;
        info.activityInfo.name = pkg + ".MainActivity";
        return info;
    }
}
