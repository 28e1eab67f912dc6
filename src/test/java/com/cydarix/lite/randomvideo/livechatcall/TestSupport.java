package com.cydarix.lite.randomvideo.livechatcall;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import stubbackend.StubBackend;

/** Shared test helpers: waiting on the paused main looper, and the stub backend. */
public final class TestSupport {
    private TestSupport() { }

    /** The stub backend, started once per JVM with the rvc.* settings. */
    public static StubBackend backend() {
        return StubBackend.start();
    }

    /** Idles the main looper until the condition holds; fails after 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met within 10 s");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
