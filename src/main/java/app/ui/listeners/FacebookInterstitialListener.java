package app.ui.listeners;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.cydarix.lite.randomvideo.livechatcall.SelectFreeOrPremiumActivity;

// Moves the plan choice on once its Facebook interstitial is closed
public final class FacebookInterstitialListener implements InterstitialAdListener {
    private final SelectFreeOrPremiumActivity activity;

    public FacebookInterstitialListener(SelectFreeOrPremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        SelectFreeOrPremiumActivity.continueToNextScreen(activity);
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
