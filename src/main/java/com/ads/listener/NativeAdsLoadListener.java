/*
 * Receives the result of a Facebook NativeAdsManager load for a dialog, using the container and
 * loading views given at construction. On success it places the shared ad view from
 * UtlisAd_RvcS_sFull into the container and fills it. On error it hides the container as well.
 */
package com.ads.listener;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydarix.lite.randomvideo.livechatcall.CommonClass.UtlisAd_RvcS_sFull;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdsManager;

/** Ends a dialog's ad loading state: shows the loaded native ad, or just drops the loading views. */
public final class NativeAdsLoadListener implements NativeAdsManager.Listener {
    private final Activity activity;
    private final FrameLayout nativeContainer;
    private final RelativeLayout loadingLayout;
    private final TextView loadingMessage;

    public NativeAdsLoadListener(Activity activity, FrameLayout nativeContainer, RelativeLayout loadingLayout, TextView loadingMessage) {
        this.activity = activity;
        this.nativeContainer = nativeContainer;
        this.loadingLayout = loadingLayout;
        this.loadingMessage = loadingMessage;
    }

    @Override
    public void onAdsLoaded() {
        loadingLayout.setVisibility(View.GONE);
        loadingMessage.setVisibility(View.GONE);
        // Cleared before adding, so a second load into the same container does not add the shared
        // view again; Android rejects adding a view that already has a parent.
        nativeContainer.removeAllViews();
        nativeContainer.addView(UtlisAd_RvcS_sFull.ll_adView);
        // nextNativeAd takes the next ad from the manager's loaded set, and the shared view is
        // filled after it is attached.
        UtlisAd_RvcS_sFull.populateNativeAdView(UtlisAd_RvcS_sFull.nativeAd.nextNativeAd(), UtlisAd_RvcS_sFull.ll_adView, activity);
    }

    @Override
    public void onAdError(AdError adError) {
        loadingLayout.setVisibility(View.GONE);
        loadingMessage.setVisibility(View.GONE);
        // Hiding the container too leaves the dialog with no empty ad space.
        nativeContainer.setVisibility(View.GONE);
    }
}
