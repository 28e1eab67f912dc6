/*
 * Fills a screen's FrameLayout placeholder once the shared NativeAdsManager reports loaded ads, or
 * collapses the placeholder on error. A view is inflated from the native ad layout and swapped in
 * for whatever the container held. It is then bound to the manager's next native ad through
 * UtlisAd_RvcS_sFull.populateNativeAdView.
 */
package app.ads.callbacks;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.cydarix.lite.randomvideo.livechatcall.CommonClass.UtlisAd_RvcS_sFull;
import com.cydarix.lite.randomvideo.livechatcall.Fit.UTILS.My_FacebookAds;
import com.cydarix.lite.randomvideo.livechatcall.R;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdsManager;

/** Puts the loaded native ad into the screen's placeholder, or hides the placeholder when none loads. */
public final class NativeAdsManagerListener implements NativeAdsManager.Listener {
    private final Activity activity;
    private final FrameLayout container;

    public NativeAdsManagerListener(Activity activity, FrameLayout container) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void onAdsLoaded() {
        // A finishing activity or a missing placeholder leaves everything untouched, so a late
        // load never inflates into a closing screen.
        if (activity.isFinishing() || container == null) return;
        // attachToRoot is false, so the old children can be cleared first and the new view added
        // exactly once.
        View adView = LayoutInflater.from(activity).inflate(R.layout.facebook__xrvl_native, container, false);
        container.removeAllViews();
        container.addView(adView);
        container.setVisibility(View.VISIBLE);
        UtlisAd_RvcS_sFull.populateNativeAdView(My_FacebookAds.getNativeAdsManager().nextNativeAd(), adView, activity);
    }

    @Override
    public void onAdError(AdError adError) {
        // GONE rather than INVISIBLE, so the empty placeholder takes no space in the layout.
        if (container != null) container.setVisibility(View.GONE);
    }
}
