// Stand-in for the Facebook Audience Network SDK (com.facebook.ads): nothing ever loads, every load reports no fill.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class AdError {
    /**
     * Holds no error code or message, where the SDK's AdError has both.
     */
    public static final AdError NO_FILL = new AdError();

    // Every load ends here: the load is logged under the ad's kind and the listener hears "no fill" on the
    // main looper, as the SDK calls back.
    static void reportNoFill(Ad ad, String placementId, AdListener listener) {
        Log.i(ad.getClass().getSimpleName(), "no fill: " + placementId);
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onError(ad, NO_FILL));
        }
    }
}
