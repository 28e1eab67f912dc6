/*
 * Facebook interstitial listener of the profile screen. Dismissing the ad continues to the
 * permission screen, the same step ProfileGoogleAdListener takes when its ad closes.
 */
package app.ui.callbacks;

import com.facebook.ads.Ad;
import com.facebook.ads.AbstractAdListener;
import com.cydarix.lite.randomvideo.livechatcall.Fit.ACTIVITY.My_ProfileActivity;

// Moves the profile screen on once its Facebook interstitial is closed
public final class ProfileFacebookAdListener extends AbstractAdListener {
    private final My_ProfileActivity activity;

    public ProfileFacebookAdListener(My_ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        My_ProfileActivity.proceedToPermissionScreen(activity);
    }
}
