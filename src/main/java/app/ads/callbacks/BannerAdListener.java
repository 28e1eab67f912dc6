/*
 * Adapts Facebook banner callbacks to the app's own MyAdListener. Each event is forwarded without
 * its Ad argument, and a failure passes only the AdError.
 */
package app.ads.callbacks;

import com.cydarix.lite.randomvideo.livechatcall.Fit.UTILS.My_FacebookAds;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

/** Hands a banner's load events on to the screen's listener. */
public final class BannerAdListener implements AdListener {
    /**
     * May be null. Every callback checks it first, so a banner built without a listener still
     * loads but reports nothing.
     */
    private final My_FacebookAds.MyAdListener listener;

    public BannerAdListener(My_FacebookAds.MyAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        if (listener != null) listener.onError(adError);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        if (listener != null) listener.onAdLoaded();
    }

    @Override
    public void onAdClicked(Ad ad) {
        if (listener != null) listener.onAdClicked();
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        if (listener != null) listener.onLoggingImpression();
    }
}
