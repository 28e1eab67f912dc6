package common.app.listeners;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.cydarix.lite.randomvideo.livechatcall.Fit.ACTIVITY.My_SelectCallActivity;

// Moves the call choice on once its Facebook interstitial is closed
public final class FacebookInterstitialListener implements InterstitialAdListener {
    private final My_SelectCallActivity activity;
    private final int callType;

    public FacebookInterstitialListener(My_SelectCallActivity activity, int callType) {
        this.activity = activity;
        this.callType = callType;
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        My_SelectCallActivity.openCallScreenFor(activity, callType);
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
