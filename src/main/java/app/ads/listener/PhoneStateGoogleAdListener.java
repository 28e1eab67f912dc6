/*
 * Google interstitial listener of the phone state screen. Closing the ad launches the microphone
 * screen, just as the Facebook listener does on dismissal.
 */
package app.ads.listener;

import com.google.android.gms.ads.AdListener;
import com.cydarix.lite.randomvideo.livechatcall.Fit.ACTIVITY.My_PhoneStatePermissionActivity;

// Moves the phone state screen on once its Google interstitial is closed
public final class PhoneStateGoogleAdListener extends AdListener {
    private final My_PhoneStatePermissionActivity activity;

    public PhoneStateGoogleAdListener(My_PhoneStatePermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        My_PhoneStatePermissionActivity.launchMicroPhone(activity);
    }
}
