/*
 * Screen that asks for one runtime permission, reveals a continue button and a tick once it is
 * granted, and then forwards to My_StoragePermissionActivity, sometimes after an interstitial ad.
 * initViews loads a native ad when the ADS_VC flag is set, wires the click handlers and shows or
 * hides the continue/tick pair by the current permission state. requestPermission and
 * onRequestPermissionsResult keep that pair in step with later grants and denials. Tapping the
 * enabled continue button runs showFacebookInterstitial, which falls back to
 * showGoogleInterstitial and then to openStoragePermission, so each branch either schedules an ad
 * or opens the next screen.
 */
package com.cydarix.lite.randomvideo.livechatcall.Fit.ACTIVITY;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.ads.listener.MicroPhoneFacebookAdListener;
import app.ads.listener.MicroPhoneGoogleAdListener;

import com.facebook.ads.InterstitialAd;
import com.cydarix.lite.randomvideo.livechatcall.Api.Api_RvcS_Utils;
import com.cydarix.lite.randomvideo.livechatcall.CommonClass.Preference;
import com.cydarix.lite.randomvideo.livechatcall.Fit.UTILS.My_AppPreference;
import com.cydarix.lite.randomvideo.livechatcall.Fit.UTILS.My_Constants;
import com.cydarix.lite.randomvideo.livechatcall.Fit.UTILS.My_FacebookAds;
import com.cydarix.lite.randomvideo.livechatcall.Fit.UTILS.My_GoogleAds;
import com.cydarix.lite.randomvideo.livechatcall.R;
import com.cydarix.lite.randomvideo.livechatcall.ResponseClass.Respons_RvcS_eData;

public final class My_MicroPhoneActivity extends AppCompatActivity {
    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult; results
     * carrying other codes are ignored.
     */
    private static final int MICRO_PHONE_PERMISSION_REQUEST = 20;
    private static String emptyString = "";
    /**
     * The continue image and the tick image are always shown or hidden together as one pair.
     */
    private ImageView continueEnableImage;
    private ImageView tickImage;

    public static String getEmptyString() {
        return emptyString;
    }

    /**
     * Static entry point that lets outside code holding this activity, such as the ad listeners
     * built with it, run the private forward step.
     */
    public static void proceedToStoragePermission(My_MicroPhoneActivity myMicroPhoneActivity) {
        myMicroPhoneActivity.openStoragePermission();
    }

    /**
     * From API 23 (M) on, permissions are granted at runtime, so a request is made. Below that
     * they are granted at install, so the pair is shown at once.
     */
    private void onContinueDisabledClick(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermission(Api_RvcS_Utils.xorDecode(""), MICRO_PHONE_PERMISSION_REQUEST);
        } else {
            this.continueEnableImage.setVisibility(View.VISIBLE);
            this.tickImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Follows the same path as the disabled continue button, but takes the permission name from a
     * different decoder.
     */
    private void onMicroPhoneClick(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermission(Respons_RvcS_eData.unscramble(""), MICRO_PHONE_PERMISSION_REQUEST);
        } else {
            this.continueEnableImage.setVisibility(View.VISIBLE);
            this.tickImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * When the ADS_VC flag is off, no ad is tried and the next screen opens directly.
     */
    private void onContinueEnabledClick(View view) {
        if (My_AppPreference.getInstance().getBoolean(My_Constants.ADS_VC)) {
            showFacebookInterstitial();
        } else {
            openStoragePermission();
        }
    }

    /**
     * ADS_VC is checked again here, so a call with the flag off goes straight to the Google path.
     * If the stored ad status does not match, all ads are skipped.
     */
    private void showFacebookInterstitial() {
        if (My_AppPreference.getInstance().getBoolean(My_Constants.ADS_VC)) {
            if (Preference.getAdStatus().equals(Api_RvcS_Utils.xorDecode(""))) {
                InterstitialAd interstitialAd = My_FacebookAds.getInterstitialAd(this);
                if (interstitialAd != null) {
                    interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new MicroPhoneFacebookAdListener(this)).build());
                    // loadAd only starts an asynchronous load, so this check sees the ad's state
                    // at this moment; an ad that is not ready yet falls to the Google path.
                    if (interstitialAd.isAdLoaded()) {
                        My_FacebookAds.showAdLoadDialog(this);
                        // The delay is read from the str_show_sce string resource as milliseconds,
                        // and a non-numeric value would throw NumberFormatException. The loading
                        // dialog stays up during the delay and is dismissed by showFacebookAd.
                        new Handler(Looper.getMainLooper()).postDelayed(() -> showFacebookAd(interstitialAd), Long.parseLong(getString(R.string.str_show_sce)));
                        return;
                    }
                    showGoogleInterstitial();
                    return;
                }
                showGoogleInterstitial();
                return;
            }
            openStoragePermission();
            return;
        }
        showGoogleInterstitial();
    }

