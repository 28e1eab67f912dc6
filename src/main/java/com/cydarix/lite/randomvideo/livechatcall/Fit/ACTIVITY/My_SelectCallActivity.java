/*
 * Presents the choice between two call screens: a regular call leading to My_ConnectingActivity
 * (type 0) and a VIP call leading to My_VIPCallActivity (type 1). Each tap runs the same chain: an
 * optional start dialog first, then a Facebook interstitial, then a Google interstitial as
 * fallback, and finally openCallScreen with the chosen type. Ad listeners and dialog click
 * listeners live in separate classes, so public static accessors hand them the activity's private
 * methods and the current dialog. On resume, a marker extra in the launching intent can trigger a
 * video-call request over the network.
 */
package com.cydarix.lite.randomvideo.livechatcall.Fit.ACTIVITY;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import common.app.listeners.CallRequestCallback;
import common.app.listeners.CloseDialogClickListener;
import common.app.listeners.FacebookInterstitialListener;
import common.app.listeners.GoogleInterstitialListener;
import common.app.listeners.StartDialogClickListener;

import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.InterstitialAd;
import com.cydarix.lite.randomvideo.livechatcall.Api.Api_RvcS_Utils;
import com.cydarix.lite.randomvideo.livechatcall.CommonClass.Preference;
import com.cydarix.lite.randomvideo.livechatcall.FirstTimeLaunch;
import com.cydarix.lite.randomvideo.livechatcall.Fit.UTILS.My_AppPreference;
import com.cydarix.lite.randomvideo.livechatcall.Fit.UTILS.My_Constants;
import com.cydarix.lite.randomvideo.livechatcall.Fit.UTILS.My_FacebookAds;
import com.cydarix.lite.randomvideo.livechatcall.Fit.UTILS.My_GoogleAds;
import com.cydarix.lite.randomvideo.livechatcall.Fit.UTILS.My_LogUtils;
import com.cydarix.lite.randomvideo.livechatcall.R;
import com.cydarix.lite.randomvideo.livechatcall.ResponseClass.Profile_RvcS_Update;

