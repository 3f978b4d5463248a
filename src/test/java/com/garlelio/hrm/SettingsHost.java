package com.garlelio.hrm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Calendar;

/**
 * The device's part for the settings, calm-down, premium, ads, Fit and update tests: the main screen, its tabs and
 * a finger on the camera. Test classes that take readings run with the app's package instrumented
 * (@Config(instrumentedPackages)), so the app's System.currentTimeMillis follows Robolectric's clock.
 */
final class SettingsHost {
    private SettingsHost() {
    }

    static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, 0);
    }

    /** Starts the app from its launcher and leaves no start of the launch in the started-activity queues. */
    static ActivityController<MainActivity> start() {
        // The app's clock (instrumented) starts at the epoch while java.util.Calendar keeps the real date: bring the
        // app's clock to today so the weekly free-attempt count and the Fit day agree.
        ShadowSystemClock.advanceBy(Duration.ofMillis(
                Math.max(0, Calendar.getInstance().getTimeInMillis() - System.currentTimeMillis())));
        // Frames come only as the clock advances, so the app's endless animations cannot run the clock forward.
        ShadowChoreographer.setPaused(true);
        Host.prepareDevice(true);
        ActivityController<MainActivity> main = Host.launch();
        idle(100);
        while (shadowOf(main.get()).getNextStartedActivityForResult() != null) {
            // drained
        }
        return main;
    }

    /**
     * Runs the main looper for `millis` in steps shorter than a frame: with paused frames a single long idle would
     * run a delayed task once and skip its repeats.
     */
    static void idle(long millis) {
        for (long done = 0; done < millis; done += 10) {
            Host.idle(Math.min(10, millis - done));
        }
    }

    static void tab(MainActivity main, int itemId) {
        main.findViewById(itemId).performClick();
        idle(500);
    }

    /** The next activity the app started (with its request code, -1 for a plain start), consumed from both queues. */
    static ShadowActivity.IntentForResult next(Activity activity) {
        shadowOf(activity).getNextStartedActivity();
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    /**
     * The preview surface appears, the user taps Start and holds a finger on the camera: frames of red 200 and 240,
     * `run` of each in turn every 250 ms (run 1 gives 120 bpm, run 2 gives 60), until the app opens the summary.
     * Returns that intent, or null after maxFrames.
     */
    static Intent measure(MainActivity main, int run, int maxFrames) {
        SurfaceView preview = main.findViewById(R.id.preview);
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }
        main.findViewById(R.id.startButton).performClick();
        return feed(main, run, maxFrames, 200, 240);
    }

    static Intent feed(MainActivity main, int run, int maxFrames, int low, int high) {
        Camera camera = ReflectionHelpers.getField(main, "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        byte[] lowFrame = frame(size, low);
        byte[] highFrame = frame(size, high);
        for (int i = 0; i < maxFrames; i++) {
            shadowOf(camera).invokePreviewCallback((i / run) % 2 == 0 ? lowFrame : highFrame);
            idle(250);
            Intent started = shadowOf(main).getNextStartedActivity();
            if (started != null) {
                shadowOf(main).getNextStartedActivityForResult();
                return started;
            }
        }
        return null;
    }

    /** An NV21 frame whose mean red (as the app decodes it) is `red`. */
    private static byte[] frame(Camera.Size size, int red) {
        return MeasureCamera.nv21(size, (int) (16 + Math.round(red * 1024 / 1192.0)), 128);
    }
}
