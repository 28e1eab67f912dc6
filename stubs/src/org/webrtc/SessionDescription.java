// Stand-in for libwebrtc's org.webrtc Android API (a device's camera, renderer and peer connection).
package org.webrtc;

public class SessionDescription {
    /**
     * Lacks WebRTC's PRANSWER and ROLLBACK.
     */
    public enum Type { OFFER, ANSWER }

    public final Type type;
    public final String description;

    public SessionDescription(Type type, String description) {
        this.type = type;
        this.description = description;
    }
}
