/*
 * Exercises the home screen against the stub backend. Each test first clears waiting channels,
 * copies the served endpoints into Preference, registers a new user through the HTTP API and
 * stores that user's profile and a unique gender filter. Tests then build Home, click its views
 * and check the started intents, dialogs, stored preferences and backend requests. The matching
 * tests add a socket.io partner whose received events queue in atPartner. tearDown disconnects
 * that partner.
 */
package com.cydarix.lite.randomvideo.livechatcall;

import static com.cydarix.lite.randomvideo.livechatcall.TestSupport.click;
import static com.cydarix.lite.randomvideo.livechatcall.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;

import com.cydarix.lite.randomvideo.livechatcall.Activity.Chat_RvcS_Activity;
import com.cydarix.lite.randomvideo.livechatcall.Activity.Coin_RvcS_Activity;
import com.cydarix.lite.randomvideo.livechatcall.Activity.ConnectingActivity;
import com.cydarix.lite.randomvideo.livechatcall.Activity.EditProfile_RvcS_Activity;
import com.cydarix.lite.randomvideo.livechatcall.Activity.FAQ_RvcS_Activity;
import com.cydarix.lite.randomvideo.livechatcall.Activity.Home_RvcS_Screen;
import com.cydarix.lite.randomvideo.livechatcall.Activity.InAppPurchase_RvcS_Activity;
import com.cydarix.lite.randomvideo.livechatcall.Activity.Login_RvcS_Screen;
import com.cydarix.lite.randomvideo.livechatcall.Activity.Play_RvcS_VideoList;
import com.cydarix.lite.randomvideo.livechatcall.Activity.WebviewActivity;
import com.cydarix.lite.randomvideo.livechatcall.CommonClass.Application_RvcS_;
import com.cydarix.lite.randomvideo.livechatcall.CommonClass.Preference;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import io.socket.client.IO;
import io.socket.client.Socket;
import stubbackend.StubBackend;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Held as a string and compared with the class names next returns.
     */
    private static final String CHAT = "com.cydarix.lite.randomvideo.livechatcall.modulemeeting.ui.ChatSingleActivity";
    private StubBackend backend;
    private String userId;
    private Socket partner;
    /**
     * Receives the first argument of each event the partner gets; tests poll it with a timeout.
     */
    private final BlockingQueue<Object> atPartner = new LinkedBlockingQueue<>();

    @Before
    public void setUp() throws Exception {
        backend = StubBackend.start();
        // Ends every channel the backend holds, so no wait left by an earlier test can be matched
        // here.
        for (String channel : backend.channels().keySet()) post("disconnectVideoCall", "id_u=" + channel); // none left waiting
        Preference.setBaseUrl(backend.httpUrl + "/");
        Preference.setVideoBaseUrl(backend.httpUrl + "/");
        // Stores each endpoint from the served config, so Home calls the same URLs the splash
        // would have stored.
        backend.config().getAsJsonObject("endpoints").entrySet()
                .forEach(e -> Preference.setEndpoint(e.getKey(), e.getValue().getAsString()));
        // nanoTime makes g_code unique, so each run registers a new user. Its u_id is read from
        // the data object of the reply.
        userId = post("registerUser", "g_code=home" + System.nanoTime() + "&name=Lia&gender=female&bod=2000-01-01")
                .getAsJsonObject("data").get("u_id").getAsString();
        Preference.setUserId(userId);
        Preference.setLoggedIn(true);
        Preference.setName("Lia");
        Preference.setGender("female");
        Preference.setBirthday("2000-01-01");
        Preference.setProfileImage("files/host1.png");
        Preference.setCallCost("10");
        // a look no earlier channel has, so each test matches only its own partner
        Preference.setGenderFilter("look" + System.nanoTime());
    }

    @After
    public void tearDown() {
        if (partner != null) partner.disconnect();
    }

    /**
     * Sends a form-encoded POST to /api/<method> on the backend and parses the whole UTF-8 body as
     * JSON. It is static, so it reaches the backend through start() instead of the field. An error
     * status makes getInputStream throw, which fails the test.
     */
    private static JsonObject post(String method, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(StubBackend.start().httpUrl + "/api/" + method).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        try (InputStream in = c.getInputStream()) {
            return new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
        }
    }

    /**
     * Intents started during setup are cleared, so next sees only what the test itself triggers.
     */
    private Home_RvcS_Screen home() {
        Home_RvcS_Screen home = Robolectric.buildActivity(Home_RvcS_Screen.class).setup().get();
        shadowOf(home).clearNextStartedActivities();
        return home;
    }

    /**
     * Returns the started component's class name, or the action for intents without a component,
     * such as the chooser and sendto intents.
     */
    private static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction();
    }

    private void connectPartner() {
        partner = IO.socket(URI.create(backend.socketUrl));
        partner.on("", args -> atPartner.add(args[0]));
        partner.connect();
        // Waits for both sockets, so the partner is reachable before Home sends anything.
        waitFor(() -> partner.connected() && Application_RvcS_.getSocket().connected());
    }

    /** Ends the drawer's slide: nothing draws under Robolectric, so its scroll is computed here. */
    private static void settle(Home_RvcS_Screen home) {
        // Runs the slide's posted steps first. computeScroll then moves the drawer on, and the
        // final idle runs what that step posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        home.mainDrawerLayout.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsStoredProfileAndFrontCameraPreview() {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // The back camera gets id 0 and the front camera id 1, so a last-opened id of 1 shows the
        // front camera was picked rather than the first one.
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamera.addCameraInfo(1, front);

        Home_RvcS_Screen home = home();

        assertEquals("Lia", home.tvName.getText().toString());
        // The text must equal the string Preference derives from the stored birthday and gender,
        // ending in ", female".
        assertEquals(Preference.getAgeGender(), home.tvAgeGender.getText().toString());
        assertTrue(home.tvAgeGender.getText().toString().endsWith(", female"));
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        // The profile icon is loaded asynchronously from the stored image path, so it is polled
        // for.
        waitFor(() -> home.ivIcon1.getDrawable() != null);
    }

    @Test
    public void drawersOpenAndTheirItemsOpenTheirScreens() {
        Home_RvcS_Screen home = home();
        click(home, R.id.but_personal);
        settle(home);
        assertTrue(home.mainDrawerLayout.isDrawerOpen(GravityCompat.START));
        click(home, R.id.but_home);
        settle(home);
        assertFalse(home.mainDrawerLayout.isDrawerOpen(GravityCompat.START));
        click(home, R.id.but_message);
        settle(home);
        assertTrue(home.mainDrawerLayout.isDrawerOpen(GravityCompat.END));

        // items and opened are paired by index. Terms and privacy both open WebviewActivity, share
        // opens a chooser and customer service uses ACTION_SENDTO.
        int[] items = {R.id.tv_name1, R.id.faq, R.id.feedback, R.id.termsof, R.id.pp, R.id.rl_cute_videos,
                R.id.share, R.id.rl_customer_service};
        String[] opened = {EditProfile_RvcS_Activity.class.getName(), FAQ_RvcS_Activity.class.getName(),
                Chat_RvcS_Activity.class.getName(), WebviewActivity.class.getName(), WebviewActivity.class.getName(),
                Play_RvcS_VideoList.class.getName(), Intent.ACTION_CHOOSER, Intent.ACTION_SENDTO};
        for (int i = 0; i < items.length; i++) {
            click(home, items[i]);
            assertEquals(opened[i], next(home));
        }
    }

    @Test
    public void genderFilterShowsBackendPricesAndBalance() {
        // With the backend balance at 25, the 20-coin price is affordable and the 30-coin one is
        // not; the dialog also stores 25 as the coins.
        backend.user(userId).addProperty("balance", 25);
        Home_RvcS_Screen home = home();
        click(home, R.id.goddess_price);
        waitFor(() -> home.di_RvcS_alog != null && home.di_RvcS_alog.isShowing());
        TextView male = home.di_RvcS_alog.findViewById(R.id.txtMaleCoin);
        TextView female = home.di_RvcS_alog.findViewById(R.id.txtFemaleCoin);
        assertEquals("20", male.getText().toString());
        assertEquals("30", female.getText().toString());
        assertEquals("25", home.tvGoldSum.getText().toString());
        assertEquals(25, Preference.getCoins());

        // 20 coins for men: affordable, so the filter takes it
        home.di_RvcS_alog.findViewById(R.id.btn_gender_male).performClick();
        assertEquals("20", Preference.getFilterPrice());
        assertTrue(home.di_RvcS_alog.findViewById(R.id.gender_male_box).isSelected());
        assertFalse(home.di_RvcS_alog.findViewById(R.id.gender_all_box).isSelected());

        // 30 for women is more than the balance: the buy dialog leads to the coins
        home.di_RvcS_alog.findViewById(R.id.btn_gender_female).performClick();
        // The refused choice leaves the filter price at 20 and opens the buy dialog instead.
        assertEquals("20", Preference.getFilterPrice());
        assertTrue(home.pur_RvcS_chase_dialog.isShowing());
        home.pur_RvcS_chase_dialog.findViewById(R.id.btnBuy).performClick();
        assertEquals(Coin_RvcS_Activity.class.getName(), next(home));

        // Adding coins closes the filter dialog and opens the coin screen.
        home.di_RvcS_alog.findViewById(R.id.ib_add_coin).performClick();
        assertFalse(home.di_RvcS_alog.isShowing());
        assertEquals(Coin_RvcS_Activity.class.getName(), next(home));
    }

    @Test
    public void logoutAsksThenClearsTheUserAndReturnsToLogin() {
        Home_RvcS_Screen home = home();
        click(home, R.id.logout);
        AlertDialog exit = home.exitDialog;
        assertTrue(exit.isShowing());
        // The negative button only closes the dialog; the stored user id stays.
        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(exit.isShowing());
        assertEquals(userId, Preference.getUserId());

        click(home, R.id.logout);
        // Confirming clears the user id to "", opens login and finishes Home.
        home.exitDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", Preference.getUserId());
        assertEquals(Login_RvcS_Screen.class.getName(), next(home));
        assertTrue(home.isFinishing());
    }

    @Test
    public void openedForACallRequestsItOnceAndLeavesTheSharedSocketWhenDestroyed() throws Exception {
        // The listener count on the shared socket and the backend's call-request count are taken
        // first, so the checks below measure only this screen's effect.
        Socket socket = Application_RvcS_.getSocket();
        int listeners = socket.listeners("").size();
        int before = backend.requests("requestVideoCall").size();
        // the screens that open Home for a call put its hidden extra (blank key and value here)
        ActivityController<Home_RvcS_Screen> controller = Robolectric.buildActivity(Home_RvcS_Screen.class,
                new Intent(RuntimeEnvironment.getApplication(), Home_RvcS_Screen.class).putExtra("", "")).setup();
        waitFor(() -> backend.requests("requestVideoCall").size() == before + 1);
        assertEquals(listeners + 1, socket.listeners("").size());

        controller.pause().resume(); // back from another screen
        // The real sleep gives a request made on resume time to reach the backend, so its absence
        // means none was sent.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before + 1, backend.requests("requestVideoCall").size());

        controller.pause().stop().destroy();
        assertEquals(listeners, socket.listeners("").size());
    }

    @Test
    public void permissionGateOpensPurchaseScreenOrCloses() {
        // Request code 22 is delivered by hand with three permission slots. All granted opens the
        // purchase screen and keeps Home, while any denial finishes Home.
        Preference.setGenderFlag("free");
        Home_RvcS_Screen home = home();
        int ok = PackageManager.PERMISSION_GRANTED, no = PackageManager.PERMISSION_DENIED;
        home.onRequestPermissionsResult(22, new String[3], new int[]{ok, ok, ok});
        assertEquals(InAppPurchase_RvcS_Activity.class.getName(), next(home));
        assertFalse(home.isFinishing());

        home.onRequestPermissionsResult(22, new String[3], new int[]{ok, no, ok});
        assertTrue(home.isFinishing());

        // The purchase screen's buy button leads on to the coin screen.
        InAppPurchase_RvcS_Activity offer = Robolectric.buildActivity(InAppPurchase_RvcS_Activity.class).setup().get();
        click(offer, R.id.btnBuy);
        assertEquals(Coin_RvcS_Activity.class.getName(), next(offer));
    }

    @Test
    public void startMatchesWaitingPartnerTellsItAndOpensTheCall() throws Exception {
        backend.user(userId).addProperty("balance", 50); // Home's home data brings it to the stored coins
        connectPartner();
        String look = Preference.getGenderFilter();
        // A partner's wait is registered through the API with this test's unique look as its
        // gender, so only this user's filter can match it. The reply names the channel that Home
        // must then join.
        JsonObject waiting = post("requestVideoCallDetailed", "uid=4242&channel=&u_id=p1&gender=" + look + "&look_gender=&p_name=x");
        Home_RvcS_Screen home = home();
        // Home's data load must have stored the 50 coins before Start, or the buy dialog would
        // appear instead.
        waitFor(() -> Preference.getCoins() == 50);

        // The intro dialog shows at once and is dismissed when the call screen starts.
        home.txtCallStatus.performClick();
        assertTrue(home.intro_dialog.isShowing());
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);

        assertEquals(CHAT, next(home));
        assertEquals(waiting.get("channel").getAsString(), Home_RvcS_Screen.channelId);
        assertFalse(home.intro_dialog.isShowing());
        // The partner's first event must carry Home's userId, showing that the match was announced
        // over the socket; the poll fails after 10 s.
        JSONObject told = (JSONObject) atPartner.poll(10, TimeUnit.SECONDS);
        assertEquals(String.valueOf(Home_RvcS_Screen.userId), told.getString(""));
    }

    @Test
    public void withNoPartnerWaitingTheUserWaitsUntilOneJoinsAndNeverMeetsTheirOwnEarlierWait() throws Exception {
        backend.user(userId).addProperty("balance", 50);
        Preference.setGenderFilter(""); // no filter: the earlier wait would fit
        connectPartner();
        Home_RvcS_Screen home = home();
        waitFor(() -> Preference.getCoins() == 50);
        String earlier = null;
        for (int start = 0; start < 2; start++) { // Start, go back, Start again
            click(home, R.id.txtClickAnywhere);
            View noHost = home.intro_dialog.findViewById(R.id.txt_no_host);
            // No match exists yet, so the no-host view shows and nothing starts.
            waitFor(() -> noHost.getVisibility() == View.VISIBLE);
            assertNull(shadowOf(home).peekNextStartedActivity());
            // On the second pass the first channel must be gone from the backend, so the user can
            // never be matched with their own earlier wait.
            if (earlier != null) assertNull(backend.channels().get(earlier));
            earlier = Home_RvcS_Screen.channelId;
            // The new channel is hosted by Home's userId.
            assertEquals(String.valueOf(Home_RvcS_Screen.userId), backend.channels().get(earlier).host);
            // Going back only after the first pass makes the loop test a fresh Start following a
            // cancelled one.
            if (start == 0) home.intro_dialog.findViewById(R.id.img_go_back).performClick();
        }

        // Once the partner emits its event, the waiting user is taken into the call screen and the
        // intro dialog closes.
        partner.emit("", new JSONObject().put("", "9090"));
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(CHAT, next(home));
        assertFalse(home.intro_dialog.isShowing());
    }

    @Test
    public void tooFewCoinsShowsBuyDialogAndRequestsNoCall() {
        // 5 coins are below the call cost of 10 stored in setUp, so Start shows the buy dialog,
        // never creates intro_dialog and sends no call request.
        Preference.setCoins(5);
        int before = backend.requests("requestVideoCallDetailed").size();
        Home_RvcS_Screen home = home();
        click(home, R.id.txtClickAnywhere);
        assertTrue(home.purchase_dialog_RvcS__MF.isShowing());
        assertNull(home.intro_dialog);
        home.purchase_dialog_RvcS__MF.findViewById(R.id.btnBuy).performClick();
        assertEquals(Coin_RvcS_Activity.class.getName(), next(home));

        // the camera screen's own start: the connecting screen checks the balance after its intro
        View camera = home.findViewById(R.id.camera_view);
        // An ACTION_UP on the camera view starts ConnectingActivity. Six seconds of looper time
        // then run its intro, after which it shows its own dialog and the request count is
        // unchanged.
        camera.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        Intent connecting = shadowOf(home).getNextStartedActivity();
        assertEquals(ConnectingActivity.class.getName(), connecting.getComponent().getClassName());
        ConnectingActivity screen = Robolectric.buildActivity(ConnectingActivity.class, connecting).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(ConnectingActivity.getDialog(screen).isShowing());
        assertEquals(before, backend.requests("requestVideoCallDetailed").size());
    }
}
