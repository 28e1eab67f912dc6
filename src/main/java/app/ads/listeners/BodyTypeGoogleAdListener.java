/*
 * Closing the body type screen's Google interstitial opens the profile screen through
 * openProfileStatic. FacebookAdListener runs the same step for this screen.
 */
package app.ads.listeners;

import com.google.android.gms.ads.AdListener;
import com.cydarix.lite.randomvideo.livechatcall.Fit.ACTIVITY.My_SelectBodyTypeActivity;

// Moves the body type question on once its Google interstitial is closed
public final class BodyTypeGoogleAdListener extends AdListener {
    private final My_SelectBodyTypeActivity activity;

    public BodyTypeGoogleAdListener(My_SelectBodyTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        My_SelectBodyTypeActivity.openProfileStatic(activity);
    }
}
