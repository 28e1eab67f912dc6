/*
 * A deferred second preload of the shared interstitial. When the shared field is still null the
 * run does nothing.
 */
package app.ads.callbacks;

import com.cydarix.lite.randomvideo.livechatcall.Fit.UTILS.My_FacebookAds;

/** Loads the shared interstitial again after a failed first load. */
public final class InterstitialRetryTask implements Runnable {
    @Override
    public void run() {
        // the ad exists by now, so preloading it again needs no activity
        if (My_FacebookAds.interstitialPreLoadAd_vc != null) My_FacebookAds.preloadInterstitialAd(null);
    }
}
