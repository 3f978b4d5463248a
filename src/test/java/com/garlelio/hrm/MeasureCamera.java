package com.garlelio.hrm;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.os.SystemClock;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;

import java.time.Instant;
import java.util.ArrayList;

/**
 * The camera's part under Robolectric: it keeps the camera the app opens, creates the preview
 * surface and delivers NV21 preview frames, one every 33 ms (30 fps), while the clock runs.
 * Tests using it also instrument the app's package, so that the app's System.currentTimeMillis
 * follows Robolectric's clock (an uninstrumented class reads the host's real clock, which hardly
 * moves while frames are fed).
 */
@Implements(Camera.class)
public class MeasureCamera extends ShadowCamera {
    static final int FRAME_MS = 33;
    static Camera opened;

    @Implementation
    protected static Camera open() {
        opened = ShadowCamera.open();
        return opened;
    }

    /**
     * Robolectric's clock starts near 1970; a device's reads today's date, as the app's
     * Calendar.getInstance() does, so the weekly count compares times on one clock.
     */
    static void setClockToToday() {
        SystemClock.setCurrentTimeMillis(Instant.now().toEpochMilli());
    }

    /** The system creates the preview surface and reports its size. */
    static void createSurface(MainActivity main) {
        SurfaceView preview = main.findViewById(R.id.preview);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
        }
        holder.emitSurfaceChanged(PixelFormat.RGBA_8888, 320, 240);
    }

    /**
     * Delivers frames: a fingertip over the torch (red) whose brightness follows a pulse of bpm
     * beats a minute, or without a finger a dim grey that flickers at that rate.
     */
    static void feed(int bpm, boolean finger, int frames) {
        for (int n = 0; n < frames; n++) {
            double phase = 2 * Math.PI * bpm / 60.0 * SystemClock.uptimeMillis() / 1000.0;
            int luma = (finger ? 90 : 100) + (int) Math.round(12 * Math.sin(phase));
            frame(luma, finger ? 200 : 128);
        }
    }

    /** One uniform NV21 frame of the preview size (luma y, V v, U neutral), then 33 ms pass. */
    static void frame(int y, int v) {
        shadowOf(opened).invokePreviewCallback(nv21(opened.getParameters().getPreviewSize(), y, v));
        Host.idle(FRAME_MS);
    }

    /** A uniform NV21 frame of the given size: luma y, V v, U neutral. */
    static byte[] nv21(Camera.Size size, int y, int v) {
        int pixels = size.width * size.height;
        byte[] nv21 = new byte[pixels * 3 / 2];
        for (int i = 0; i < nv21.length; i++) {
            nv21[i] = (byte) (i < pixels ? y : (i - pixels) % 2 == 0 ? v : 128);
        }
        return nv21;
    }
}
