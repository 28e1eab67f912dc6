/*
 * One Facebook interstitial listener serves two screens. The chosen constructor overload fixes the
 * next step as a Runnable, and dismissing the ad runs it. Built with the age screen it opens the
 * body type question; built with the body type screen it opens the profile.
 */
package app.ads.listeners;

import com.facebook.ads.Ad;
import com.facebook.ads.AbstractAdListener;
import com.cydarix.lite.randomvideo.livechatcall.Fit.ACTIVITY.My_SelectAgeActivity;
import com.cydarix.lite.randomvideo.livechatcall.Fit.ACTIVITY.My_SelectBodyTypeActivity;

// Moves the age or body type question on once its Facebook interstitial is closed
public final class FacebookAdListener extends AbstractAdListener {
    private final Runnable next;

    public FacebookAdListener(My_SelectAgeActivity activity) {
        next = () -> My_SelectAgeActivity.openSelectBodyTypeStatic(activity);
    }

    public FacebookAdListener(My_SelectBodyTypeActivity activity) {
        next = () -> My_SelectBodyTypeActivity.openProfileStatic(activity);
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        next.run();
    }
}
