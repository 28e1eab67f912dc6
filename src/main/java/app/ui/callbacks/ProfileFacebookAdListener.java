package app.ui.callbacks;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.cydarix.lite.randomvideo.livechatcall.Fit.ACTIVITY.My_ProfileActivity;

// Moves the profile screen on once its Facebook interstitial is closed
public final class ProfileFacebookAdListener implements InterstitialAdListener {
    private final My_ProfileActivity activity;

    public ProfileFacebookAdListener(My_ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        My_ProfileActivity.proceedToPermissionScreen(activity);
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
