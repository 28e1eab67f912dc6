package app.ads.listener;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.cydarix.lite.randomvideo.livechatcall.Fit.ACTIVITY.My_NeedPermissionActivity;

// Moves the need-permission screen on once its Facebook interstitial is closed
public final class NeedPermissionFacebookAdListener implements InterstitialAdListener {
    private final My_NeedPermissionActivity activity;

    public NeedPermissionFacebookAdListener(My_NeedPermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        My_NeedPermissionActivity.proceedToCameraPermission(activity);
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
