/*
 * Google Mobile Ads callback for the main menu. Only onAdClosed is overridden to call
 * navigateToGenderSelection, so a load failure does not move the screen on.
 */
package callbacks.ads.interstitial;

import com.google.android.gms.ads.AdListener;
import com.cydarix.lite.randomvideo.livechatcall.Fit.ACTIVITY.My_MainActivity;

// Moves the main menu on once its Google interstitial is closed
public final class GoogleInterstitialListener extends AdListener {
    private final My_MainActivity activity;

    public GoogleInterstitialListener(My_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        My_MainActivity.navigateToGenderSelection(activity);
    }
}
