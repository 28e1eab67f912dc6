/*
 * Facebook Audience Network callback for the storage permission screen. Dismissing the
 * interstitial calls continueToMain, and every other ad event keeps AbstractAdListener's empty
 * default.
 */
package app.ui.listeners;

import com.facebook.ads.Ad;
import com.facebook.ads.AbstractAdListener;
import com.cydarix.lite.randomvideo.livechatcall.Fit.ACTIVITY.My_StoragePermissionActivity;

// Moves the storage permission screen on once its Facebook interstitial is closed
public final class StorageFacebookAdListener extends AbstractAdListener {
    private final My_StoragePermissionActivity activity;

    public StorageFacebookAdListener(My_StoragePermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        My_StoragePermissionActivity.continueToMain(activity);
    }
}
