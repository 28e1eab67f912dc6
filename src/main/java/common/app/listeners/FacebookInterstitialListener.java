/*
 * Facebook ad callback that holds the chosen call type while the interstitial is on screen, so the
 * call it belongs to can open once the ad goes away.
 */
package common.app.listeners;

import com.facebook.ads.Ad;
import com.facebook.ads.AbstractAdListener;
import com.cydarix.lite.randomvideo.livechatcall.Fit.ACTIVITY.My_SelectCallActivity;

// Moves the call choice on once its Facebook interstitial is closed
public final class FacebookInterstitialListener extends AbstractAdListener {
    private final My_SelectCallActivity activity;
    private final int callType;

    public FacebookInterstitialListener(My_SelectCallActivity activity, int callType) {
        this.activity = activity;
        this.callType = callType;
    }

    /**
     * Only dismissal is overridden here. Every other ad event keeps AbstractAdListener's empty
     * handling and opens nothing.
     */
    @Override
    public void onInterstitialDismissed(Ad ad) {
        My_SelectCallActivity.openCallScreenFor(activity, callType);
    }
}
