// Stand-in for libwebrtc's org.webrtc Android API (a device's camera, renderer and peer connection).
// Renders a frame by filling the view with the frame's colour, on the main thread.
package org.webrtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class SurfaceViewRenderer extends SurfaceView implements VideoSink {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private volatile boolean initialized;

    public SurfaceViewRenderer(Context context) {
        super(context);
    }

    public SurfaceViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets up no EGL renderer.
     */
    public void init(EglBase.Context sharedContext, RendererCommon.RendererEvents events) {
        initialized = true;
    }

    /**
     * Ignored here.
     */
    public void setScalingType(RendererCommon.ScalingType scalingType) {
    }

    /**
     * Flips the whole view rather than the drawn frames as WebRTC does.
     */
    public void setMirror(boolean mirror) {
        setScaleX(mirror ? -1 : 1);
    }

    public void release() {
        initialized = false;
    }

    @Override
    public void onFrame(VideoFrame frame) {
        handler.post(() -> {
            if (initialized) setBackgroundColor(frame.getColor());
        });
    }
}
