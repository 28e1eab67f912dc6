/*
 * Facebook interstitial listener for the gender screen; of all ad events only the dismissal acts,
 * calling navigateToSelectCall, so the screen moves on only after the user closes the ad.
 */
package common.app.callbacks;

import com.facebook.ads.Ad;
import com.facebook.ads.AbstractAdListener;
import com.cydarix.lite.randomvideo.livechatcall.Fit.ACTIVITY.My_SelectGenderActivity;

// Moves the gender choice on once its Facebook interstitial is closed
public final class GenderFacebookAdListener extends AbstractAdListener {
    private final My_SelectGenderActivity activity;

    public GenderFacebookAdListener(My_SelectGenderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        My_SelectGenderActivity.navigateToSelectCall(activity);
    }
}
