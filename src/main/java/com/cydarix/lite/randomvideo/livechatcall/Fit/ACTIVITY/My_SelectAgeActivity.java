/*
 * Drives an age-picking screen: tapping one of three age images shows only that image's selected
 * marker and reveals an enabled continue button, and tapping that button moves on to
 * My_SelectBodyTypeActivity. When the ADS_VC preference is true, a native banner is loaded at
 * startup, and continue first tries a Facebook interstitial and then a Google one before moving
 * on. Which ad path runs depends on comparing Preference.getAdNetwork() with decoded strings. If
 * an ad is shown, this class does not open the next screen itself; openSelectBodyTypeStatic lets
 * code that holds the activity do that.
 */
package com.cydarix.lite.randomvideo.livechatcall.Fit.ACTIVITY;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.listeners.AgeGoogleAdListener;
import app.ads.listeners.FacebookAdListener;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAdLayout;
import com.cydarix.lite.randomvideo.livechatcall.Api.Api_RvcS_Event_Utils;
import com.cydarix.lite.randomvideo.livechatcall.CommonClass.Preference;
import com.cydarix.lite.randomvideo.livechatcall.Fit.UTILS.My_AppPreference;
import com.cydarix.lite.randomvideo.livechatcall.Fit.UTILS.My_Constants;
import com.cydarix.lite.randomvideo.livechatcall.Fit.UTILS.My_FacebookAds;
import com.cydarix.lite.randomvideo.livechatcall.Fit.UTILS.My_GoogleAds;
import com.cydarix.lite.randomvideo.livechatcall.Model.BuyCoi_RvcS_nModel;
import com.cydarix.lite.randomvideo.livechatcall.R;

public final class My_SelectAgeActivity extends AppCompatActivity {

    private ImageView imgAge1, imgAge2, imgAge3;
    private ImageView imgAge1Selected, imgAge2Selected, imgAge3Selected;
    private ImageView imgContinueDisable, imgContinueEnable;
    private LinearLayout bottomBanner, banner;
    private NativeAdLayout nativeBannerAdContainer;


    /**
     * Class-wide label returned by getTag().
     */
    private static String activityName = "SelectAgeActivity";


    /**
     * With ads turned off, continue goes straight to the next screen.
     */
    private void onContinueClick(View view) {
        if (My_AppPreference.getInstance().getBoolean(My_Constants.ADS_VC)) {
            showInterstitialThenNext();
        } else {


            openSelectBodyType();
        }
    }

   /**
    * When a loaded interstitial is found, this shows a loading dialog, schedules the ad and
    * returns without navigating. Every other outcome ends in the Google fallback or in
    * openSelectBodyType().
    */
   private void showInterstitialThenNext() {


        if (My_AppPreference.getInstance().getBoolean(My_Constants.ADS_VC)) {
            // Only a network value equal to this decoded string takes the Facebook path. Any other
            // value skips both ad paths and opens the next screen.
            if (Preference.getAdNetwork().equals(BuyCoi_RvcS_nModel.decodeString(""))) {

                InterstitialAd fbInterstitial = My_FacebookAds.getInterstitialAd(this);
                if (fbInterstitial != null) {
                    fbInterstitial.loadAd(fbInterstitial.buildLoadAdConfig().withAdListener(new FacebookAdListener(this)).build());
                    // This is checked right after the load request. If it is still false, control
                    // falls back to the Google path instead of waiting for the load.
                    if (fbInterstitial.isAdLoaded()) {
                        My_FacebookAds.showAdLoadDialog(this);

                        // The delay comes from a string resource and is read as milliseconds. Text
                        // that is not a whole number makes Long.parseLong throw
                        // NumberFormatException. The Handler runs the show step on the main
                        // thread.
                        new Handler(Looper.getMainLooper()).postDelayed(() -> showFacebookInterstitial(fbInterstitial), Long.parseLong(getString(R.string.str_show_sce)));
                        return;

                    } else {
                        showGoogleInterstitialOrNext();
                    }
                } else {
                    showGoogleInterstitialOrNext();
                }
            } else {
                openSelectBodyType();
            }

        } else {
            showGoogleInterstitialOrNext();

        }

    }
    private void showToast(View view) {
        // Feedback for tapping the continue image that stands for "no age chosen yet".
        Toast.makeText(this, BuyCoi_RvcS_nModel.decodeString(""), Toast.LENGTH_SHORT).show();
    }

    /**
     * The choice exists only as marker visibility. No age value is stored or passed on to the next
     * screen.
     */
    private void selectAgeOne(View view) {
        imgAge1Selected.setVisibility(View.VISIBLE);
        imgAge2Selected.setVisibility(View.GONE);
        imgAge3Selected.setVisibility(View.GONE);
        imgContinueEnable.setVisibility(View.VISIBLE);
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lay_activity_select_age);
        initViews();
    }


