// Stand-in for libwebrtc's org.webrtc Android API (a device's camera, renderer and peer connection).
// A frame here is one solid colour: each camera draws its own.
package org.webrtc;

public class VideoFrame {
    private final int color;

    /**
     * Takes a colour, not WebRTC's buffer.
     */
    public VideoFrame(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }
}
