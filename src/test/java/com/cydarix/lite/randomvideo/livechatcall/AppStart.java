/*
 * Boots the app from its launcher intent under Robolectric's native graphics. It then builds each
 * activity the previous one started, until one starts nothing within the polling window, and
 * reports that last screen. The single variable next carries first the launch intent and then each
 * screen's started intent, and the loop ends once it stays null. The final screen's decor view is
 * walked for its visible texts, and the same view is drawn into a bitmap that is saved as a PNG
 * under target.
 */
package com.cydarix.lite.randomvideo.livechatcall;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import stubbackend.StubBackend;

/**
 * The README's start command (mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false): boots
 * the app from its manifest's launcher against the running stub backend, follows the screens it opens by
 * itself to the first one that waits for the user, prints that screen's texts and writes target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        // An IllegalStateException from start is taken to mean a backend is already up. The URL
        // then printed comes from the rvc.backend.url system property, or the fixed local address
        // when that property is unset.
        try {
            System.out.println("Stub backend: " + StubBackend.start().httpUrl);
        } catch (IllegalStateException e) {
            System.out.println("Stub backend already running: " + System.getProperty("rvc.backend.url", "http://127.0.0.1:8181/"));
        }
        Intent next = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity screen = null;
        while (next != null) {
            // The class named by the intent's component is loaded by reflection, and setup()
            // drives it through create, start and resume. The intent itself is passed along so the
            // screen sees any extras its predecessor put.
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            System.out.println("Screen: " + screen.getClass().getSimpleName());
            next = null;
            // a screen that opens no other one within 30 s (on the main looper's clock) waits for the user
            for (int i = 0; i < 300 && next == null; i++) {
                // Each pass moves the paused main looper's clock forward 100 ms and runs whatever
                // falls due, such as delayed navigation. The short real sleep lets worker threads,
                // like network callbacks, post their results before the next check.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(10);
                // getNextStartedActivity removes the intent it returns, so each started screen is
                // followed exactly once.
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
        }
        View root = screen.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("The screen that waits for the user: " + screen.getClass().getSimpleName() + "\n" + texts);
        // The bitmap takes the size the decor view got when setup() laid it out. The class-level
        // NATIVE graphics mode is what makes draw put real pixels into it.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + png.getAbsolutePath());
    }

    /**
     * Depth-first walk that appends each visible, non-empty TextView text on its own indented
     * line. A view that is not VISIBLE is skipped together with its whole subtree. Buttons count
     * as well, since they extend TextView.
     */
    private static void collectTexts(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