/**
 * The banner containers must be found before loadNativeAds(), because they are handed to
 * My_FacebookAds.loadNativeBannerAd.
 */
private void initViews() {

    bottomBanner = findViewById(R.id.id_bbanner);
    banner = findViewById(R.id.id_banner);
    nativeBannerAdContainer = findViewById(R.id.id_native_banner_ad_container);

    if (My_AppPreference.getInstance().getBoolean(My_Constants.ADS_VC)) {

        loadNativeAds();
    }
    imgAge1 = findViewById(R.id.id_img_age_1);
    imgAge2 = findViewById(R.id.id_img_age_2);
    imgAge3 = findViewById(R.id.id_img_age_3);

    imgAge1Selected = findViewById(R.id.id_img_age_1_1);
    imgAge2Selected = findViewById(R.id.id_img_age_2_1);
    imgAge3Selected = findViewById(R.id.id_img_age_3_1);


    imgContinueDisable = findViewById(R.id.id_img_continue_disable);
    imgContinueEnable = findViewById(R.id.id_img_continue_enable);

    imgAge1.setOnClickListener(this::selectAgeOne);

    imgAge2.setOnClickListener(this::selectAgeTwo);
    imgAge3.setOnClickListener(this::selectAgeThree);

    // Only the enabled image leads on. The disabled one just shows the toast.
    imgContinueEnable.setOnClickListener(this::onContinueClick);


    imgContinueDisable.setOnClickListener(this::showToast);
}

    private void selectAgeTwo(View view) {
        imgAge2Selected.setVisibility(View.VISIBLE);
        imgAge1Selected.setVisibility(View.GONE);
        imgAge3Selected.setVisibility(View.GONE);
        imgContinueEnable.setVisibility(View.VISIBLE);
    }


    private void openSelectBodyType() {

        Intent intent = new Intent(My_SelectAgeActivity.this, My_SelectBodyTypeActivity.class);
        // FLAG_ACTIVITY_SINGLE_TOP reuses My_SelectBodyTypeActivity if it is already at the top of
        // the task, instead of stacking a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);

    }


    private void loadNativeAds() {
        My_FacebookAds.loadNativeBannerAd(My_SelectAgeActivity.this, nativeBannerAdContainer, banner, bottomBanner);

    }

    /**
     * A Google interstitial is shown only when the network matches a second decoded string,
     * SHOW_AD_VC is true, and the ad exists and is loaded. Each failed check opens the next screen
     * at once.
     */
    private void showGoogleInterstitialOrNext() {
        if (Preference.getAdNetwork().equals(Api_RvcS_Event_Utils.xorDecode(""))) {
            if (My_AppPreference.getInstance().getBoolean(My_Constants.SHOW_AD_VC)) {
                com.google.android.gms.ads.InterstitialAd googleInterstitial = My_GoogleAds.getInterstitialAd(My_SelectAgeActivity.this);
                if (googleInterstitial != null) {
                    // The listener is attached before the loaded check, so it is in place by the
                    // time show() runs after the delay.
                    googleInterstitial.setAdListener(new AgeGoogleAdListener(this));
                    if (googleInterstitial.isLoaded()) {
                        My_FacebookAds.showAdLoadDialog(this);

                        new Handler(Looper.getMainLooper()).postDelayed(() -> showGoogleInterstitial(googleInterstitial), Long.parseLong(getString(R.string.str_show_sce)));
                        return;
                    } else {
                        openSelectBodyType();
                    }

                } else {
                    openSelectBodyType();
                }
            } else {
                openSelectBodyType();
            }
        } else {
            openSelectBodyType();
        }
    }
    private void selectAgeThree(View view) {
        imgAge3Selected.setVisibility(View.VISIBLE);
        imgAge1Selected.setVisibility(View.GONE);
        imgAge2Selected.setVisibility(View.GONE);
        imgContinueEnable.setVisibility(View.VISIBLE);
    }


    public static String getTag() {
        return activityName;
    }
    /**
     * Closes the loading dialog opened before the delay, then shows the ad.
     */
    private static void showGoogleInterstitial(com.google.android.gms.ads.InterstitialAd googleInterstitial) {
        My_FacebookAds.dismissAdLoadDialog();
        // Only the Google path updates the stored ad status.
        Preference.setAdStatus("false");
        googleInterstitial.show();
    }
    private static void showFacebookInterstitial(InterstitialAd fbInterstitial) {
        My_FacebookAds.dismissAdLoadDialog();
        fbInterstitial.show();
    }


    /**
     * Static bridge to the private navigation method, for code outside this class that holds the
     * activity instance.
     */
    public static void openSelectBodyTypeStatic(My_SelectAgeActivity activity) {
      activity.openSelectBodyType();
    }

}
