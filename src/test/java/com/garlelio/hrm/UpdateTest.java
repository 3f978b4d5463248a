/*
 * Checks that, once a flexible update has finished downloading, the main screen shows a snackbar
 * whose Install action completes the update. The activity's update manager is swapped by
 * reflection for Play Core's FakeAppUpdateManager, and the test then plays out the user accepting
 * the update and the download.
 */
package com.garlelio.hrm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.garlelio.hrm")
public class UpdateTest {

    @Test
    public void downloadedUpdateOffersInstall() {
        // The start ran Play Core's real update check (no Play Store here) and the main screen is up.
        MainActivity main = SettingsHost.start().get();
        assertNotNull(ReflectionHelpers.getField(main, "mAppUpdateManager"));
        assertFalse(main.isFinishing());

        // Test code only: Play's update service is played by Play Core's fake, which reports to the app's listener.
        FakeAppUpdateManager play = new FakeAppUpdateManager(main);
        // Swapping the field makes the app's later calls, including the Install action, reach the
        // test's manager.
        ReflectionHelpers.setField(main, "mAppUpdateManager", play);
        // The app's listener is registered by hand, since the app registered it only on the
        // manager it created.
        play.registerListener(main.installStateUpdatedListener);
        play.setUpdateAvailable(20);
        // The test starts the flow itself (request code 93), because the user actions on this
        // manager follow a started flow.
        play.getAppUpdateInfo().addOnSuccessListener(info -> play.startUpdateFlowForResult(info,
                AppUpdateType.FLEXIBLE, main, 93));
        SettingsHost.idle(100);
        play.userAcceptsUpdate();
        play.downloadStarts();
        play.downloadCompletes();
        SettingsHost.idle(500);

        TextView message = main.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("New app is ready!", message.getText().toString());
        TextView install = main.findViewById(com.google.android.material.R.id.snackbar_action);
        assertEquals("Install", install.getText().toString());
        install.performClick();
        // The splash only shows once completeUpdate reaches the swapped-in manager, so this proves
        // the action went there.
        assertTrue(play.isInstallSplashScreenVisible());
    }
}
