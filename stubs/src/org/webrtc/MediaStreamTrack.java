// Stand-in for libwebrtc's org.webrtc Android API (a device's camera, renderer and peer connection).
package org.webrtc;

public abstract class MediaStreamTrack {
    private volatile boolean enabled = true;

    public boolean enabled() {
        return enabled;
    }

    public boolean setEnabled(boolean enable) {
        enabled = enable;
        // Always reports success here.
        return true;
    }
}
