/*
 * Google Mobile Ads callback for the start screen. Only onAdClosed is overridden, so a failed load
 * never calls openNextScreen from this listener.
 */
package app.ui.listeners;

import com.google.android.gms.ads.AdListener;
import com.cydarix.lite.randomvideo.livechatcall.Fit.ACTIVITY.My_StartActivity;

// Moves the start screen on once its Google interstitial is closed
public final class StartGoogleAdListener extends AdListener {
    private final My_StartActivity activity;

    public StartGoogleAdListener(My_StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        My_StartActivity.openNextScreen(activity);
    }
}
