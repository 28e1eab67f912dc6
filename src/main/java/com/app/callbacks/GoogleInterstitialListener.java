/*
 * Google Mobile Ads callback for the camera permission screen. Only onAdClosed is overridden,
 * calling proceedToPhoneStatePermission, so a failed load does not advance the screen from here.
 */
package com.app.callbacks;

import com.google.android.gms.ads.AdListener;
import com.cydarix.lite.randomvideo.livechatcall.Fit.ACTIVITY.My_CameraPermissionActivity;

// Moves the camera screen on once its Google interstitial is closed
public final class GoogleInterstitialListener extends AdListener {
    private final My_CameraPermissionActivity activity;

    public GoogleInterstitialListener(My_CameraPermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        My_CameraPermissionActivity.proceedToPhoneStatePermission(activity);
    }
}
