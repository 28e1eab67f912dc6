/*
 * Runs a preview from the android.hardware.Camera API inside this SurfaceView. setCameraInstance
 * releases any open camera, opens the chosen id and starts the preview on the view's holder. The
 * surface callbacks then restart or halt that preview as the surface changes. The camera field is
 * the shared state: it is null whenever no camera is open.
 */
package com.cydarix.lite.randomvideo.livechatcall.View;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

/*
Shows the preview of one camera; on a new surface the preview starts again
*/
public final class Came_RvcS_raView extends SurfaceView implements SurfaceHolder.Callback {
    private Camera camera;
    /**
     * Stays -1 until setCameraInstance runs. displayOrientation passes it to Camera.getCameraInfo,
     * so it must be a valid id before a preview starts.
     */
    private int cameraId = -1;
    private boolean useOrientationListener;

    public Came_RvcS_raView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    /**
     * Gives the index of the first camera whose facing matches, such as CAMERA_FACING_FRONT, or -1
     * when none matches.
     */
    public static int getCameraId(int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) return i;
        }
        return -1;
    }

    /**
     * Read only when a preview starts, so a change takes effect on the next start.
     */
    public void setUseOrientationListener(boolean use) {
        useOrientationListener = use;
    }

    /**
     * If open throws, camera stays null while cameraId already holds the new id, and nothing is
     * shown.
     */
    public void setCameraInstance(int id) {
        stopPreview();
        cameraId = id;
        try {
            camera = Camera.open(id);
        } catch (RuntimeException e) {
            return;
        }
        startPreview();
    }

    public void stopPreview() {
        if (camera == null) return;
        camera.stopPreview();
        camera.release();
        camera = null;
    }

    /**
     * Any failure releases the camera, so camera becomes null and later surface callbacks skip it.
     */
    private void startPreview() {
        try {
            if (useOrientationListener) camera.setDisplayOrientation(displayOrientation());
            camera.setPreviewDisplay(getHolder());
            camera.startPreview();
        } catch (Exception e) {
            stopPreview();
        }
    }

    /**
     * Example: a back camera with orientation 90 at ROTATION_90 gives (90-90+360)%360 = 0. A front
     * camera with orientation 270 at ROTATION_0 gives (360-270)%360 = 90.
     */
    private int displayOrientation() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int rotation = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
        int degrees = rotation == Surface.ROTATION_90 ? 90 : rotation == Surface.ROTATION_180 ? 180 : rotation == Surface.ROTATION_270 ? 270 : 0;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        return (info.orientation - degrees + 360) % 360;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (camera != null) startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (camera != null) startPreview();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Keeps the camera open so surfaceCreated can restart the preview on the new surface.
        if (camera != null) camera.stopPreview();
    }
}
