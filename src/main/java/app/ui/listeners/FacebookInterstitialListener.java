/*
 * Facebook interstitial listener of the plan choice screen. Dismissing the ad runs
 * continueToNextScreen, the same step GoogleInterstitialListener takes when its ad closes.
 */
package app.ui.listeners;

import com.facebook.ads.Ad;
import com.facebook.ads.AbstractAdListener;
import com.cydarix.lite.randomvideo.livechatcall.SelectFreeOrPremiumActivity;

// Moves the plan choice on once its Facebook interstitial is closed
public final class FacebookInterstitialListener extends AbstractAdListener {
    private final SelectFreeOrPremiumActivity activity;

    public FacebookInterstitialListener(SelectFreeOrPremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        SelectFreeOrPremiumActivity.continueToNextScreen(activity);
    }
}
