/*
 * init opens the local tracks and starts listening on the socket; incoming messages are moved to
 * the main thread and run through onSignal, which creates the peer on a join or offer, and the
 * peer's callbacks send the local description back over the socket. The view hears of streams and
 * message types through IViewCallback, which must be set before init. endCall frees only the peer,
 * while leaveRoom also frees the capturer and the socket listener.
 */
package com.cydarix.lite.randomvideo.livechatcall.modulemeeting;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import com.cydarix.lite.randomvideo.livechatcall.CommonClass.Application_RvcS_;
import com.cydarix.lite.randomvideo.livechatcall.CommonClass.Preference;

import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.util.ArrayList;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.AudioTrack;
import org.webrtc.Camera1Enumerator;
import org.webrtc.CameraVideoCapturer;
import org.webrtc.EglBase;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;
import org.webrtc.SurfaceTextureHelper;
import org.webrtc.VideoSource;

/**
 * One call at a time: the local camera and microphone, and one peer connection whose session
 * descriptions travel over the app's socket as "webrtc" events. On joining, each side announces
 * itself; of two free sides the one with the smaller id offers, the other answers.
 */
public final class WebRTCManager implements Emitter.Listener, PeerConnection.Observer, SdpObserver {
    private static final String EVENT = "webrtc";
    /**
     * Created lazily under the class lock, so all screens share one manager and one selfId for the
     * process.
     */
    private static WebRTCManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Random per instance and compared as a string against the other side's id to decide who
     * offers.
     */
    private final String selfId = UUID.randomUUID().toString();
    private IViewCallback callback;
    private Socket socket;
    private AudioManager audioManager;
    private PeerConnectionFactory factory;
    private MediaStream localStream;
    private MediaStream remoteStream;
    private AudioTrack audioTrack;
    private CameraVideoCapturer capturer;
    private PeerConnection peer;
    /**
     * Null means free: join and offer are accepted only while it is null, and answer and bye only
     * from this id.
     */
    private String partnerId;
    private String partnerUser;

    public static synchronized WebRTCManager getInstance() {
        if (instance == null) instance = new WebRTCManager();
        return instance;
    }

    public void setCallback(IViewCallback callback) {
        this.callback = callback;
    }

