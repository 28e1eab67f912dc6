package com.app.callbacks;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.cydarix.lite.randomvideo.livechatcall.Fit.ACTIVITY.My_CameraPermissionActivity;

// Moves the camera screen on once its Facebook interstitial is closed
public final class FacebookInterstitialListener implements InterstitialAdListener {
    private final My_CameraPermissionActivity activity;

    public FacebookInterstitialListener(My_CameraPermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        My_CameraPermissionActivity.proceedToPhoneStatePermission(activity);
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
