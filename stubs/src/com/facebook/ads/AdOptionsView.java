// Stand-in for the Facebook Audience Network SDK (com.facebook.ads): nothing ever loads, every load reports no fill.
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

public class AdOptionsView extends LinearLayout {
    /**
     * Shows no AdChoices icon, and its arguments are ignored.
     */
    public AdOptionsView(Context context, NativeAdBase nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
    }
}
