/*
 * Delayed task that ends the splash screen registered last through setSplash. The static
 * WeakReference keeps a pending task from holding a closed splash in memory. If the screen was
 * collected or is finishing, run does nothing.
 */
package app.ads.callbacks;

import com.cydarix.lite.randomvideo.livechatcall.Activity.Splash_RvcS_Screen;

import java.lang.ref.WeakReference;

/** Ends the splash once its delay has passed. */
public final class SplashDelayTask implements Runnable {
    private static WeakReference<Splash_RvcS_Screen> splash = new WeakReference<>(null);

    /** The splash screen that the next run ends. */
    public static void setSplash(Splash_RvcS_Screen screen) {
        splash = new WeakReference<>(screen);
    }

    @Override
    public void run() {
        Splash_RvcS_Screen screen = splash.get();
        if (screen != null && !screen.isFinishing()) screen.onFinished();
    }
}
