/*
 * Runs a start screen that, on creation, may load a native ad, shows a non-cancelable terms dialog
 * until agreement is stored in My_AppPreference, and wires three image buttons. The go-to-app
 * button starts an interstitial chain: showFacebookInterstitial tries a Facebook Audience Network
 * ad first and falls back to showGoogleInterstitial. Each branch that shows no ad ends in
 * goToGenderSelection, which starts My_SelectGenderActivity. When an ad is ready, a loading dialog
 * opens and the ad is shown after a delay read from a string resource.
 */
package com.cydarix.lite.randomvideo.livechatcall.Fit.ACTIVITY;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import callbacks.ads.interstitial.FacebookInterstitialListener;
import callbacks.ads.interstitial.GoogleInterstitialListener;

import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.InterstitialAd;
import com.cydarix.lite.randomvideo.livechatcall.CommonClass.Preference;
import com.cydarix.lite.randomvideo.livechatcall.Fit.UTILS.My_AppPreference;
import com.cydarix.lite.randomvideo.livechatcall.Fit.UTILS.My_Constants;
import com.cydarix.lite.randomvideo.livechatcall.Fit.UTILS.My_FacebookAds;
import com.cydarix.lite.randomvideo.livechatcall.Fit.UTILS.My_GoogleAds;
import com.cydarix.lite.randomvideo.livechatcall.Fit.UTILS.My_LogUtils;
import com.cydarix.lite.randomvideo.livechatcall.Model.BuyCoi_RvcS_nModel;
import com.cydarix.lite.randomvideo.livechatcall.R;
import com.cydarix.lite.randomvideo.livechatcall.modulemeeting.VideoProfile;

import com.flurry.android.FlurryAgent;

public final class My_MainActivity extends AppCompatActivity  {

    private NativeAdLayout nativeBannerAdContainer;
    private LinearLayout bottomBanner, banner;

