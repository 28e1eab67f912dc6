// Stand-in for the Facebook Audience Network SDK (com.facebook.ads): nothing ever loads, every load reports no fill.
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50, BANNER_HEIGHT_90
}
