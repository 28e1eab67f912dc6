package app.ads.listener;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.cydarix.lite.randomvideo.livechatcall.Fit.ACTIVITY.My_PhoneStatePermissionActivity;

// Moves the phone state screen on once its Facebook interstitial is closed
public final class PhoneStateFacebookAdListener implements InterstitialAdListener {
    private final My_PhoneStatePermissionActivity activity;

    public PhoneStateFacebookAdListener(My_PhoneStatePermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        My_PhoneStatePermissionActivity.launchMicroPhone(activity);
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
