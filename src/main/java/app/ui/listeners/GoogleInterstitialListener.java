/*
 * Google interstitial listener of the plan choice screen. Closing the ad runs
 * continueToNextScreen, just as the Facebook listener does on dismissal.
 */
package app.ui.listeners;

import com.google.android.gms.ads.AdListener;
import com.cydarix.lite.randomvideo.livechatcall.SelectFreeOrPremiumActivity;

// Moves the plan choice on once its Google interstitial is closed
public final class GoogleInterstitialListener extends AdListener {
    private final SelectFreeOrPremiumActivity activity;

    public GoogleInterstitialListener(SelectFreeOrPremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        SelectFreeOrPremiumActivity.continueToNextScreen(activity);
    }
}
