/*
 * Tests of the calm down screen and the calm icon in MainActivity. A minute count chosen from a
 * list dialog becomes a countdown in seconds on the progress bar, with breathing prompts in a
 * panel. Stop, Back while running, or the countdown ending hide the panel and keep the screen
 * open; Back when idle finishes it. After a reading, the calm icon shows only on the Measure tab
 * and opens the screen with request code 235. Its result reopens the "measure again" tip.
 */
package com.garlelio.hrm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garlelio.hrm.calmdown.CalmDownActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.garlelio.hrm")
public class CalmDownTest {

    /**
     * Reads the current text of a TextView by its id.
     */
    private static String text(CalmDownActivity calm, int id) {
        return ((TextView) calm.findViewById(id)).getText().toString();
    }

    @Test
    public void chosenMinutesCountDownWithBreathPromptsAndStopResets() {
        MainActivity main = SettingsHost.start().get();
        SettingsHost.tab(main, R.id.setting_);
        main.findViewById(R.id.calmDown).performClick();
        CalmDownActivity calm = Robolectric.buildActivity(CalmDownActivity.class, SettingsHost.next(main).intent)
                .setup().get();
        // The breathing panel is taken as the parent of the prompt text, so the tests check its
        // visibility.
        View panel = (View) calm.findViewById(R.id.breathText).getParent();
        ProgressBar progress = calm.findViewById(R.id.progressBar);

        // The label opens the minutes list; the user picks the fourth entry, 5 minutes.
        calm.findViewById(R.id.minutesInterval).performClick();
        // The minutes choice is an AppCompat AlertDialog; list position 3, counted from zero, is
        // the fourth entry.
        ListView list = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        shadowOf(list).performItemClick(3);
        SettingsHost.idle(100);
        assertEquals("5 Minutes", text(calm, R.id.minutesInterval));

        calm.findViewById(R.id.startButtonShadow).performClick();
        SettingsHost.idle(100);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals("Breathe in", text(calm, R.id.breathText));
        SettingsHost.idle(5400);
        // A maximum of 300 is 5 minutes times 60 seconds. After 100 + 5400 ms of looper time, the
        // progress reads 6.
        assertEquals(300, progress.getMax());
        assertEquals(6, progress.getProgress());
        assertEquals("Breathe out", text(calm, R.id.breathText));

        // Stop resets the screen and the countdown; Back then leaves.
        calm.findViewById(R.id.stopButtonShadow).performClick();
        SettingsHost.idle(100);
        assertEquals(View.GONE, panel.getVisibility());
        SettingsHost.idle(5000);
        // Five more seconds leave the progress at 6, which shows no tick ran after Stop.
        assertEquals(6, progress.getProgress());
        assertFalse(calm.isFinishing());

        // Back while running resets too; a finished countdown resets by itself.
        calm.findViewById(R.id.startButtonShadow).performClick();
        // Back while the countdown runs resets the screen instead of finishing the activity.
        calm.onBackPressed();
        SettingsHost.idle(100);
        assertEquals(View.GONE, panel.getVisibility());
        assertFalse(calm.isFinishing());
        calm.findViewById(R.id.startButtonShadow).performClick();
        // 301 seconds covers the whole 300-second countdown. The progress then sits at its maximum
        // and the panel has hidden itself.
        SettingsHost.idle(301_000);
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(300, progress.getProgress());
        calm.onBackPressed();
        // With no countdown running, Back finishes the activity.
        assertTrue(calm.isFinishing());
    }

    @Test
    public void calmIconAfterFastReadingOpensCalmDownAndItsResultReopensTheTip() {
        ActivityController<MainActivity> controller = SettingsHost.start();
        MainActivity main = controller.get();
        View calmIcon = main.findViewById(R.id.calmIcon);
        assertEquals(View.GONE, calmIcon.getVisibility());

        SettingsHost.measure(main, 1, 200);
        // A full stop-and-restart cycle, as when the user returns from the summary, is what makes
        // the icon appear.
        controller.pause().stop().restart().start().resume();
        SettingsHost.idle(600);
        assertEquals(View.VISIBLE, calmIcon.getVisibility());
        // The icon belongs to the Measure tab only.
        SettingsHost.tab(main, R.id.history_);
        assertEquals(View.GONE, calmIcon.getVisibility());
        SettingsHost.tab(main, R.id.measure_);
        assertEquals(View.VISIBLE, calmIcon.getVisibility());

        calmIcon.performClick();
        ShadowActivity.IntentForResult calm = SettingsHost.next(main);
        assertEquals(CalmDownActivity.class.getName(), calm.intent.getComponent().getClassName());
        assertEquals(235, calm.requestCode);
        // Even a cancelled result from the calm down screen brings back the tip dialog.
        shadowOf(main).receiveResult(calm.intent, android.app.Activity.RESULT_CANCELED, null);
        SettingsHost.idle(100);
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        assertTrue(Host.texts(tip.getWindow().getDecorView()).contains("Would you like to start measurement again?"));
    }
}
