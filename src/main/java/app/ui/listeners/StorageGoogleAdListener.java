/*
 * Google Mobile Ads callback for the storage permission screen. Only onAdClosed calls
 * continueToMain, so if the ad fails to load, this listener never moves the screen on.
 */
package app.ui.listeners;

import com.google.android.gms.ads.AdListener;
import com.cydarix.lite.randomvideo.livechatcall.Fit.ACTIVITY.My_StoragePermissionActivity;

// Moves the storage permission screen on once its Google interstitial is closed
public final class StorageGoogleAdListener extends AdListener {
    private final My_StoragePermissionActivity activity;

    public StorageGoogleAdListener(My_StoragePermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        My_StoragePermissionActivity.continueToMain(activity);
    }
}
