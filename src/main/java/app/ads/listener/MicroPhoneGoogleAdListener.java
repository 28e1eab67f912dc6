/*
 * Google interstitial listener of the microphone screen. Closing the ad continues to the storage
 * permission step, just as the Facebook listener does on dismissal.
 */
package app.ads.listener;

import com.google.android.gms.ads.AdListener;
import com.cydarix.lite.randomvideo.livechatcall.Fit.ACTIVITY.My_MicroPhoneActivity;

// Moves the microphone screen on once its Google interstitial is closed
public final class MicroPhoneGoogleAdListener extends AdListener {
    private final My_MicroPhoneActivity activity;

    public MicroPhoneGoogleAdListener(My_MicroPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        My_MicroPhoneActivity.proceedToStoragePermission(activity);
    }
}
