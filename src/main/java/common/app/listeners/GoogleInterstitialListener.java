/*
 * Google ad counterpart of FacebookInterstitialListener: it keeps the call type and opens that
 * call's screen when the interstitial is closed.
 */
package common.app.listeners;

import com.google.android.gms.ads.AdListener;
import com.cydarix.lite.randomvideo.livechatcall.Fit.ACTIVITY.My_SelectCallActivity;

// Moves the call choice on once its Google interstitial is closed
public final class GoogleInterstitialListener extends AdListener {
    private final My_SelectCallActivity activity;
    private final int callType;

    public GoogleInterstitialListener(My_SelectCallActivity activity, int callType) {
        this.activity = activity;
        this.callType = callType;
    }

    /**
     * Only closing the ad moves on. Other AdListener events keep the library's default handling.
     */
    @Override
    public void onAdClosed() {
        My_SelectCallActivity.openCallScreenFor(activity, callType);
    }
}
