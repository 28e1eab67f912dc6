/*
 * Google ad listener for the gender screen that reacts only to the ad closing, by calling
 * navigateToSelectCall; loads, failures and clicks do nothing.
 */
package common.app.callbacks;

import com.google.android.gms.ads.AdListener;
import com.cydarix.lite.randomvideo.livechatcall.Fit.ACTIVITY.My_SelectGenderActivity;

// Moves the gender choice on once its Google interstitial is closed
public final class GenderGoogleAdListener extends AdListener {
    private final My_SelectGenderActivity activity;

    public GenderGoogleAdListener(My_SelectGenderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        My_SelectGenderActivity.navigateToSelectCall(activity);
    }
}
