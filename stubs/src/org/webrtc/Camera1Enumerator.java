// Stand-in for libwebrtc's org.webrtc Android API (a device's camera, renderer and peer connection).
// Lists the device's cameras through android.hardware.Camera; a device name is the camera index.
package org.webrtc;

import android.hardware.Camera;

public class Camera1Enumerator {
    public Camera1Enumerator(boolean captureToTexture) {
    }

    /**
     * Bare indices here; WebRTC names also give facing and orientation.
     */
    public String[] getDeviceNames() {
        String[] names = new String[Camera.getNumberOfCameras()];
        for (int i = 0; i < names.length; i++) names[i] = String.valueOf(i);
        return names;
    }

    public boolean isFrontFacing(String deviceName) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(Integer.parseInt(deviceName), info);
        return info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
    }

    /**
     * eventsHandler is never called.
     */
    public CameraVideoCapturer createCapturer(String deviceName, CameraVideoCapturer.CameraEventsHandler eventsHandler) {
        return new CameraVideoCapturer(this, deviceName);
    }
}
