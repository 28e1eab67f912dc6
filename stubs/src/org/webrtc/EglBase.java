// Stand-in for libwebrtc's org.webrtc Android API (a device's camera, renderer and peer connection).
package org.webrtc;

public interface EglBase {
    interface Context {
    }

    /**
     * Creates no EGL context, unlike WebRTC.
     */
    static EglBase create() {
        Context context = new Context() {
        };
        return () -> context;
    }

    Context getEglBaseContext();

    // the stand-in's context holds no native resources
    default void release() {
    }
}
