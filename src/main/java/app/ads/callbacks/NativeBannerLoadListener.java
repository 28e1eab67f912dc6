/*
 * Shows the shared native banner once it has loaded, or hides both the banner container and its
 * AdChoices container when loading fails. The listener keeps the views it was built with and
 * passes the layout to My_FacebookAds.showNativeBannerAd. Click, impression and media events are
 * ignored.
 */
package app.ads.callbacks;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.cydarix.lite.randomvideo.livechatcall.Fit.UTILS.My_FacebookAds;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

/** Shows the loaded native banner in its layout, or hides the banner's place when none loads. */
public final class NativeBannerLoadListener implements NativeAdListener {
    private final Context context;
    private final LinearLayout adChoicesContainer;
    private final LinearLayout nativeBannerContainer;
    private final NativeAdLayout nativeBannerLayout;

    public NativeBannerLoadListener(Context context, LinearLayout adChoicesContainer, LinearLayout nativeBannerContainer, NativeAdLayout nativeBannerLayout) {
        this.context = context;
        this.adChoicesContainer = adChoicesContainer;
        this.nativeBannerContainer = nativeBannerContainer;
        this.nativeBannerLayout = nativeBannerLayout;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Each container is checked on its own, so a screen that has only one of them still hides
        // that one.
        if (nativeBannerContainer != null) nativeBannerContainer.setVisibility(View.GONE);
        if (adChoicesContainer != null) adChoicesContainer.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Loads reported for any ad other than the one My_FacebookAds currently holds are dropped.
        // This way a load from an older request never replaces the banner that is shown.
        if (ad != My_FacebookAds.getNativeBannerAd()) return;
        My_FacebookAds.showNativeBannerAd(context, My_FacebookAds.getNativeBannerAd(), nativeBannerLayout);
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }
}
