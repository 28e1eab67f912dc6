/*
 * Intro screen before My_CameraPermissionActivity, with one continue button and native banner ads.
 * A continue tap runs the same ad chain as the microphone screen, in order: interstitial from
 * Facebook's Audience Network, then Google's, then opening the camera permission screen. The
 * status comparisons here use decodeText instead of the microphone screen's decoders. initViews
 * binds three ad containers and passes them to My_FacebookAds.loadNativeBannerAd when ADS_VC is
 * set. proceedToCameraPermission exposes the forward step to outside code holding this activity.
 */
package com.cydarix.lite.randomvideo.livechatcall.Fit.ACTIVITY;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.listener.NeedPermissionFacebookAdListener;
import app.ads.listener.NeedPermissionGoogleAdListener;

import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.InterstitialAd;
import com.cydarix.lite.randomvideo.livechatcall.CommonClass.Preference;
import com.cydarix.lite.randomvideo.livechatcall.Fit.UTILS.My_AppPreference;
import com.cydarix.lite.randomvideo.livechatcall.Fit.UTILS.My_Constants;
import com.cydarix.lite.randomvideo.livechatcall.Fit.UTILS.My_FacebookAds;
import com.cydarix.lite.randomvideo.livechatcall.Fit.UTILS.My_GoogleAds;
import com.cydarix.lite.randomvideo.livechatcall.Model.ModelGetRendom_RvcS_Call;
import com.cydarix.lite.randomvideo.livechatcall.R;

public final class My_NeedPermissionActivity extends AppCompatActivity {
    /**
     * Name label returned by getActivityName; it is never reassigned in this class.
     */
    private static String activityName = "NeedPermissionActivity";
    private LinearLayout bannerLayout;
    private LinearLayout bbannerLayout;
    private NativeAdLayout nativeBannerContainer;

    public static String getActivityName() {
        return activityName;
    }

    /**
     * With the ADS_VC flag off, no ad is tried and the camera permission screen opens directly.
     */
    private void onContinueEnabledClick(View view) {
        if (My_AppPreference.getInstance().getBoolean(My_Constants.ADS_VC)) {
            showFacebookInterstitial();
        } else {
            openCameraPermission();
        }
    }

    /**
     * ADS_VC is checked again, so a call with the flag off goes to the Google path. A stored ad
     * status that does not match skips all ads.
     */
    private void showFacebookInterstitial() {
        if (My_AppPreference.getInstance().getBoolean(My_Constants.ADS_VC)) {
            if (Preference.getAdStatus().equals(ModelGetRendom_RvcS_Call.decodeText(""))) {
                com.facebook.ads.InterstitialAd interstitialAd = My_FacebookAds.getInterstitialAd(this);
                if (interstitialAd != null) {
                    interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new NeedPermissionFacebookAdListener(this)).build());
                    // loadAd is asynchronous, so this check sees only an ad that is ready now;
                    // otherwise the Google path is tried.
                    if (interstitialAd.isAdLoaded()) {
                        My_FacebookAds.showAdLoadDialog(this);
                        // The delay in milliseconds is parsed from str_show_sce; a non-numeric
                        // resource would throw here. The loading dialog covers the wait.
                        new Handler(Looper.getMainLooper()).postDelayed(() -> showFacebookAd(interstitialAd), Long.parseLong(getString(R.string.str_show_sce)));
                        return;
                    }
                    showGoogleInterstitial();
                    return;
                }
                showGoogleInterstitial();
                return;
            }
            openCameraPermission();
            return;
        }
        showGoogleInterstitial();
    }

    private void showGoogleInterstitial() {
        // Needs a matching ad status and the SHOW_AD_VC flag, and shows only an ad that was
        // already preloaded; every other case opens the next screen.
        if (Preference.getAdStatus().equals(ModelGetRendom_RvcS_Call.decodeText(""))) {
            if (My_AppPreference.getInstance().getBoolean(My_Constants.SHOW_AD_VC)) {
                InterstitialAd googleInterstitialAd = My_GoogleAds.getInterstitialAd(this);
                if (googleInterstitialAd != null) {
                    googleInterstitialAd.setAdListener(new NeedPermissionGoogleAdListener(this));
                    if (googleInterstitialAd.isLoaded()) {
                        My_FacebookAds.showAdLoadDialog(this);
                        new Handler(Looper.getMainLooper()).postDelayed(() -> showGoogleAd(googleInterstitialAd), Long.parseLong(getString(R.string.str_show_sce)));
                        return;
                    }
                    openCameraPermission();
                    return;
                }
                openCameraPermission();
                return;
            }
            openCameraPermission();
            return;
        }
        openCameraPermission();
    }

    /**
     * The three ad containers must be bound before loadBannerAds runs, because it reads these
     * fields, and binding needs setContentView to have run.
     */
    private void initViews() {
        this.bbannerLayout = (LinearLayout) findViewById(R.id.id_bbanner);
        this.bannerLayout = (LinearLayout) findViewById(R.id.id_banner);
        this.nativeBannerContainer = (NativeAdLayout) findViewById(R.id.id_native_banner_ad_container);
        findViewById(R.id.id_img_continue_enable).setOnClickListener(view -> onContinueEnabledClick(view));
        if (My_AppPreference.getInstance().getBoolean(My_Constants.ADS_VC)) {
            loadBannerAds();
        }
    }

    /**
     * SINGLE_TOP reuses the camera screen if it is already on top; this activity stays on the back
     * stack.
     */
    private void openCameraPermission() {
        Intent intent = new Intent(this, My_CameraPermissionActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    public static void proceedToCameraPermission(My_NeedPermissionActivity myNeedPermissionActivity) {
        myNeedPermissionActivity.openCameraPermission();
    }

    /**
     * Dismisses the loading dialog before the ad is shown over it.
     */
    private static void showFacebookAd(com.facebook.ads.InterstitialAd interstitialAd) {
        My_FacebookAds.dismissAdLoadDialog();
        interstitialAd.show();
    }

    private static void showGoogleAd(InterstitialAd interstitialAd) {
        My_FacebookAds.dismissAdLoadDialog();
        // Stores "false" as the ad status before showing, so later status comparisons see that
        // value.
        Preference.setAdStatus("false");
        interstitialAd.show();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.lay_activity_need_permission);
        initViews();
    }

    /**
     * Hands all three containers to the ad helper; how they are filled is decided there.
     */
    private void loadBannerAds() {
        My_FacebookAds.loadNativeBannerAd(this, this.nativeBannerContainer, this.bbannerLayout, this.bannerLayout);
    }

}
