package com.garlelio.hrm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garlelio.hrm.customviews.CustomImageProcessing;
import com.garlelio.hrm.pojoclasses.Measure_Model;
import com.github.mikephil.charting.charts.LineChart;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPowerManager;

import java.time.Instant;

/** Measure: Start, frames from the camera, beats, the stored reading; its guards. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MeasureCamera.class, instrumentedPackages = "com.garlelio.hrm")
public class MeasureTest {

    @Test
    public void pulseFromStartToSummary() throws Exception {
        ActivityController<MainActivity> app = launch();
        MainActivity main = app.get();
        main.findViewById(R.id.startButton).performClick();
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, MeasureCamera.opened.getParameters().getFlashMode());
        assertTrue(shadowOf(MeasureCamera.opened).isPreviewing());

        MeasureCamera.feed(72, true, 300);
        int progress = ((ProgressBar) main.findViewById(R.id.progressBar)).getProgress();
        assertTrue("progress " + progress, progress > 0 && progress < 100);
        // After 10 s, three digits near 72 (the mean of few readings still moves with the pulse's phase).
        assertTrue(text(main, R.id.hbText), text(main, R.id.hbText).matches("0[6-8]\\d"));
        assertTrue(((LineChart) main.findViewById(R.id.chartHome)).getData().getEntryCount() > 0);

        Intent summary = null;
        for (int i = 0; i < 60 && summary == null; i++) {
            MeasureCamera.feed(72, true, 30);
            summary = shadowOf(main).getNextStartedActivity();
        }
        assertNotNull("no summary after a minute of pulse", summary);
        assertEquals(SummaryActivity.class.getName(), summary.getComponent().getClassName());
        Measure_Model stored = app().getHelper().getSingleMeasure(summary.getStringExtra("measure_id"));
        assertEquals(72, Integer.parseInt(stored.get_hbAvg()), 4);
        assertTrue(new JSONArray(stored.get_graphList()).length() > 0);
        assertEquals(6, app().getCountsUser().getInt("mCount", -1));

        // Frames that still come before the summary covers the screen start no second summary.
        MeasureCamera.feed(72, true, 60);
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(6, app().getCountsUser().getInt("mCount", -1));

        // Back from the summary, a new measurement reads its own pulse, without the old readings.
        app.pause().stop().restart().resume();
        MeasureCamera.createSurface(main);
        main.findViewById(R.id.startButton).performClick();
        MeasureCamera.feed(140, true, 300);
        assertTrue(text(main, R.id.hbText), Integer.parseInt(text(main, R.id.hbText)) > 110);
    }

    @Test
    public void inTheBackgroundTheCameraWakeLockAndOldBeepAreLetGo() {
        ActivityController<MainActivity> app = launch();
        MainActivity main = app.get();
        Camera camera = MeasureCamera.opened;
        MediaPlayer beep = main.mMediaPlayer;
        // Eleven minutes on screen: the ten-minute wake lock has lapsed by itself.
        Host.idle(11 * 60 * 1000);

        app.pause().stop();
        assertTrue(shadowOf(camera).isReleased());
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());

        app.restart().resume();
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(beep).getState());
        MeasureCamera.createSurface(main);
        main.findViewById(R.id.startButton).performClick();
        MeasureCamera.feed(72, true, 150);
        assertTrue(((ProgressBar) main.findViewById(R.id.progressBar)).getProgress() > 0);
    }

    @Test
    public void onlyRatesFrom30To180AreRead() {
        MainActivity main = start();
        main.findViewById(R.id.startButton).performClick();

        // 240 a minute is outside the window: the count restarts and nothing is shown.
        MeasureCamera.feed(240, true, 150);
        // Saturated and black frames are dropped.
        for (int i = 0; i < 60; i++) {
            MeasureCamera.frame(i % 2 == 0 ? 255 : 16, i % 2 == 0 ? 255 : 128);
        }
        assertEquals(0, ((ProgressBar) main.findViewById(R.id.progressBar)).getProgress());
        assertEquals("000", text(main, R.id.hbText));
        assertFalse(dialogShowing("need some tip"));

        // A pulse inside the window is read again (its first reading may still hold beats from
        // before, so only pulseFromStartToSummary checks the value).
        MeasureCamera.feed(72, true, 150);
        assertTrue(((ProgressBar) main.findViewById(R.id.progressBar)).getProgress() > 0);
        assertNotEquals("000", text(main, R.id.hbText));
    }

    @Test
    public void overFiftyFramesWithoutAFingerShowTheTip() {
        MainActivity main = start();
        main.findViewById(R.id.startButton).performClick();

        // The first second of frames only starts the timing window; frames count from then on.
        MeasureCamera.feed(72, false, 31 + 50);
        assertFalse(dialogShowing("need some tip"));
        MeasureCamera.feed(72, false, 1);
        assertTrue(dialogShowing("need some tip"));
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, MeasureCamera.opened.getParameters().getFlashMode());
        assertEquals(View.VISIBLE, main.findViewById(R.id.startButtonShadow).getVisibility());

        ShadowDialog.getLatestDialog().findViewById(R.id.startButton).performClick();
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, MeasureCamera.opened.getParameters().getFlashMode());
    }

    @Test
    public void sevenFreeAttemptsAWeek() {
        // None left this week (the last reading 6 days ago): Start offers premium, no torch.
        setCounts(0, 6);
        MainActivity main = start();
        assertEquals("Free attempts left for this week: 0", text(main, R.id.leftMeasurements));
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            dialog.dismiss();
        }
        main.findViewById(R.id.startButton).performClick();
        assertTrue(dialogShowing("No measurements left"));
        assertNotEquals(Camera.Parameters.FLASH_MODE_TORCH, MeasureCamera.opened.getParameters().getFlashMode());

        // Seven days after the last reading the week's seven attempts are back.
        setCounts(0, 7);
        main = start();
        assertEquals("Free attempts left for this week: 7", text(main, R.id.leftMeasurements));
        main.findViewById(R.id.startButton).performClick();
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, MeasureCamera.opened.getParameters().getFlashMode());
    }

    @Test
    public void redAverageOfAnNv21Frame() {
        byte grey = (byte) 128;
        // Grey: red = 1.164 (Y - 16); a red tint (V above 128) raises it; white saturates.
        assertEquals(130, CustomImageProcessing.decodeYUV420SPtoRedAvg(new byte[]{grey, grey, grey, grey, grey, grey}, 2, 2));
        assertEquals(245, CustomImageProcessing.decodeYUV420SPtoRedAvg(new byte[]{grey, grey, grey, grey, (byte) 200, grey}, 2, 2));
        assertEquals(255, CustomImageProcessing.decodeYUV420SPtoRedAvg(new byte[]{-1, -1, -1, -1, -1, grey}, 2, 2));
        // Top row near white (254), bottom row black (0): the mean of the four pixels.
        assertEquals(127, CustomImageProcessing.decodeYUV420SPtoRedAvg(new byte[]{(byte) 235, (byte) 235, 16, 16, grey, grey}, 2, 2));
        assertEquals(0, CustomImageProcessing.decodeYUV420SPtoRedAvg(null, 2, 2));
    }

    private static MainActivity start() {
        return launch().get();
    }

    private static ActivityController<MainActivity> launch() {
        MeasureCamera.setClockToToday();
        Host.prepareDevice(true);
        ActivityController<MainActivity> app = Host.launch();
        MeasureCamera.createSurface(app.get());
        return app;
    }

    private static void setCounts(int left, int daysAgo) {
        long last = Instant.now().toEpochMilli() - daysAgo * 24L * 60 * 60 * 1000;
        RuntimeEnvironment.getApplication().getSharedPreferences("User_Measure_Count", Context.MODE_PRIVATE).edit()
                .putInt("mCount", left).putString("last_update_date", String.valueOf(last)).commit();
    }

    private static MyApplication app() {
        return (MyApplication) RuntimeEnvironment.getApplication();
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    static boolean dialogShowing(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && Host.texts(dialog.getWindow().getDecorView()).contains(text)) {
                return true;
            }
        }
        return false;
    }
}
