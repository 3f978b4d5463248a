package com.garlelio.hrm;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The host's part for the login, profile and news tests, beside Host. */
final class StandInHost {
    private StandInHost() {
    }

    /**
     * Runs the main looper (its clock moving with real time, so frames are drawn) until done holds:
     * the stand-in servers answer on OkHttp's own threads.
     */
    static void until(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for the server's answer");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
