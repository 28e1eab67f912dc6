/*
 * Facebook Audience Network callback for the camera permission screen. Closing the interstitial
 * calls proceedToPhoneStatePermission, and other events such as a load error keep
 * AbstractAdListener's empty defaults and do not move on.
 */
package com.app.callbacks;

import com.facebook.ads.Ad;
import com.facebook.ads.AbstractAdListener;
import com.cydarix.lite.randomvideo.livechatcall.Fit.ACTIVITY.My_CameraPermissionActivity;

// Moves the camera screen on once its Facebook interstitial is closed
public final class FacebookInterstitialListener extends AbstractAdListener {
    private final My_CameraPermissionActivity activity;

    public FacebookInterstitialListener(My_CameraPermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        My_CameraPermissionActivity.proceedToPhoneStatePermission(activity);
    }
}