    public void init(Context context, EglBase eglBase) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        factory = PeerConnectionFactory.builder().createPeerConnectionFactory();
        localStream = factory.createLocalMediaStream(selfId);
        audioTrack = factory.createAudioTrack(selfId + "a0", factory.createAudioSource(new MediaConstraints()));
        localStream.addTrack(audioTrack);
        Camera1Enumerator enumerator = new Camera1Enumerator(false);
        String[] names = enumerator.getDeviceNames();
        // Defaults to the first camera, then any front-facing name replaces it; with names 0 and 1
        // where 1 faces front, 1 is used. With no camera the stream carries audio only.
        String camera = names.length > 0 ? names[0] : null;
        for (String name : names) {
            if (enumerator.isFrontFacing(name)) camera = name;
        }
        if (camera != null) {
            VideoSource source = factory.createVideoSource(false);
            capturer = enumerator.createCapturer(camera, null);
            capturer.initialize(SurfaceTextureHelper.create("CaptureThread", eglBase.getEglBaseContext()), context, source.getCapturerObserver());
            // Captures 640 by 480 at 30 frames per second.
            capturer.startCapture(640, 480, 30);
            localStream.addTrack(factory.createVideoTrack(selfId + "v0", source));
        }
        // The own stream goes through the same callback as a remote one, labelled with the stored
        // user id, so callback must already be set here.
        callback.onRemoteStreamAdded(localStream, Preference.getUserId());
        socket = Application_RvcS_.getSocket();
        socket.on(EVENT, this);
        // A join with no recipient: JSONObject drops a null value, so the message has no to field
        // and every listener accepts it.
        send("join", null, null);
    }

    @Override
    public void call(Object... args) {
        // Socket events arrive off the main thread; posting keeps all state changes on the main
        // looper, in arrival order.
        handler.post(() -> onSignal((JSONObject) args[0]));
    }

    private void onSignal(JSONObject message) {
        String type = message.optString("type");
        String from = message.optString("from");
        // Ignored after leaveRoom and when addressed to another id; a message without to defaults
        // to selfId and passes.
        if (localStream == null || !selfId.equals(message.optString("to", selfId))) return;
        callback.onMessage(type);
        if (type.equals("join") && partnerId == null) {
            // Worked case with ids aaa and bbb: bbb hears aaa's join, is not smaller, and replies
            // with a join to aaa; aaa hears it, is smaller, and offers to bbb, so exactly one side
            // offers.
            if (selfId.compareTo(from) < 0) {
                startPeer(message);
                peer.createOffer(this, new MediaConstraints());
            } else {
                send("join", from, null);
            }
        } else if (type.equals("offer") && partnerId == null) {
            startPeer(message);
            // The remote offer is set first, then the answer is created; it arrives in
            // onCreateSuccess and goes to the partner.
            peer.setRemoteDescription(this, new SessionDescription(SessionDescription.Type.OFFER, message.optString("sdp")));
            peer.createAnswer(this, new MediaConstraints());
        } else if (type.equals("answer") && from.equals(partnerId)) {
            peer.setRemoteDescription(this, new SessionDescription(SessionDescription.Type.ANSWER, message.optString("sdp")));
        } else if (type.equals("bye") && from.equals(partnerId)) {
            closePeer();
            // remoteStream is the last one onAddStream delivered and stays null if none arrived.
            callback.onRemoteStreamRemoved(remoteStream, from);
        }
    }

    private void startPeer(JSONObject message) {
        partnerId = message.optString("from");
        // The partner's user id travels in every message and labels the remote stream in
        // onAddStream.
        partnerUser = message.optString("user");
        // Created with an empty ICE server list.
        peer = factory.createPeerConnection(new ArrayList<>(), this);
        peer.addStream(localStream);
    }

    @Override
    public void onAddStream(MediaStream stream) {
        remoteStream = stream;
        callback.onRemoteStreamAdded(stream, partnerUser);
    }

    @Override
    public void onCreateSuccess(SessionDescription sdp) {
        peer.setLocalDescription(this, sdp);
        // The description type picks the message type, so one callback serves both the offerer and
        // the answerer.
        send(sdp.type == SessionDescription.Type.OFFER ? "offer" : "answer", partnerId, sdp.description);
    }

    @Override
    public void onSetSuccess() {
    }

    private void send(String type, String to, String sdp) {
        try {
            // A null to or sdp is left out of the message rather than sent as a value.
            socket.emit(EVENT, new JSONObject().put("type", type).put("from", selfId).put("to", to)
                    .put("user", Preference.getUserId()).put("sdp", sdp));
        } catch (JSONException ignored) {
        }
    }

    private void closePeer() {
        if (peer != null) peer.close();
        peer = null;
        // Clearing partnerId lets the next join or offer start a new peer.
        partnerId = null;
    }

    public void switchCamera() {
        if (capturer != null) capturer.switchCamera(null);
    }

    public void setAudioEnabled(boolean enable) {
        if (audioTrack != null) audioTrack.setEnabled(enable);
    }

    public void setSpeakerEnabled(boolean enable) {
        // audioManager is set in init, so this needs init to have run.
        audioManager.setSpeakerphoneOn(enable);
    }

    /** Hangs up: tells the partner and closes the connection. */
    public void endCall() {
        // bye is sent only while partnered; the partner closes its own peer when it receives it.
        if (partnerId != null) send("bye", partnerId, null);
        closePeer();
    }

    /** Hangs up if still in a call, and releases the camera and the signalling. */
    public void leaveRoom() {
        endCall();
        // Unsubscribing, together with the null localStream below, stops any already queued
        // message from acting.
        if (socket != null) socket.off(EVENT, this);
        if (capturer != null) {
            try {
                // stopCapture can be interrupted; dispose still runs either way.
                capturer.stopCapture();
            } catch (InterruptedException ignored) {
            }
            capturer.dispose();
            capturer = null;
        }
        localStream = null;
        audioTrack = null;
        remoteStream = null;
    }
}
