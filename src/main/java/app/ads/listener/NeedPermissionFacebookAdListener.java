/*
 * Facebook interstitial listener of the need-permission screen. Dismissing the ad continues to the
 * camera permission step, matching what NeedPermissionGoogleAdListener does in onAdClosed.
 */
package app.ads.listener;

import com.facebook.ads.Ad;
import com.facebook.ads.AbstractAdListener;
import com.cydarix.lite.randomvideo.livechatcall.Fit.ACTIVITY.My_NeedPermissionActivity;

// Moves the need-permission screen on once its Facebook interstitial is closed
public final class NeedPermissionFacebookAdListener extends AbstractAdListener {
    private final My_NeedPermissionActivity activity;

    public NeedPermissionFacebookAdListener(My_NeedPermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        My_NeedPermissionActivity.proceedToCameraPermission(activity);
    }
}
