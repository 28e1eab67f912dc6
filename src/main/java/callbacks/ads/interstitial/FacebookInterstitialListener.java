/*
 * Facebook Audience Network callback for the main menu. Dismissing the interstitial calls
 * navigateToGenderSelection, while load errors and other ad events keep AbstractAdListener's empty
 * defaults and do not navigate.
 */
package callbacks.ads.interstitial;

import com.facebook.ads.Ad;
import com.facebook.ads.AbstractAdListener;
import com.cydarix.lite.randomvideo.livechatcall.Fit.ACTIVITY.My_MainActivity;

// Moves the main menu on once its Facebook interstitial is closed
public final class FacebookInterstitialListener extends AbstractAdListener {
    private final My_MainActivity activity;

    public FacebookInterstitialListener(My_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        My_MainActivity.navigateToGenderSelection(activity);
    }
}
