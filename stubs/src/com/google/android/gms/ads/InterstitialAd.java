// Stand-in for Google Mobile Ads (com.google.android.gms.ads): nothing ever loads, every load reports no fill.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class InterstitialAd {
    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * An unset ad unit id is only logged as null, where the SDK throws IllegalStateException.
     */
    public void loadAd(AdRequest adRequest) {
        Log.i("InterstitialAd", "no fill: " + adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
            }
        });
    }

    public boolean isLoaded() {
        return false;
    }

    // Showing an ad that is not loaded does nothing, as in the SDK.
    public void show() {
    }
}
