// Stand-in for Google Mobile Ads (com.google.android.gms.ads): nothing ever loads, every load reports no fill.
package com.google.android.gms.ads.initialization;

/**
 * Empty here, while the SDK's status reports each adapter's state.
 */
public interface InitializationStatus {
}
