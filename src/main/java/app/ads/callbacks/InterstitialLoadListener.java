package app.ads.callbacks;

import com.cydarix.lite.randomvideo.livechatcall.Fit.UTILS.My_FacebookAds;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/** The first preload of the shared interstitial: a failed load is tried once more a little later. */
public final class InterstitialLoadListener implements InterstitialAdListener {
    @Override
    public void onError(Ad ad, AdError adError) {
        My_FacebookAds.scheduleInterstitialRetry();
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

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
    }
}
