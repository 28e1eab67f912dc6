// Stand-in for libwebrtc's org.webrtc Android API (a device's camera, renderer and peer connection).
package org.webrtc;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class VideoSource {
    final List<VideoTrack> tracks = new CopyOnWriteArrayList<>();

    /**
     * Frames go straight to tracks, unlike libwebrtc's native path.
     */
    public CapturerObserver getCapturerObserver() {
        return frame -> {
            for (VideoTrack track : tracks) track.deliver(frame);
        };
    }
}
