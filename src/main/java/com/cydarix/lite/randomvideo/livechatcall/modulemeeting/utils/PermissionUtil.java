/*
 * Checks the camera and microphone permissions a call needs and asks only for the missing ones.
 */
package com.cydarix.lite.randomvideo.livechatcall.modulemeeting.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public final class PermissionUtil {
    private static final String[] CALL_PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

    private PermissionUtil() { }

    /** Requests the camera and microphone permissions not yet granted; true when a request was made. */
    public static boolean isNeedRequestPermission(Activity activity) {
        List<String> missing = new ArrayList<>();
        for (String permission : CALL_PERMISSIONS) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) missing.add(permission);
        }
        if (missing.isEmpty()) return false;
        // Request code 1; the answer comes later through the activity's permission result
        // callback, so a true result means waiting for it rather than starting the call.
        activity.requestPermissions(missing.toArray(new String[0]), 1);
        return true;
    }

    /**
     * Both helpers only cast their argument to String.
     */
    public static String decode(Object obj) {
        return (String) obj;
    }

    public static String decodeString(Object obj) {
        return (String) obj;
    }
}
