package app.ads.callbacks;

import com.facebook.ads.AbstractAdListener;

/** A reload of the shared interstitial: a failed reload waits for the next screen that asks for the ad. */
public final class InterstitialReloadListener extends AbstractAdListener {
}
