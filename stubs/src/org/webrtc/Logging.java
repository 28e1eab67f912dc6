// Stand-in for libwebrtc's org.webrtc Android API (a device's camera, renderer and peer connection).
package org.webrtc;

import android.util.Log;

public class Logging {
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
