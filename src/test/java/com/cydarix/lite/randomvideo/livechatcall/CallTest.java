/*
 * Drives the call screen against a partner built in-process from a socket.io client for signalling
 * and a local PeerConnection. Before each test, permissions and two cameras are set up, Preference
 * is pointed at the stub backend, the partner's peer and socket are built, and the test waits
 * until both sockets are connected. onSignal runs on the socket's thread and answers the app's
 * join and offer, which fills appStream with the stream the app sends. Each test then clicks
 * controls and checks the effect on that stream, the views, the backend or the activity, and
 * closeCall ends the room and the partner afterwards.
 */
package com.cydarix.lite.randomvideo.livechatcall;

import static com.cydarix.lite.randomvideo.livechatcall.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.media.AudioManager;

import com.cydarix.lite.randomvideo.livechatcall.CommonClass.Application_RvcS_;
import com.cydarix.lite.randomvideo.livechatcall.CommonClass.Preference;
import com.cydarix.lite.randomvideo.livechatcall.modulemeeting.WebRTCManager;
import com.cydarix.lite.randomvideo.livechatcall.modulemeeting.bean.MemberBean;
import com.cydarix.lite.randomvideo.livechatcall.modulemeeting.ui.ChatSingleActivity;

import io.socket.client.IO;
import io.socket.client.Socket;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;
import org.webrtc.VideoFrame;
import org.webrtc.VideoSource;

import stubbackend.StubBackend;

