/*
 * Facebook Audience Network callback for the start screen. Only the dismiss event is overridden,
 * so load errors and impressions keep AbstractAdListener's empty defaults and do not move the
 * screen on.
 */
package app.ui.listeners;

import com.facebook.ads.Ad;
import com.facebook.ads.AbstractAdListener;
import com.cydarix.lite.randomvideo.livechatcall.Fit.ACTIVITY.My_StartActivity;

// Moves the start screen on once its Facebook interstitial is closed
public final class StartFacebookAdListener extends AbstractAdListener {
    private final My_StartActivity activity;

    public StartFacebookAdListener(My_StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        My_StartActivity.openNextScreen(activity);
    }
}
