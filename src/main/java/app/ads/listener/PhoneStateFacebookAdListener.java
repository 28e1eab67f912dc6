/*
 * Facebook interstitial listener of the phone state screen. Dismissing the ad launches the
 * microphone screen, the same next step PhoneStateGoogleAdListener takes when its ad closes.
 */
package app.ads.listener;

import com.facebook.ads.Ad;
import com.facebook.ads.AbstractAdListener;
import com.cydarix.lite.randomvideo.livechatcall.Fit.ACTIVITY.My_PhoneStatePermissionActivity;

// Moves the phone state screen on once its Facebook interstitial is closed
public final class PhoneStateFacebookAdListener extends AbstractAdListener {
    private final My_PhoneStatePermissionActivity activity;

    public PhoneStateFacebookAdListener(My_PhoneStatePermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        My_PhoneStatePermissionActivity.launchMicroPhone(activity);
    }
}
