/*
 * Runs a permission screen that gates progress to My_MicroPhoneActivity. On creation it loads a
 * native ad when the ADS_VC preference is set, then shows or hides the enabled continue image and
 * tick depending on whether a decoded permission is already held. Tapping the audio image or the
 * disabled continue image requests a permission on API 23+, and onRequestPermissionsResult toggles
 * the same two views. Tapping the enabled continue image either opens the microphone screen
 * directly or runs an ad chain in which showFacebookAd falls back to showGoogleAd, which in turn
 * falls back to opening the microphone screen.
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

import app.ads.listener.PhoneStateFacebookAdListener;
import app.ads.listener.PhoneStateGoogleAdListener;

import com.facebook.ads.InterstitialAd;
import com.cydarix.lite.randomvideo.livechatcall.CommonClass.Preference;
import com.cydarix.lite.randomvideo.livechatcall.Fit.UTILS.My_AppPreference;
import com.cydarix.lite.randomvideo.livechatcall.Fit.UTILS.My_Constants;
import com.cydarix.lite.randomvideo.livechatcall.Fit.UTILS.My_FacebookAds;
import com.cydarix.lite.randomvideo.livechatcall.Fit.UTILS.My_GoogleAds;
import com.cydarix.lite.randomvideo.livechatcall.R;
import com.cydarix.lite.randomvideo.livechatcall.ResponseClass.HelpListR_RvcS_esponse;
import com.cydarix.lite.randomvideo.livechatcall.ResponseClass.Profile_RvcS_Update;

public final class My_PhoneStatePermissionActivity extends AppCompatActivity {

    /**
     * Both click paths request with this code, so whichever permission was asked for, its result
     * is handled by the same branch in onRequestPermissionsResult.
     */
    private static final int PERMISSION_REQUEST_CODE = 40;
    /**
     * These two views are always shown or hidden together; a visible continue image is the only
     * way to reach the ad chain and the microphone screen.
     */
    private ImageView continueEnableImage, imageTick;
    
    private static String permissionKey = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lay_activity_phone_state_permission);
        initViews();
    }

    /**
     * Below API 23 permissions are granted at install time, so no runtime request is made and the
     * views are shown at once.
     */
    private void onAudioClick(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermission(HelpListR_RvcS_esponse.decode(""), PERMISSION_REQUEST_CODE);
        } else {
            continueEnableImage.setVisibility(View.VISIBLE);
            imageTick.setVisibility(View.VISIBLE);
        }
    }

    private void initViews() {
        // ADS_VC gates both this native ad and the interstitial path taken from the enabled
        // continue image.
        if (My_AppPreference.getInstance().getBoolean(My_Constants.ADS_VC)) {
            FrameLayout adContainer = (FrameLayout) findViewById(R.id.id_ad_place_holder);
            My_FacebookAds.loadNativeAds(this, adContainer);
        }

        continueEnableImage = (ImageView) findViewById(R.id.id_img_continue_enable);
        imageTick = (ImageView) findViewById(R.id.id_img_tick);
        findViewById(R.id.id_img_audio).setOnClickListener(this::onAudioClick);

        // Sets the starting visibility so a permission granted on an earlier visit shows the
        // continue image without another request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(My_PhoneStatePermissionActivity.this, HelpListR_RvcS_esponse.decode("")) == PackageManager.PERMISSION_DENIED) {
                continueEnableImage.setVisibility(View.GONE);
                imageTick.setVisibility(View.GONE);
            } else {
                continueEnableImage.setVisibility(View.VISIBLE);
                imageTick.setVisibility(View.VISIBLE);
            }
        } else {
            continueEnableImage.setVisibility(View.VISIBLE);
            imageTick.setVisibility(View.VISIBLE);
        }

        continueEnableImage.setOnClickListener(this::onContinueEnableClick);
        findViewById(R.id.id_img_continue_disable).setOnClickListener(this::onContinueDisableClick);
    }

    /**
     * If the permission is already held, no dialog appears and the views are shown immediately;
     * otherwise the outcome arrives later in onRequestPermissionsResult.
     */
    public void requestPermission(String permissionKey, int requestCode) {
        if (ContextCompat.checkSelfPermission(this, permissionKey) == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(this, new String[]{permissionKey}, requestCode);
        } else {
            continueEnableImage.setVisibility(View.VISIBLE);
            imageTick.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // An empty grantResults array means the request was interrupted, so it is handled the
            // same way as a denial and hides the views.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                continueEnableImage.setVisibility(View.VISIBLE);
                imageTick.setVisibility(View.VISIBLE);
            } else {
                continueEnableImage.setVisibility(View.GONE);
                imageTick.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Uses a different decoder from onAudioClick but the same request code, so the result handling
     * cannot tell the two requests apart.
     */
    private void onContinueDisableClick(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermission(Profile_RvcS_Update.xorDecode(""), PERMISSION_REQUEST_CODE);
        } else {
            continueEnableImage.setVisibility(View.VISIBLE);
            imageTick.setVisibility(View.VISIBLE);
        }
    }

    /**
     * With ads off the user goes straight to the microphone screen; with ads on, the ad chain
     * decides when that happens.
     */
    private void onContinueEnableClick(View view) {
        if (My_AppPreference.getInstance().getBoolean(My_Constants.ADS_VC)) {
            showFacebookAd();
        } else {
            openMicroPhoneActivity();
        }
    }

    /**
     * The ad network read from Preference picks the branch: a match tries a Facebook interstitial,
     * and a missing or not-yet-loaded ad drops to showGoogleAd. isAdLoaded is checked right after
     * loadAd is called, not after a load callback.
     */
    private void showFacebookAd() {
        if (My_AppPreference.getInstance().getBoolean(My_Constants.ADS_VC)) {
            if (Preference.getAdNetwork().equals(HelpListR_RvcS_esponse.decode(""))) {
                InterstitialAd interstitialAd = My_FacebookAds.getInterstitialAd(this);
                if (interstitialAd != null) {
                    interstitialAd.loadAd(
                            interstitialAd.buildLoadAdConfig().withAdListener(new PhoneStateFacebookAdListener(this)).build());
                    if (interstitialAd.isAdLoaded()) {
                        My_FacebookAds.showAdLoadDialog(this);
                        // The delay comes from the str_show_sce string resource via
                        // Long.parseLong, so that resource must hold a plain integer of
                        // milliseconds or a NumberFormatException is thrown.
                        new Handler(Looper.getMainLooper()).postDelayed(() -> showFacebookInterstitial(interstitialAd),
                                Long.parseLong(getString(R.string.str_show_sce)));
                    } else {
                        showGoogleAd();
                    }
                } else {
                    showGoogleAd();
                }
            } else {
                openMicroPhoneActivity();
            }
        } else {
            showGoogleAd();
        }
    }

    /**
     * Each branch that does not schedule an interstitial calls openMicroPhoneActivity, so a
     * missing, unloaded or disabled ad never leaves the user stuck on this screen.
     */
    private void showGoogleAd() {
        if (Preference.getAdNetwork().equals(Profile_RvcS_Update.xorDecode(""))) {
            if (My_AppPreference.getInstance().getBoolean(My_Constants.SHOW_AD_VC)) {
                com.google.android.gms.ads.InterstitialAd interstitialAd = My_GoogleAds.getInterstitialAd(this);
                if (interstitialAd != null) {
                    interstitialAd.setAdListener(new PhoneStateGoogleAdListener(this));
                    if (interstitialAd.isLoaded()) {
                        My_FacebookAds.showAdLoadDialog(this);
                        new Handler(Looper.getMainLooper()).postDelayed(() -> showGoogleInterstitial(interstitialAd),
                                Long.parseLong(getString(R.string.str_show_sce)));
                    } else {
                        openMicroPhoneActivity();
                    }
                } else {
                    openMicroPhoneActivity();
                }
            } else {
                openMicroPhoneActivity();
            }
        } else {
            openMicroPhoneActivity();
        }
    }

    /**
     * Static, so the delayed lambda captures only the ad; the loading dialog is dismissed before
     * the ad covers the screen.
     */
    private static void showFacebookInterstitial(InterstitialAd interstitialAd) {
        My_FacebookAds.dismissAdLoadDialog();
        interstitialAd.show();
    }

    /**
     * Resets the ad status in Preference before the Google interstitial is shown.
     */
    private static void showGoogleInterstitial(com.google.android.gms.ads.InterstitialAd mInterstitialAd) {
        My_FacebookAds.dismissAdLoadDialog();
        Preference.setAdStatus("");
        mInterstitialAd.show();

    }

    private void openMicroPhoneActivity() {
        Intent intent = new Intent(this, My_MicroPhoneActivity.class);
        // FLAG_ACTIVITY_SINGLE_TOP stops a second My_MicroPhoneActivity from being stacked if it
        // is already at the top of the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    /**
     * Static entry point that lets code outside this class, such as the ad listeners given this
     * activity, reach the private openMicroPhoneActivity.
     */
    public static void launchMicroPhone(My_PhoneStatePermissionActivity activity) {
        activity.openMicroPhoneActivity();
    }

    /**
     * Returns the static field as it stands; nothing in this class assigns it after
     * initialisation.
     */
    public static String getPermissionKey() {
        return permissionKey;
    }

}
