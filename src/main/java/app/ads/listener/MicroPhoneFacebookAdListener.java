/*
 * Facebook interstitial listener of the microphone screen. Dismissing the ad continues to the
 * storage permission step, the same step MicroPhoneGoogleAdListener takes when its ad closes.
 */
package app.ads.listener;

import com.facebook.ads.Ad;
import com.facebook.ads.AbstractAdListener;
import com.cydarix.lite.randomvideo.livechatcall.Fit.ACTIVITY.My_MicroPhoneActivity;

// Moves the microphone screen on once its Facebook interstitial is closed
public final class MicroPhoneFacebookAdListener extends AbstractAdListener {
    private final My_MicroPhoneActivity activity;

    public MicroPhoneFacebookAdListener(My_MicroPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        My_MicroPhoneActivity.proceedToStoragePermission(activity);
    }
}
