/*
 * Google interstitial listener of the need-permission screen. Closing the ad continues to the
 * camera permission step, the same step its Facebook counterpart takes on dismissal.
 */
package app.ads.listener;

import com.google.android.gms.ads.AdListener;
import com.cydarix.lite.randomvideo.livechatcall.Fit.ACTIVITY.My_NeedPermissionActivity;

// Moves the need-permission screen on once its Google interstitial is closed
public final class NeedPermissionGoogleAdListener extends AdListener {
    private final My_NeedPermissionActivity activity;

    public NeedPermissionGoogleAdListener(My_NeedPermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        My_NeedPermissionActivity.proceedToCameraPermission(activity);
    }
}
