/*
 * Keeps one static interstitial shared across calls; the caller gets it back and decides whether
 * to show it.
 */
package com.cydarix.lite.randomvideo.livechatcall.Fit.UTILS;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/** Google interstitials: one preloaded ad shared by the screens, loaded again while it has none. */
public final class My_GoogleAds {
    private static InterstitialAd interstitialAd;

    private My_GoogleAds() { }

    public static InterstitialAd getInterstitialAd(Activity activity) {
        // An ad still loading counts as not loaded, so a call during loading replaces it with a
        // fresh request using the GOOGLE_INTERSTITIAL_VC unit id.
        if (interstitialAd == null || !interstitialAd.isLoaded()) {
            interstitialAd = new InterstitialAd(activity);
            interstitialAd.setAdUnitId(My_AppPreference.getInstance().getString(My_Constants.GOOGLE_INTERSTITIAL_VC));
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
        return interstitialAd;
    }
}
