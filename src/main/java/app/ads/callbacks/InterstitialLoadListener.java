/*
 * Preload listener for the shared interstitial that acts only on a failed load, which it hands to
 * My_FacebookAds.scheduleInterstitialRetry. All other events keep AbstractAdListener's empty
 * defaults.
 */
package app.ads.callbacks;

import com.cydarix.lite.randomvideo.livechatcall.Fit.UTILS.My_FacebookAds;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AbstractAdListener;

/** The first preload of the shared interstitial: a failed load is tried once more a little later. */
public final class InterstitialLoadListener extends AbstractAdListener {
    @Override
    public void onError(Ad ad, AdError adError) {
        My_FacebookAds.scheduleInterstitialRetry();
    }
}