/** The call screen against a partner made of a plain socket.io client and the org.webrtc stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CallTest {
    /**
     * ARGB colours the tests expect from frames of the front camera, the back camera and the
     * partner's video source. Each has full alpha, so none can equal the 0 that color returns for
     * a non-colour background.
     */
    private static final int FRONT = 0xFF2255CC, BACK = 0xFF22AA44, PARTNER = 0xFFAA3377;
    /**
     * Every message the partner sends is signed with this value. The hang-up test checks that the
     * app addresses its bye to it.
     */
    private static final String PARTNER_ID = "zz-partner";

    private final StubBackend backend = StubBackend.start();
    /**
     * onSignal appends from the socket thread while waitFor streams the list on the test thread; a
     * copy-on-write list lets both happen without locking.
     */
    private final List<JSONObject> received = new CopyOnWriteArrayList<>();
    private Socket partner;
    private PeerConnection partnerPeer;
    private VideoSource partnerSource;
    /**
     * These three fields are written from socket, peer or sink callbacks and polled by waitFor on
     * the test thread, so volatile makes the latest write visible there.
     */
    private volatile MediaStream appStream;
    private volatile String appId;
    private volatile int partnerSees;
    private ChatSingleActivity activity;

    @Before
    public void connectPartner() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Both grants are needed for the screen to start its call. The denial test revokes them
        // again within its own run.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // Id 0 is registered as front-facing and id 1 as back-facing; the camera tests expect
        // FRONT frames first and BACK frames after a switch.
        addCamera(0, Camera.CameraInfo.CAMERA_FACING_FRONT);
        addCamera(1, Camera.CameraInfo.CAMERA_FACING_BACK);
        // The report test finds this id as u_id in the backend's recorded report.
        Preference.setUserId("7");
        Preference.setBaseUrl(backend.httpUrl + "/");
        Preference.setEndpoint("reportUser", backend.httpUrl + "/api/reportUser");

        // The partner sends a single video track fed by partnerSource and no audio. The track is
        // added before any offer arrives, so every answer created later includes it.
        PeerConnectionFactory factory = PeerConnectionFactory.builder().createPeerConnectionFactory();
        MediaStream stream = factory.createLocalMediaStream("partner");
        partnerSource = factory.createVideoSource(false);
        stream.addTrack(factory.createVideoTrack("partner-v", partnerSource));
        // The observer receives the stream the app sends; open waits for it as the sign that the
        // offer and answer have been exchanged.
        partnerPeer = factory.createPeerConnection(new ArrayList<>(), s -> appStream = s);
        partnerPeer.addStream(stream);
        partner = IO.socket(backend.socketUrl);
        partner.on("webrtc", args -> onSignal((JSONObject) args[0]));
        partner.connect();
        // Both sockets must be up before a screen opens; otherwise signalling the screen sends at
        // start could not reach the partner.
        waitFor(() -> partner.connected() && Application_RvcS_.getSocket().connected());
    }

    /**
     * setup() runs the screen's whole start-up. The wait then lasts until the app's stream has
     * reached the partner's peer.
     */
    private void open(Intent intent) {
        activity = Robolectric.buildActivity(ChatSingleActivity.class, intent).setup().get();
        waitFor(() -> appStream != null);
    }

    /** The intent a match opens the call with (ConnectCallback, CallEventListener). */
    private static Intent matched() {
        // A bare host activity lets launch build its intent. The shadow records that intent
        // without starting the call screen, and the intent is returned for the test to open
        // itself.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ChatSingleActivity.launch(host, true, false, "channel", 0, "host-uid");
        return shadowOf(host).getNextStartedActivity();
    }

    @After
    public void closeCall() {
        // The manager comes from getInstance, so its room is left here to stop one test's call
        // from lingering into the next.
        WebRTCManager.getInstance().leaveRoom();
        partner.disconnect();
    }

    /**
     * Every message is recorded, and its sender is kept in appId so replies go back to it. A join
     * is answered with a join, and an offer with an answer built from the offer's sdp. Other
     * types, such as bye, are only recorded for the assertions.
     */
    private void onSignal(JSONObject message) {
        received.add(message);
        String type = message.optString("type");
        appId = message.optString("from");
        if (type.equals("join")) {
            send("join", null);
        } else if (type.equals("offer")) {
            partnerPeer.setRemoteDescription(noop(), new SessionDescription(SessionDescription.Type.OFFER, message.optString("sdp")));
            partnerPeer.createAnswer(new SdpObserver() {
                @Override
                public void onCreateSuccess(SessionDescription sdp) {
                    // The same observer object is passed to setLocalDescription; its empty
                    // onSetSuccess ignores the confirmation.
                    partnerPeer.setLocalDescription(this, sdp);
                    send("answer", sdp.description);
                }

                @Override
                public void onSetSuccess() {
                }
            }, null);
        }
    }

    /**
     * Builds the partner's signalling message with type, from, to, user and sdp. org.json drops a
     * key whose value is null, so join and bye go out without sdp. A JSONException is rethrown as
     * an AssertionError so that it fails the test.
     */
    private void send(String type, String sdp) {
        try {
            partner.emit("webrtc", new JSONObject().put("type", type).put("from", PARTNER_ID).put("to", appId)
                    .put("user", "partner").put("sdp", sdp));
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
    }

    private static SdpObserver noop() {
        return new SdpObserver() {
            @Override
            public void onCreateSuccess(SessionDescription sdp) {
            }

            @Override
            public void onSetSuccess() {
            }
        };
    }

    private static void addCamera(int id, int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = facing;
        ShadowCamera.addCameraInfo(id, info);
    }

    /**
     * Returns the background colour of the view with that id, or 0 when the background is not a
     * plain colour. The polls built on it therefore keep waiting until a frame has painted the
     * colour they expect.
     */
    private int color(int id) {
        Drawable background = activity.findViewById(id).getBackground();
        return background instanceof ColorDrawable ? ((ColorDrawable) background).getColor() : 0;
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    @Test
    public void matchOpensTheCallWithItsControls() {
        // A matched call must place its control fragment in wr_container and send exactly one
        // audio track, the one the mute test toggles.
        open(matched());
        assertNotNull(activity.getSupportFragmentManager().findFragmentById(R.id.wr_container));
        assertEquals(1, appStream.audioTracks.size());
    }

    @Test
    public void videoCallShowsOwnCameraAndPartnerOnceDescriptionsAreExchanged() {
        // all hidden extra keys are "": a video call's intent carries the one boolean, true
        open(new Intent(RuntimeEnvironment.getApplication(), ChatSingleActivity.class).putExtra(MemberBean.decodeScrambled(""), true));
        waitFor(() -> color(R.id.local_view_render) == FRONT);
        // The partner frame is pushed again on every poll, because the remote view may only start
        // rendering after the answer has been applied. A single frame sent too early would be
        // lost.
        waitFor(() -> {
            partnerSource.getCapturerObserver().onFrameCaptured(new VideoFrame(PARTNER));
            return color(R.id.remote_view_render) == PARTNER;
        });
    }

    @Test
    public void muteSilencesTheMicrophoneForThePartner() {
        open(matched());
        // Each click toggles the enabled flag of the app's audio track, and the partner sees the
        // change on the stream it received.
        click(R.id.wr_switch_mute);
        assertFalse(appStream.audioTracks.get(0).enabled());
        click(R.id.wr_switch_mute);
        assertTrue(appStream.audioTracks.get(0).enabled());
    }

    @Test
    public void handsFreeTurnsTheSpeakerOn() {
        open(matched());
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // The state is read back from the system AudioManager, so each click must switch the
        // speakerphone itself and not just a view's state.
        click(R.id.wr_hand_free);
        assertTrue(audio.isSpeakerphoneOn());
        click(R.id.wr_hand_free);
        assertFalse(audio.isSpeakerphoneOn());
    }

    @Test
    public void cameraSwitchSendsTheBackCamera() {
        open(matched());
        // The sink stores the colour of every frame the partner receives, which shows what the app
        // is sending: FRONT before the switch and BACK after it.
        appStream.videoTracks.get(0).addSink(frame -> partnerSees = frame.getColor());
        waitFor(() -> partnerSees == FRONT);
        click(R.id.wr_switch_camera);
        waitFor(() -> partnerSees == BACK);
    }

    @Test
    public void hangUpTellsThePartnerAndCloses() {
        open(matched());
        // Finishing happens within the click, but the bye arrives over the socket later, so only
        // the message is polled for.
        click(R.id.wr_switch_hang_up);
        assertTrue(activity.isFinishing());
        waitFor(() -> received.stream().anyMatch(m -> m.optString("type").equals("bye")
                && m.optString("to").equals(PARTNER_ID)));
    }

    @Test
    public void reportPostsTheReasonAndTheBackendRecordsIt() {
        open(matched());
        click(R.id.img_report);
        // The first reason in the report dialog is clicked, and its text is resolved from the same
        // string resource so the comparison follows the app's wording.
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_report).performClick();
        String reason = activity.getString(R.string.wr_report_reason_1);
        waitFor(() -> backend.reports().stream().anyMatch(r -> r.get("report").getAsString().equals(reason)
                && r.get("u_id").getAsString().equals("7")));
        // The app confirms the report with exactly one toast once the backend has answered.
        waitFor(() -> ShadowToast.shownToastCount() == 1);
    }

    @Test
    public void deniedCameraOrMicrophoneClosesTheCallWithoutStartingIt() {
        // Revokes what the setup granted before the screen is built. The result for request code 1
        // is then delivered by hand with both permissions denied.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        activity = Robolectric.buildActivity(ChatSingleActivity.class, matched()).setup().get();
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO},
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertTrue(activity.isFinishing());
        // No webrtc listener may remain on the shared socket, so a denied screen leaves no
        // signalling handler behind.
        assertFalse(Application_RvcS_.getSocket().hasListeners("webrtc"));
    }

    @Test
    public void membersWithTheSameKeyAreOneMember() {
        // A HashSet collapses two members built with key "k" into one, which needs equals and
        // hashCode to agree on the key.
        assertEquals(1, new HashSet<>(Arrays.asList(new MemberBean("k"), new MemberBean("k"))).size());
    }

    @Test
    public void partnerHangingUpClosesTheCall() {
        open(matched());
        // The partner ends the call from its side; the screen closes asynchronously when the bye
        // arrives, hence the wait.
        send("bye", null);
        waitFor(activity::isFinishing);
    }
}