public final class My_SelectCallActivity extends AppCompatActivity {
    private static String logTag = "";
    /**
     * Holds the one start dialog currently owned by this activity; showStartDialog replaces it,
     * and the close listener reads it through getStartDialog.
     */
    private Dialog startDialog;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.lay_activity_select_call);
        initViews();
    }


    @Override
    public void onResume() {
        super.onResume();
        // The extra is removed after use, so a later resume with the same intent does not send the
        // call request again.
        if (getIntent() != null) {
            My_LogUtils.logDebug(logTag, Profile_RvcS_Update.xorDecode("") + getIntent().getStringExtra(Api_RvcS_Utils.xorDecode("")));
            if (Api_RvcS_Utils.xorDecode("").equals(getIntent().getStringExtra(Profile_RvcS_Update.xorDecode("")))) {
                startCallRequest();
                getIntent().removeExtra(Profile_RvcS_Update.xorDecode(""));
            }
        }
    }

    /**
     * Closes the loading dialog and resets the stored ad status before the Google ad appears.
     */
    private static void showGoogleAd(InterstitialAd ad) {
        My_FacebookAds.dismissAdLoadDialog();
        Preference.setAdStatus("");
        ad.show();
    }

    // Accessors used by the listener classes
    public static void openCallScreenFor(My_SelectCallActivity selectCallActivity, int i) {
        selectCallActivity.openCallScreen(i);
    }


    /**
     * May return null if no start dialog has been shown yet.
     */
    public static Dialog getStartDialog(My_SelectCallActivity selectCallActivity) {
        return selectCallActivity.startDialog;
    }

    public static String getLogTag() {
        return logTag;
    }


    public static void showGoogleInterstitialFor(My_SelectCallActivity selectCallActivity, int i) {
        selectCallActivity.showGoogleInterstitial(i);
    }

    private LinearLayout bbannerLayout, bannerLayout;
    private NativeAdLayout nativeAdLayout;

    private void initViews() {
        bbannerLayout = (LinearLayout) findViewById(R.id.id_bbanner);
        bannerLayout = (LinearLayout) findViewById(R.id.id_banner);
        nativeAdLayout = (NativeAdLayout) findViewById(R.id.id_native_banner_ad_container);

        // The Facebook native ad is loaded into the placeholder only when the ADS_VC preference is
        // on.
        if (My_AppPreference.getInstance().getBoolean(My_Constants.ADS_VC)) {
            FrameLayout adContainer = (FrameLayout) findViewById(R.id.id_ad_place_holder);
            My_FacebookAds.loadNativeAds(this, adContainer);
        }

        findViewById(R.id.id_ll_call).setOnClickListener(view -> onCallClicked(view));
        findViewById(R.id.id_ll_vip).setOnClickListener(view -> onVipClicked(view));
    }

    /**
     * Order of checks: the one-time popup flag wins over ADS_VC, so with both on, the dialog
     * appears and the ad chain waits for its start button.
     */
    private void onCallClicked(View view) {
        FirstTimeLaunch launch = new FirstTimeLaunch(My_SelectCallActivity.this);
        My_LogUtils.logDebug(logTag, Profile_RvcS_Update.xorDecode("") + launch.isFirstTimeLaunch());
        if (My_AppPreference.getInstance().getBoolean(My_Constants.ONE_TIME_POPUP)) {
            showStartDialog(0);
        } else if (My_AppPreference.getInstance().getBoolean(My_Constants.ADS_VC)) {
            showFacebookInterstitial(0);
        } else {
            openCallScreen(0);
        }
    }

    private void onVipClicked(View view) {
        FirstTimeLaunch launch = new FirstTimeLaunch(My_SelectCallActivity.this);
        My_LogUtils.logDebug(logTag, Api_RvcS_Utils.xorDecode("") + launch.isFirstTimeLaunch());
        if (My_AppPreference.getInstance().getBoolean(My_Constants.ONE_TIME_POPUP)) {
            showStartDialog(1);
        } else if (My_AppPreference.getInstance().getBoolean(My_Constants.ADS_VC)) {
            showFacebookInterstitial(1);
        } else {
            openCallScreen(1);
        }
    }


    /**
     * Any type other than 0 or 1 does nothing.
     */
    private void openCallScreen(int type) {
        if (type == 0) {
            Intent i = new Intent(this, My_ConnectingActivity.class);
            // FLAG_ACTIVITY_SINGLE_TOP reuses the target activity if it is already on top, so
            // repeated taps don't stack copies.
            i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(i);
        } else if (type == 1) {
            Intent i = new Intent(this, My_VIPCallActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(i);
        }
    }


    /**
     * Goes to the Google path when ADS_VC is off, when no Facebook ad object is returned, or when
     * it is not loaded yet. It opens the call screen directly only when the stored ad status
     * doesn't match the decoded value.
     */
    private void showFacebookInterstitial(int i) {
        if (My_AppPreference.getInstance().getBoolean(My_Constants.ADS_VC)) {
            if (Preference.getAdStatus().equals(Profile_RvcS_Update.xorDecode(""))) {
                com.facebook.ads.InterstitialAd interstitialAd = My_FacebookAds.getInterstitialAd(My_SelectCallActivity.this);
                if (interstitialAd != null) {
                    // The listener gets the call type i, so it knows which screen the ad leads to.
                    interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new FacebookInterstitialListener(this, i)).build());
                    // Checked right after loadAd, so this branch is taken only when the ad was
                    // already loaded by an earlier request.
                    if (interstitialAd.isAdLoaded()) {
                        My_FacebookAds.showAdLoadDialog(My_SelectCallActivity.this);
                        // The delay comes from the str_show_sce string resource, parsed as
                        // milliseconds; a non-numeric value throws NumberFormatException here. For
                        // example, "2000" keeps the loading dialog up for two seconds before the
                        // ad shows.
                        new Handler(Looper.getMainLooper()).postDelayed(() -> showFbInterstitial(interstitialAd), Long.parseLong(getString(R.string.str_show_sce)));
                    } else {
                        showGoogleInterstitial(i);
                    }
                } else {
                    showGoogleInterstitial(i);
                }
            } else {
                openCallScreen(i);
            }
        } else {
            showGoogleInterstitial(i);
        }
    }

    private static void showFbInterstitial(com.facebook.ads.InterstitialAd ad) {
        My_FacebookAds.dismissAdLoadDialog();
        ad.show();
    }

    /**
     * Shows the Google ad only when the ad status matches, SHOW_AD_VC is on, and an ad object
     * exists and is loaded. Each failed check opens the call screen at once, so a tap always moves
     * on without waiting for an ad.
     */
    private void showGoogleInterstitial(int i) {
        if (Preference.getAdStatus().equals(Profile_RvcS_Update.xorDecode(""))) {
            if (My_AppPreference.getInstance().getBoolean(My_Constants.SHOW_AD_VC)) {
                InterstitialAd mGInterstitialAd = My_GoogleAds.getInterstitialAd(My_SelectCallActivity.this);
                if (mGInterstitialAd != null) {
                    mGInterstitialAd.setAdListener(new GoogleInterstitialListener(this, i));
                    if (mGInterstitialAd.isLoaded()) {
                        My_FacebookAds.showAdLoadDialog(My_SelectCallActivity.this);
                        new Handler(Looper.getMainLooper()).postDelayed(() -> showGoogleAd(mGInterstitialAd), Long.parseLong(getString(R.string.str_show_sce)));
                    } else {
                        openCallScreen(i);
                    }
                } else {
                    openCallScreen(i);
                }
            } else {
                openCallScreen(i);
            }
        } else {
            openCallScreen(i);
        }
    }


    /**
     * Calls after the activity starts finishing are skipped, because a dialog cannot be shown on a
     * finishing window. Any exception during setup is only logged, and the tap then has no effect.
     */
    private void showStartDialog(int i) {
        try {
            if (!isFinishing()) {
                // The visible dialog is closed before its reference is overwritten; otherwise it
                // would stay on screen with nothing left to dismiss it.
                if (this.startDialog != null && this.startDialog.isShowing()) {
                    this.startDialog.dismiss();
                }
                this.startDialog = new Dialog(My_SelectCallActivity.this);
                // Not cancelable, so back or an outside touch cannot close it; only the start and
                // close buttons lead out.
                this.startDialog.setCancelable(false);
                this.startDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                this.startDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                this.startDialog.setContentView(R.layout.dialog_start);
                this.startDialog.show();
                // The buttons are looked up in the dialog's own layout, not the activity's; a
                // missing id would throw and land in the catch.
                ImageView startButton = (ImageView) this.startDialog.findViewById(R.id.txt_start);
                ImageView closeButton = (ImageView) this.startDialog.findViewById(R.id.ic_close);
                startButton.setOnClickListener(new StartDialogClickListener(this, i));
                closeButton.setOnClickListener(new CloseDialogClickListener(this));
                return;
            }
        } catch (Exception e) {
            My_LogUtils.logDebug(logTag, Api_RvcS_Utils.xorDecode("") + e.getMessage());
        }
    }

    /**
     * The call request sends the static userId and channelId held by My_ConnectingActivity, so it
     * depends on those having been set. The request runs asynchronously, and its result is handled
     * in CallRequestCallback.
     */
    private void startCallRequest() {
        Api_RvcS_Utils.createApi(Preference.getBaseUrl()).requestVideoCall(Preference.getEndpoint("requestVideoCall"), My_ConnectingActivity.userId, My_ConnectingActivity.channelId).enqueue(new CallRequestCallback(My_SelectCallActivity.this));
    }

    /**
     * Fills the native banner container and the two banner layouts found in initViews, so it must
     * run after initViews.
     */
    private void loadNativeAds() {
        My_FacebookAds.loadNativeBannerAd(My_SelectCallActivity.this, nativeAdLayout, bbannerLayout, bannerLayout);
    }

}
