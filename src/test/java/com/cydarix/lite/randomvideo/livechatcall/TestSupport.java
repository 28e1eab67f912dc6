/*
 * Helpers for Robolectric tests whose main looper is paused: click performs a view's click and
 * then runs everything it posted, and waitFor idles the looper, checks a condition and sleeps 20
 * ms in real time until the condition holds or 10 s pass.
 */
package com.cydarix.lite.randomvideo.livechatcall;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Shared test helpers: clicking a view and waiting on the paused main looper. */
public final class TestSupport {
    private TestSupport() { }

    /** Clicks the activity's view and runs what the click posted. */
    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds; fails after 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            // The condition is read after each idle and before the deadline check, so one that
            // holds on the final pass still succeeds.
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met within 10 s");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
