package app.ads.listener;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.cydarix.lite.randomvideo.livechatcall.Fit.ACTIVITY.My_MicroPhoneActivity;

// Moves the microphone screen on once its Facebook interstitial is closed
public final class MicroPhoneFacebookAdListener implements InterstitialAdListener {
    private final My_MicroPhoneActivity activity;

    public MicroPhoneFacebookAdListener(My_MicroPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        My_MicroPhoneActivity.proceedToStoragePermission(activity);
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
