/*
 * Launch tests that print what the screen and any open dialog show. With the camera permission
 * granted, the launcher path ends on MainActivity, showing "Measure" and a "Getting Started" tip.
 * Without it, SplashActivity shows a dialog and starts no activity.
 */
package com.garlelio.hrm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app as the host does: SplashActivity, then MainActivity, printing what the screen
 * shows (README: "Start the app").
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherLeadsToMainScreen() throws Exception {
        Host.startProcess();
        Host.prepareDevice(true);
        MainActivity activity = Host.launch().get();

        String screen = Host.texts(activity.getWindow().getDecorView());
        Dialog tip = ShadowDialog.getLatestDialog();
        // An empty string stands in when no dialog exists or it is hidden. The contains check then
        // fails as an assertion rather than a NullPointerException.
        String dialog = tip != null && tip.isShowing() ? Host.texts(tip.getWindow().getDecorView()) : "";
        System.out.println("Screen: " + screen);
        System.out.println("Dialog: " + dialog);
        assertTrue(screen.contains("Measure"));
        assertTrue(dialog.contains("Getting Started"));
    }

    @Test
    public void withoutCameraPermissionThePermissionDialogShows() throws Exception {
        Host.startProcess();
        Host.prepareDevice(false);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Two seconds of looper time pass, and the splash screen still starts nothing next.
        Host.idle(2000);

        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
