/*
 * Checks app start-up against the stub backend: the shared socket the Application connects, and
 * the splash screen loading the config, posting a launch event and opening the start screen after
 * its delay. It also covers the splash staying put when the backend cannot be reached, and ad ids
 * taken from the config. The ads that fail to fill are shown to hide their placeholders and to
 * stop retrying. Tests that change the backend URL or config restore them in finally blocks,
 * because the backend and system properties outlive a single test.
 */
package com.cydarix.lite.randomvideo.livechatcall;

import static com.cydarix.lite.randomvideo.livechatcall.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.cydarix.lite.randomvideo.livechatcall.Activity.Login_RvcS_Screen;
import com.cydarix.lite.randomvideo.livechatcall.Activity.Splash_RvcS_Screen;
import com.cydarix.lite.randomvideo.livechatcall.CommonClass.Application_RvcS_;
import com.cydarix.lite.randomvideo.livechatcall.CommonClass.Preference;
import com.cydarix.lite.randomvideo.livechatcall.Fit.ACTIVITY.My_StartActivity;
import com.cydarix.lite.randomvideo.livechatcall.Fit.UTILS.My_FacebookAds;
import com.facebook.ads.NativeAdLayout;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubbackend.StubBackend;

@RunWith(RobolectricTestRunner.class)
public class CoreTest {
    private StubBackend backend;

    @Before
    public void setUp() {
        backend = StubBackend.start();
    }

    /**
     * Reads from the application's shadow, which records starts from every activity, and consumes
     * the intent it returns.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void appStartConnectsTheSharedSocket() {
        // The socket is created at application start, so no activity is built before this wait.
        waitFor(() -> Application_RvcS_.mSocket != null && Application_RvcS_.mSocket.connected());
        assertTrue(Application_RvcS_.mSocket.hasListeners(""));
    }

    @Test
    public void splashStoresConfigPostsLaunchEventAndOpensStartAfterDelay() {
        // The count is taken first, so launches recorded by earlier tests don't affect the check
        // that a new one arrives.
        int launches = backend.launches().size();
        ActivityController<Splash_RvcS_Screen> splash = Robolectric.buildActivity(Splash_RvcS_Screen.class).setup();
        // The config answer is handled off the main thread, so the base URL is polled. Each
        // endpoint is then stored as the backend URL plus /api/ plus its name, as the getHelpList
        // check shows.
        waitFor(() -> !Preference.getBaseUrl().isEmpty());
        assertEquals(backend.httpUrl + "/api/getHelpList", Preference.getEndpoint("getHelpList"));
        waitFor(() -> backend.launches().size() > launches);
        // The newest recorded launch must carry the value "rvc-app".
        assertEquals("rvc-app", backend.launches().get(backend.launches().size() - 1));
        // Nothing may start before the delay. Advancing the clock 2000 ms then runs the splash's
        // delayed start of My_StartActivity and its finish.
        assertNull(nextStarted());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(My_StartActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void splashStaysAndSaysSoWhenTheBackendDoesNotAnswer() {
        // The original property is saved and then pointed at port 1, where no server is listening.
        // finally restores or clears it so that later tests reach the real backend.
        String url = System.getProperty("rvc.backend.url");
        System.setProperty("rvc.backend.url", "http://127.0.0.1:1/");
        try {
            int launches = backend.launches().size();
            Splash_RvcS_Screen splash = Robolectric.buildActivity(Splash_RvcS_Screen.class).setup().get();
            waitFor(() -> ShadowToast.getLatestToast() != null);
            assertEquals(splash.getString(R.string.config_failed), ShadowToast.getTextOfLatestToast());
            // Even after 30 s of looper time the splash neither moves on nor finishes, and no
            // launch event reaches the backend.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
            assertNull(nextStarted());
            assertFalse(splash.isFinishing());
            assertEquals(launches, backend.launches().size());
        } finally {
            if (url == null) System.clearProperty("rvc.backend.url");
            else System.setProperty("rvc.backend.url", url);
        }
    }

    @Test
    public void withAdsOnTheConfigsAdIdsReachTheAppOpenAndStartScreenLoadsAndStartGoesOnUnfilled() {
        // config() is the object the backend serves, changed in place. The finally block switches
        // ads off and resets the app-open id before any later test loads it.
        JsonObject config = backend.config();
        config.addProperty("ads_enabled", "true");
        config.addProperty("app_open_id", "my-app-open");
        My_FacebookAds.interstitialPreLoadAd_vc = null; // made once a process, under the id stored then
        try {
            Robolectric.buildActivity(Splash_RvcS_Screen.class).setup();
            waitFor(() -> !Preference.getBaseUrl().isEmpty());
        } finally {
            config.addProperty("ads_enabled", "false");
            config.addProperty("app_open_id", "g-app-open");
        }
        // Runs the splash's 2000 ms delay so the start screen's intent is waiting for nextStarted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        My_StartActivity start = Robolectric.buildActivity(My_StartActivity.class, nextStarted()).setup().get();
        ((CheckBox) start.findViewById(R.id.id_checkbox)).setChecked(true);
        start.findViewById(R.id.id_img_start).performClick();
        // Runs the navigation that the start button's click posted, so the login screen's intent
        // is recorded.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Login_RvcS_Screen.class.getName(), nextStarted().getComponent().getClassName());
        // the hidden keys are blank, so all ad ids share one stored string: the config's last, the app-open id
        for (String ad : new String[]{"AppOpenAd", "NativeAdsManager", "InterstitialAd"}) {
            // Every ad type must have logged at least once, and each of its log lines must be a
            // no-fill for the app-open id. The tag doubles as the assertion message.
            assertFalse(ad, ShadowLog.getLogsForTag(ad).isEmpty());
            ShadowLog.getLogsForTag(ad).forEach(log -> assertEquals(ad, "no fill: my-app-open", log.msg));
        }
    }

    @Test
    public void adsThatDoNotFillLeaveTheScreenUsable() {
        // A bare activity is enough to host the ad views; none of them need the app's layouts.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout placeholder = new FrameLayout(activity);
        My_FacebookAds.loadNativeAds(activity, placeholder);
        LinearLayout banner = new LinearLayout(activity);
        My_FacebookAds.loadNativeBannerAd(activity, new NativeAdLayout(activity), new LinearLayout(activity), banner);
        My_FacebookAds.preloadInterstitialAd(activity);
        shadowOf(Looper.getMainLooper()).idle();
        // Unfilled native and banner ads must hide their containers rather than leave empty space.
        assertEquals(View.GONE, placeholder.getVisibility());
        assertEquals(View.GONE, banner.getVisibility());
        assertFalse(My_FacebookAds.getInterstitialAd(activity).isAdLoaded());
        // the failed interstitial is tried again, and the retries end
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        // A next scheduled time of ZERO means the main looper has no task left, so no further
        // retry is queued.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }
}
