// Stand-in for libwebrtc's org.webrtc Android API (a device's camera, renderer and peer connection).
// While capturing, a camera thread delivers frames of the current camera's colour: front blue, back green.
package org.webrtc;

import android.content.Context;

public class CameraVideoCapturer {
    public interface CameraEventsHandler {
    }

    public interface CameraSwitchHandler {
    }

    private final Camera1Enumerator enumerator;
    private String deviceName;
    private volatile int color;
    private volatile Thread thread;
    private CapturerObserver observer;

    CameraVideoCapturer(Camera1Enumerator enumerator, String deviceName) {
        this.enumerator = enumerator;
        select(deviceName);
    }

    private void select(String name) {
        deviceName = name;
        color = enumerator.isFrontFacing(name) ? 0xFF2255CC : 0xFF22AA44;
    }

    /**
     * The helper and context go unused.
     */
    public void initialize(SurfaceTextureHelper helper, Context context, CapturerObserver observer) {
        this.observer = observer;
    }

    /**
     * Ignores width and height; sends solid-colour frames, not camera images.
     */
    public void startCapture(int width, int height, int framerate) {
        Thread camera = new Thread(() -> {
            while (thread == Thread.currentThread()) {
                observer.onFrameCaptured(new VideoFrame(color));
                try {
                    Thread.sleep(1000 / framerate);
                } catch (InterruptedException e) {
                    return;
                }
            }
        });
        camera.setDaemon(true);
        thread = camera;
        camera.start();
    }

    public void stopCapture() throws InterruptedException {
        Thread camera = thread;
        thread = null;
        if (camera != null) camera.join();
    }

    /**
     * Never calls the handler, unlike WebRTC's onCameraSwitchDone; later frames simply change
     * colour.
     */
    public void switchCamera(CameraSwitchHandler handler) {
        String[] names = enumerator.getDeviceNames();
        for (int i = 0; i < names.length; i++) {
            if (names[i].equals(deviceName)) {
                select(names[(i + 1) % names.length]);
                return;
            }
        }
    }

    public void dispose() {
        thread = null;
    }
}
