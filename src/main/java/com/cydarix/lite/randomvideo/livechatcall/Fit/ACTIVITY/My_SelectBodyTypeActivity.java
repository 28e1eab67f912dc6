/*
 * Lets the user pick one of four body types and then moves on to the profile screen, showing an
 * interstitial ad first when the stored ad flags allow it. Each tap on a body image shows that
 * image's selected marker, hides the other three and reveals the enabled continue button. Continue
 * then tries a Facebook interstitial, falls back to a Google interstitial, and opens the profile
 * activity whenever neither is available. When the ads flag is set, a native banner is also loaded
 * into the layout's banner containers at start-up.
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

import app.ads.listeners.BodyTypeGoogleAdListener;
import app.ads.listeners.FacebookAdListener;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAdLayout;
import com.cydarix.lite.randomvideo.livechatcall.CommonClass.Preference;
import com.cydarix.lite.randomvideo.livechatcall.Fit.UTILS.My_AppPreference;
import com.cydarix.lite.randomvideo.livechatcall.Fit.UTILS.My_Constants;
import com.cydarix.lite.randomvideo.livechatcall.Fit.UTILS.My_FacebookAds;
import com.cydarix.lite.randomvideo.livechatcall.Fit.UTILS.My_GoogleAds;
import com.cydarix.lite.randomvideo.livechatcall.R;
import com.cydarix.lite.randomvideo.livechatcall.ResponseClass.GetBu_RvcS_yCoin;
import com.cydarix.lite.randomvideo.livechatcall.items.Item_RvcS_Factory;

public final class My_SelectBodyTypeActivity extends AppCompatActivity {

    private static String TAG = "SelectBodyTypeActivity";
    /**
     * Tap targets for the four body types; each has a matching selected-marker view in the next
     * field group.
     */
    private ImageView imgBody1, imgBody2, imgBody3, imgBody4;
    private ImageView imgBody1Selected, imgBody2Selected, imgBody3Selected, imgBody4Selected;
    /**
     * Two separate continue views: the disabled one only shows a toast, and the enabled one starts
     * the ad-or-profile flow.
     */
    private ImageView imgContinueDisable, imgContinueEnable;

    /**
     * Passed with the native ad container to the Facebook helper, which decides how they are
     * filled or shown.
     */
    private LinearLayout bottomBanner, banner;
    private NativeAdLayout nativeBannerAdContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lay_activity_select_body_type);
        // Must run after setContentView, because every findViewById call inside it needs the
        // inflated layout.
        initViews();

    }

    private void initViews() {
        bottomBanner = findViewById(R.id.id_bbanner);

        banner = findViewById(R.id.id_banner);
        nativeBannerAdContainer = findViewById(R.id.id_native_banner_ad_container);
        if (My_AppPreference.getInstance().getBoolean(My_Constants.ADS_VC)) {
            loadNativeBannerAd();
        }

        imgBody1 = findViewById(R.id.id_img_body_1);
        imgBody2 = findViewById(R.id.id_img_body_2);
        imgBody3 = findViewById(R.id.id_img_body_3);
        imgBody4 = findViewById(R.id.id_img_body_4);

        imgBody1Selected = findViewById(R.id.id_img_body_1_1);
        imgBody2Selected = findViewById(R.id.id_img_body_2_1);
        imgBody3Selected = findViewById(R.id.id_img_body_3_1);
        imgBody4Selected = findViewById(R.id.id_img_body_4_1);

        imgContinueDisable = findViewById(R.id.id_img_continue_disable);
        imgContinueEnable = findViewById(R.id.id_img_continue_enable);


        imgBody1.setOnClickListener(view -> My_SelectBodyTypeActivity.this.selectBodyTypeOne(view));
        imgBody2.setOnClickListener(view -> My_SelectBodyTypeActivity.this.selectBodyTypeTwo(view));
        imgBody3.setOnClickListener(view -> My_SelectBodyTypeActivity.this.selectBodyTypeThree(view));
        imgBody4.setOnClickListener(view -> My_SelectBodyTypeActivity.this.selectBodyTypeFour(view));
        imgContinueEnable.setOnClickListener(view -> My_SelectBodyTypeActivity.this.onContinueClick(view));
        // Tapping the disabled continue image does not navigate; it only shows a toast.
        imgContinueDisable.setOnClickListener(view -> {
            My_SelectBodyTypeActivity.this.showToast(view);
        });
    }

    /**
     * Shows marker 1 and hides markers 2 to 4, so after any tap at most one marker is visible. The
     * enabled continue view is made visible, and no shown code hides it again.
     */
    private void selectBodyTypeOne(View view) {

        imgBody1Selected.setVisibility(View.VISIBLE);
        imgBody2Selected.setVisibility(View.GONE);
        imgBody3Selected.setVisibility(View.GONE);
        imgBody4Selected.setVisibility(View.GONE);
        imgContinueEnable.setVisibility(View.VISIBLE);

    }


    /**
     * Same pattern as type one: marker 2 is shown and the other three are hidden.
     */
    private void selectBodyTypeTwo(View view) {

        imgBody2Selected.setVisibility(View.VISIBLE);
        imgBody1Selected.setVisibility(View.GONE);
        imgBody3Selected.setVisibility(View.GONE);
        imgBody4Selected.setVisibility(View.GONE);
        imgContinueEnable.setVisibility(View.VISIBLE);

    }


    private void selectBodyTypeThree(View view) {

        imgBody3Selected.setVisibility(View.VISIBLE);
        imgBody2Selected.setVisibility(View.GONE);
        imgBody1Selected.setVisibility(View.GONE);
        imgBody4Selected.setVisibility(View.GONE);
        imgContinueEnable.setVisibility(View.VISIBLE);

    }


    private void selectBodyTypeFour(View view) {

        imgBody4Selected.setVisibility(View.VISIBLE);
        imgBody1Selected.setVisibility(View.GONE);
        imgBody2Selected.setVisibility(View.GONE);
        imgBody3Selected.setVisibility(View.GONE);
        imgContinueEnable.setVisibility(View.VISIBLE);

    }


    /**
     * The toast text comes from a decoded string, not from a string resource.
     */
    private void showToast(View view) {

        Toast.makeText(this, Item_RvcS_Factory.xorDecode(""), Toast.LENGTH_SHORT).show();

    }


    /**
     * With the ads flag off, the profile opens directly and no ad code runs.
     */
    private void onContinueClick(View view) {

        if (My_AppPreference.getInstance().getBoolean(My_Constants.ADS_VC)) {
            showInterstitialAd();
        } else {
            openProfile();
        }
    }

    private void showInterstitialAd() {

        if (My_AppPreference.getInstance().getBoolean(My_Constants.ADS_VC)) {

            // Facebook is only tried when the configured ad network equals a decoded name; any
            // other network goes straight to the profile.
            if (Preference.getAdNetwork().equals(Item_RvcS_Factory.xorDecode(""))) {
                InterstitialAd interstitialAd = My_FacebookAds.getInterstitialAd(this);
                if (interstitialAd != null) {
                    // isAdLoaded is read right after the load request; if it is false, the Google
                    // path is tried instead of waiting.
                    interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new FacebookAdListener(this)).build());
                    if (interstitialAd.isAdLoaded()) {
                        My_FacebookAds.showAdLoadDialog(this);
                        // The delay is a string resource parsed as a long, so it must hold digits
                        // only; "2000" would wait 2000 ms with the loading dialog shown before the
                        // ad appears.
                        new Handler(Looper.getMainLooper()).postDelayed(() -> showFacebookInterstitial(interstitialAd), Long.parseLong(getString(R.string.str_show_sce)));
                    } else {
                        showGoogleInterstitialOrNext();
                    }

                } else {
                    showGoogleInterstitialOrNext();
                }
            } else {
                openProfile();
            }
        } else {
            showGoogleInterstitialOrNext();

        }

    }

    /**
     * Opens the profile unless three checks all pass: the network matches a decoded name,
     * SHOW_AD_VC is true, and the helper returns an already loaded ad.
     */
    private void showGoogleInterstitialOrNext() {

        if (Preference.getAdNetwork().equals(GetBu_RvcS_yCoin.decode(""))) {
            if (My_AppPreference.getInstance().getBoolean(My_Constants.SHOW_AD_VC)) {
                com.google.android.gms.ads.InterstitialAd googleInterstitialAd = My_GoogleAds.getInterstitialAd(this);
                if (googleInterstitialAd != null) {
                    // The listener is set before show so that it receives the ad's later events.
                    googleInterstitialAd.setAdListener(new BodyTypeGoogleAdListener(this));
                    if (googleInterstitialAd.isLoaded()) {
                        My_FacebookAds.showAdLoadDialog(this);
                        new Handler(Looper.getMainLooper()).postDelayed(() -> showGoogleInterstitial(googleInterstitialAd), Long.parseLong(getString(R.string.str_show_sce)));
                    } else {
                        openProfile();
                    }

                } else {
                    openProfile();
                }
            } else {
                openProfile();
            }
        } else {
            openProfile();
        }

    }


    /**
     * Static so the delayed lambda holds only the ad; the loading dialog is closed before the ad
     * is shown.
     */
    private static void showFacebookInterstitial(InterstitialAd interstitialAd) {
        My_FacebookAds.dismissAdLoadDialog();
        interstitialAd.show();
    }

    private static void showGoogleInterstitial(com.google.android.gms.ads.InterstitialAd googleInterstitialAd) {
        My_FacebookAds.dismissAdLoadDialog();
        // The ad status preference is set to "false" before the Google ad is shown.
        Preference.setAdStatus("false");
        googleInterstitialAd.show();
    }


    /**
     * With FLAG_ACTIVITY_SINGLE_TOP, a profile activity already on top of the task gets the intent
     * in onNewIntent instead of a new instance being created. This activity is not finished, so
     * back returns here.
     */
    private void openProfile() {
        Intent intent = new Intent(My_SelectBodyTypeActivity.this, My_ProfileActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    private void loadNativeBannerAd() {
        My_FacebookAds.loadNativeBannerAd(this, nativeBannerAdContainer, bottomBanner, banner);
    }

    /**
     * Returns the constant TAG string to code outside this class.
     */
    public static String getTag() {
        return TAG;
    }

    /**
     * openProfile is private, so this lets code holding an instance of this activity start the
     * profile screen.
     */
    public static void openProfileStatic(My_SelectBodyTypeActivity context) {

        context.openProfile();
    }

}
