/*
 * Google interstitial listener of the profile screen. Closing the ad continues to the permission
 * screen, just as the Facebook listener does on dismissal.
 */
package app.ui.callbacks;

import com.google.android.gms.ads.AdListener;
import com.cydarix.lite.randomvideo.livechatcall.Fit.ACTIVITY.My_ProfileActivity;

// Moves the profile screen on once its Google interstitial is closed
public final class ProfileGoogleAdListener extends AdListener {
    private final My_ProfileActivity activity;

    public ProfileGoogleAdListener(My_ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        My_ProfileActivity.proceedToPermissionScreen(activity);
    }
}