    /**
     * Tag passed to My_LogUtils in both catch blocks and returned by getLogTag; nothing in this
     * class reassigns it.
     */
    private static String logTag = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lay_activity_main);
        initViewsAndAds();
    }

    private void initViewsAndAds() {
        bottomBanner = findViewById(R.id.id_bbanner);
        banner = findViewById(R.id.id_banner);
        nativeBannerAdContainer = findViewById(R.id.id_native_banner_ad_container);
        // The placeholder is filled with a native ad only when ADS_VC is set; otherwise it stays
        // as inflated.
        if (My_AppPreference.getInstance().getBoolean(My_Constants.ADS_VC)) {
            FrameLayout frameLayout = findViewById(R.id.id_ad_place_holder);
            My_FacebookAds.loadNativeAds(this, frameLayout);
        }

        // The dialog appears on every creation until onTermsAgreed stores AGREE_TERMS_VC as true.
        if (!My_AppPreference.getInstance().getBoolean(My_Constants.AGREE_TERMS_VC)) {
            showTermsDialog();
        }

        findViewById(R.id.id_img_update).setOnClickListener(view -> openStoreListing(view));
        findViewById(R.id.id_img_rate).setOnClickListener(view -> rateApp(view));
        findViewById(R.id.id_img_go_to_app).setOnClickListener(view -> onGoToAppClicked(view));
    }


    private void showTermsDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_terms);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // Non-cancelable, so back presses and outside touches cannot close it; only the two
        // buttons do.
        dialog.setCancelable(false);

        dialog.findViewById(R.id.id_img_refuse).setOnClickListener(view -> onTermsRefused(dialog, view));
        dialog.findViewById(R.id.id_img_agree).setOnClickListener(view -> onTermsAgreed(dialog, view));
        dialog.show();
    }

    private void goToGenderSelection() {
        // FIRST_GO_TO is cleared before logging, so the Flurry event is sent only on the first
        // pass while the flag is still true.
        if (My_AppPreference.getInstance().getBoolean(My_Constants.FIRST_GO_TO)) {
            My_AppPreference.getInstance().putBoolean(My_Constants.FIRST_GO_TO, false);
            FlurryAgent.logEvent(VideoProfile.decodeText(""));
        }
        Intent intent = new Intent(this, My_SelectGenderActivity.class);
        // SINGLE_TOP reuses the target only when it is already on top of the task, instead of
        // stacking a duplicate.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    private void loadNativeBannerAd() {
        My_FacebookAds.loadNativeBannerAd(this, nativeBannerAdContainer, bottomBanner, banner);
    }

    private void openStoreListing(View view) {
        // If no activity can handle the first intent, the catch block retries with a second action
        // and URI built from the same package name.
        try {
            startActivity(new Intent(BuyCoi_RvcS_nModel.decodeString(""),
                    Uri.parse("" + VideoProfile.decodeText("") + getPackageName())));
        } catch (ActivityNotFoundException ex) {
            My_LogUtils.logDebug(logTag, BuyCoi_RvcS_nModel.decodeString("") + ex.getMessage());
            startActivity(new Intent(VideoProfile.decodeText(""),
                    Uri.parse("" + BuyCoi_RvcS_nModel.decodeString("") + getPackageName())));
        }
    }

    private void onGoToAppClicked(View view) {
        if (My_AppPreference.getInstance().getBoolean(My_Constants.ADS_VC)) {
            showFacebookInterstitial();
        } else {
            goToGenderSelection();
        }
    }


    private void showGoogleInterstitial() {
        // Four checks must all pass: the ad status equals the decoded value, SHOW_AD_VC is set, an
        // ad instance exists, and it has finished loading. If any one fails, navigation goes
        // straight on.
        if (Preference.getAdStatus().equals( VideoProfile.decodeText(""))) {
            if (My_AppPreference.getInstance().getBoolean(My_Constants.SHOW_AD_VC)) {
                InterstitialAd interstitialAd =  My_GoogleAds.getInterstitialAd(this);
                if (interstitialAd != null) {
                    interstitialAd.setAdListener(new GoogleInterstitialListener(this));
                    if (interstitialAd.isLoaded()) {
                        My_FacebookAds.showAdLoadDialog(this);
                        // The delay is parsed from str_show_sce as milliseconds; a non-numeric
                        // resource would throw NumberFormatException here.
                        new Handler(Looper.getMainLooper()).postDelayed(() -> showGoogleAd(interstitialAd),
                                Long.parseLong(getString(R.string.str_show_sce)));
                    } else {
                        goToGenderSelection();
                    }
                } else {
                    goToGenderSelection();
                }
            } else {
                goToGenderSelection();
            }
        } else {
            goToGenderSelection();
        }
    }



    private void showFacebookInterstitial() {
        if (My_AppPreference.getInstance().getBoolean(My_Constants.ADS_VC)) {
            // Unlike the other misses, a non-matching ad status skips the Google fallback and
            // navigates directly.
            if (Preference.getAdStatus().equals( VideoProfile.decodeText(""))) {
                com.facebook.ads.InterstitialAd interstitialAd = My_FacebookAds.getInterstitialAd(this);
                if (interstitialAd != null) {
                    com.facebook.ads.InterstitialAd.InterstitialAdLoadConfigBuilder loadAdConfig = interstitialAd.buildLoadAdConfig();
                    loadAdConfig.withAdListener(new FacebookInterstitialListener(this));
                    // loadAd only starts an asynchronous load, so the isAdLoaded check right after
                    // it reflects an already loaded ad. A load that has not finished falls through
                    // to the Google interstitial.
                    interstitialAd.loadAd(loadAdConfig.build());

                    if (interstitialAd.isAdLoaded()) {
                        My_FacebookAds.showAdLoadDialog(this);
                        new Handler(Looper.getMainLooper()).postDelayed(() -> showFacebookAd(interstitialAd),
                                Long.parseLong(getString(R.string.str_show_sce)));
                    } else {
                        showGoogleInterstitial();
                    }
                } else {
                    showGoogleInterstitial();
                }
            } else {
                goToGenderSelection();
            }
        } else {
            showGoogleInterstitial();
        }
    }



    private static void showFacebookAd(com.facebook.ads.InterstitialAd interstitialAd) {
        // Closes the loading dialog opened before the delay, just before the ad appears.
        My_FacebookAds.dismissAdLoadDialog();
        interstitialAd.show();
    }

    private static void showGoogleAd(InterstitialAd interstitialAd) {
        My_FacebookAds.dismissAdLoadDialog();
        // The ad status is overwritten before showing, which changes how the status checks in both
        // interstitial methods turn out on later clicks.
        Preference.setAdStatus("");
        interstitialAd.show();
    }

    // Handles rate button click
    private void rateApp(View view) {
        // Both attempts build their intent through buildMarketIntent and differ only in the base
        // URI passed in.
        try {
            startActivity(buildMarketIntent(BuyCoi_RvcS_nModel.decodeString("")));
        } catch (ActivityNotFoundException ex) {
            My_LogUtils.logDebug(logTag, VideoProfile.decodeText("") + ex.getMessage());
            startActivity(buildMarketIntent(BuyCoi_RvcS_nModel.decodeString("")));
        }

    }

    public static String getLogTag() {
        return logTag;
    }

    /**
     * Static entry point that lets code outside this class run the gender-selection navigation on
     * a given instance, including the first-run Flurry event.
     */
    public static void navigateToGenderSelection(My_MainActivity activity) {
        activity.goToGenderSelection();
    }


    /**
     * Formats the decoded pattern with baseUri and then the package name, in that order, to build
     * the target URI.
     */
    private Intent buildMarketIntent(String baseUri) {
        Intent intent = new Intent(VideoProfile.decodeText(""),
                Uri.parse(String.format(BuyCoi_RvcS_nModel.decodeString(""), baseUri, getPackageName())));
        // NO_HISTORY keeps the launched activity off the back stack; NEW_DOCUMENT together with
        // MULTIPLE_TASK opens it in a separate task on each launch.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        return intent;
    }

    /**
     * Refusal closes the dialog, shows a short toast and starts My_StartActivity. AGREE_TERMS_VC
     * stays false, so the dialog returns the next time this activity is created.
     */
    private void onTermsRefused(Dialog dialog, View view) {
        dialog.dismiss();
        Toast.makeText(this, BuyCoi_RvcS_nModel.decodeString(""), Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(this, My_StartActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    /**
     * Storing the flag is what stops initViewsAndAds from showing the terms dialog again.
     */
    private static void onTermsAgreed(Dialog dialog, View view) {
        dialog.dismiss();
        My_AppPreference.getInstance().putBoolean(My_Constants.AGREE_TERMS_VC, true);
    }


}
