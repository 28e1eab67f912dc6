/*
 * Closing the age screen's Google interstitial opens the body type question through
 * openSelectBodyTypeStatic. FacebookAdListener runs the same step for this screen.
 */
package app.ads.listeners;

import com.google.android.gms.ads.AdListener;
import com.cydarix.lite.randomvideo.livechatcall.Fit.ACTIVITY.My_SelectAgeActivity;

// Moves the age question on once its Google interstitial is closed
public final class AgeGoogleAdListener extends AdListener {
    private final My_SelectAgeActivity activity;

    public AgeGoogleAdListener(My_SelectAgeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        My_SelectAgeActivity.openSelectBodyTypeStatic(activity);
    }
}
