// Stand-in for libwebrtc's org.webrtc Android API (a device's camera, renderer and peer connection).
// A description names its connection's session; once a connection holds both descriptions, the
// session named by the remote one (a connection of this process) hands over its streams.
package org.webrtc;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class PeerConnection {
    public static class IceServer {
    }

    public interface Observer {
        void onAddStream(MediaStream stream);
    }

    private static final Map<String, PeerConnection> SESSIONS = new ConcurrentHashMap<>();
    private final String session = UUID.randomUUID().toString();
    private final List<MediaStream> streams = new CopyOnWriteArrayList<>();
    private final Observer observer;
    private SessionDescription local;
    private SessionDescription remote;

    PeerConnection(Observer observer) {
        this.observer = observer;
        SESSIONS.put(session, this);
    }

    public boolean addStream(MediaStream stream) {
        return streams.add(stream);
    }

    /**
     * Answers synchronously with a minimal SDP; WebRTC answers on its signaling thread.
     */
    public void createOffer(SdpObserver sdpObserver, MediaConstraints constraints) {
        sdpObserver.onCreateSuccess(describe(SessionDescription.Type.OFFER));
    }

    public void createAnswer(SdpObserver sdpObserver, MediaConstraints constraints) {
        sdpObserver.onCreateSuccess(describe(SessionDescription.Type.ANSWER));
    }

    private SessionDescription describe(SessionDescription.Type type) {
        return new SessionDescription(type, "v=0\r\no=- " + session + " 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\n");
    }

    public void setLocalDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        boolean ready = local == null && remote != null;
        local = sdp;
        sdpObserver.onSetSuccess();
        if (ready) connect();
    }

    public void setRemoteDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        boolean ready = remote == null && local != null;
        remote = sdp;
        sdpObserver.onSetSuccess();
        if (ready) connect();
    }

    private void connect() {
        // Reaches only a connection of this process and hands over its very MediaStream objects,
        // with no ICE or network.
        PeerConnection peer = SESSIONS.get(remote.description.split(" ")[1]);
        if (peer != null) {
            for (MediaStream stream : peer.streams) observer.onAddStream(stream);
        }
    }

    public void close() {
        SESSIONS.remove(session);
    }
}
