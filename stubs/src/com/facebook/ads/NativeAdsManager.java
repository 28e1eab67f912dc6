// Stand-in for the Facebook Audience Network SDK (com.facebook.ads): nothing ever loads, every load reports no fill.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class NativeAdsManager {
    private final String placementId;
    private Listener listener;

    /**
     * context and numAdsRequested are ignored.
     */
    public NativeAdsManager(Context context, String placementId, int numAdsRequested) {
        this.placementId = placementId;
    }

    // The listener may be set after loadAds(), as the callers do: it is read when the answer arrives.
    public void loadAds() {
        Log.i("NativeAdsManager", "no fill: " + placementId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdError(AdError.NO_FILL);
            }
        });
    }

    // Nothing ever loads, so there is no ad to hand out.
    public NativeAd nextNativeAd() {
        return null;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onAdsLoaded();

        void onAdError(AdError adError);
    }
}