    /**
     * Needs both a matching ad status and the SHOW_AD_VC flag; any failed check opens the next
     * screen instead.
     */
    private void showGoogleInterstitial() {
        if (Preference.getAdStatus().equals(Api_RvcS_Utils.xorDecode(""))) {
            if (My_AppPreference.getInstance().getBoolean(My_Constants.SHOW_AD_VC)) {
                com.google.android.gms.ads.InterstitialAd googleInterstitialAd = My_GoogleAds.getInterstitialAd(this);
                if (googleInterstitialAd != null) {
                    googleInterstitialAd.setAdListener(new MicroPhoneGoogleAdListener(this));
                    // No load is started here, so only an ad that was already preloaded is shown.
                    if (googleInterstitialAd.isLoaded()) {
                        My_FacebookAds.showAdLoadDialog(this);
                        new Handler(Looper.getMainLooper()).postDelayed(() -> showGoogleAd(googleInterstitialAd), Long.parseLong(getString(R.string.str_show_sce)));
                        return;
                    }
                    openStoragePermission();
                    return;
                }
                openStoragePermission();
                return;
            }
            openStoragePermission();
            return;
        }
        openStoragePermission();
    }

    /**
     * Must run after setContentView, because each findViewById depends on the inflated layout.
     */
    private void initViews() {
        if (My_AppPreference.getInstance().getBoolean(My_Constants.ADS_VC)) {
            My_FacebookAds.loadNativeAds(this, (FrameLayout) findViewById(R.id.id_ad_place_holder));
        }
        this.continueEnableImage = (ImageView) findViewById(R.id.id_img_continue_enable);
        this.tickImage = (ImageView) findViewById(R.id.id_img_tick);
        findViewById(R.id.id_img_micro_phone).setOnClickListener(view -> onMicroPhoneClick(view));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Any state other than PERMISSION_DENIED counts as granted and reveals the pair, so
            // returning to this screen after a grant needs no new tap.
            if (ContextCompat.checkSelfPermission(this, Respons_RvcS_eData.unscramble("")) != PackageManager.PERMISSION_DENIED) {
                this.continueEnableImage.setVisibility(View.VISIBLE);
                this.tickImage.setVisibility(View.VISIBLE);
            } else {
                this.continueEnableImage.setVisibility(View.GONE);
                this.tickImage.setVisibility(View.GONE);
            }
        } else {
            this.continueEnableImage.setVisibility(View.VISIBLE);
            this.tickImage.setVisibility(View.VISIBLE);
        }
        // The enabled button can only be tapped while visible, so this listener fires only after
        // the permission is granted or on pre-M devices.
        this.continueEnableImage.setOnClickListener(view -> onContinueEnabledClick(view));
        findViewById(R.id.id_img_continue_disable).setOnClickListener(view -> onContinueDisabledClick(view));
    }

    /**
     * FLAG_ACTIVITY_SINGLE_TOP reuses the target if it is already on top. This activity is not
     * finished, so Back returns here.
     */
    private void openStoragePermission() {
        Intent intent = new Intent(this, My_StoragePermissionActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    /**
     * Runs from the delayed runnable: the loading dialog is dismissed first so it does not cover
     * the ad.
     */
    private static void showFacebookAd(InterstitialAd interstitialAd) {
        My_FacebookAds.dismissAdLoadDialog();
        interstitialAd.show();
    }

    private static void showGoogleAd(com.google.android.gms.ads.InterstitialAd interstitialAd) {
        My_FacebookAds.dismissAdLoadDialog();
        // Overwrites the stored ad status before showing, which changes what later getAdStatus
        // comparisons see.
        Preference.setAdStatus("");
        interstitialAd.show();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.lay_activity_micro_phone);
        initViews();
    }

    /**
     * A denied permission triggers the system dialog, whose answer arrives in
     * onRequestPermissionsResult with code i. Otherwise the permission is already held and the
     * pair is shown at once.
     */
    public void requestPermission(String str, int i) {
        if (ContextCompat.checkSelfPermission(this, str) == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(this, new String[]{str}, i);
            return;
        }
        this.continueEnableImage.setVisibility(View.VISIBLE);
        this.tickImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRequestPermissionsResult(int i, @NonNull String[] strArr, @NonNull int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        if (i == MICRO_PHONE_PERMISSION_REQUEST) {
            // An empty result array, as from a cancelled request, is treated like a denial and
            // hides the pair.
            if (iArr.length <= 0 || iArr[0] != PackageManager.PERMISSION_GRANTED) {
                this.continueEnableImage.setVisibility(View.GONE);
                this.tickImage.setVisibility(View.GONE);
                return;
            }
            this.continueEnableImage.setVisibility(View.VISIBLE);
            this.tickImage.setVisibility(View.VISIBLE);
        }
    }

}
