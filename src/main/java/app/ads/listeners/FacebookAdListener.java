package app.ads.listeners;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.cydarix.lite.randomvideo.livechatcall.Fit.ACTIVITY.My_SelectAgeActivity;
import com.cydarix.lite.randomvideo.livechatcall.Fit.ACTIVITY.My_SelectBodyTypeActivity;

// Moves the age or body type question on once its Facebook interstitial is closed
public final class FacebookAdListener implements InterstitialAdListener {
    private final Runnable next;

    public FacebookAdListener(My_SelectAgeActivity activity) {
        next = () -> My_SelectAgeActivity.openOwnerStatic(activity);
    }

    public FacebookAdListener(My_SelectBodyTypeActivity activity) {
        next = () -> My_SelectBodyTypeActivity.openProfileStatic(activity);
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        next.run();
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
