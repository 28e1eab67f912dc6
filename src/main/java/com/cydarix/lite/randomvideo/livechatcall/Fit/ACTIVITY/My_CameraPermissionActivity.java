/*
 * Permission screen that uses two images, the enabled continue button and a tick, to show whether
 * a runtime permission is held, and then moves on to My_PhoneStatePermissionActivity, often by way
 * of an interstitial ad. initViews sets the first state of the images from a permission check.
 * Taps on the camera image or the disabled continue image ask for the permission, and
 * onRequestPermissionsResult shows or hides both images together. A tap on the enabled continue
 * image tries a Facebook interstitial, then a Google interstitial, then goes straight to the next
 * screen. Each ad is shown after a delay read from a string resource, with a loading dialog
 * visible until it is shown.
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

import com.app.callbacks.FacebookInterstitialListener;
import com.app.callbacks.GoogleInterstitialListener;

import com.facebook.ads.InterstitialAd;
import com.cydarix.lite.randomvideo.livechatcall.CommonClass.Preference;
import com.cydarix.lite.randomvideo.livechatcall.Fit.UTILS.My_AppPreference;
import com.cydarix.lite.randomvideo.livechatcall.Fit.UTILS.My_Constants;
import com.cydarix.lite.randomvideo.livechatcall.Fit.UTILS.My_FacebookAds;
import com.cydarix.lite.randomvideo.livechatcall.Fit.UTILS.My_GoogleAds;
import com.cydarix.lite.randomvideo.livechatcall.R;
import com.cydarix.lite.randomvideo.livechatcall.ResponseClass.Profile_RvcS_Update;
import com.cydarix.lite.randomvideo.livechatcall.ResponseClass.Respons_RvcS_eData;

public final class My_CameraPermissionActivity extends AppCompatActivity {
    /**
     * Passed to requestPermissions and matched in onRequestPermissionsResult; results for any
     * other request code are ignored.
     */
    private static final int CAMERA_PERMISSION_REQUEST = 10;
    private static String cachedString = "";
    /**
     * Always shown or hidden together with tickImage; visible means the permission is held or
     * runtime permissions do not apply.
     */
    private ImageView continueEnableImage;
    private ImageView tickImage;

    private void onCameraClick(View view) {
        // Below API 23 permissions are granted at install time, so there is nothing to request and
        // the images are shown at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermission(Respons_RvcS_eData.unscramble(""), CAMERA_PERMISSION_REQUEST);
        } else {
            continueEnableImage.setVisibility(View.VISIBLE);
            tickImage.setVisibility(View.VISIBLE);
        }
    }

    public static String getCachedString() {
        return cachedString;
    }

    /**
     * Each check that fails falls through to showGoogleInterstitial, except a non-matching ad
     * status, which skips ads and opens the next screen.
     */
    private void showFacebookInterstitial() {
        if (My_AppPreference.getInstance().getBoolean(My_Constants.ADS_VC)) {
            if (Preference.getAdStatus().equals(Profile_RvcS_Update.xorDecode(""))) {
                InterstitialAd interstitialAd = My_FacebookAds.getInterstitialAd(this);
                if (interstitialAd != null) {
                    interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new FacebookInterstitialListener(this)).build());
                    // isAdLoaded is checked right after loadAd is called; when it returns false,
                    // the Google path is tried instead.
                    if (interstitialAd.isAdLoaded()) {
                        My_FacebookAds.showAdLoadDialog(this);
                        // Long.parseLong throws NumberFormatException if the resource is not a
                        // plain integer. The loading dialog stays up until showFacebookAd
                        // dismisses it.
                        new Handler(Looper.getMainLooper()).postDelayed(
                            () -> showFacebookAd(interstitialAd),
                            Long.parseLong(getString(R.string.str_show_sce))
                        );
                    } else {
                        showGoogleInterstitial();
                    }
                } else {
                    showGoogleInterstitial();
                }
            } else {
                openPhoneStatePermission();
            }
        } else {
            showGoogleInterstitial();
        }
    }

    private void openPhoneStatePermission() {
        Intent intent = new Intent(this, My_PhoneStatePermissionActivity.class);
        // SINGLE_TOP reuses the target activity if it is already on top. This activity is not
        // finished, so Back returns here.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.lay_activity_camera_permission);
        initViews();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] strings, @NonNull int[] array) {
        super.onRequestPermissionsResult(requestCode, strings, array);
        if (requestCode == CAMERA_PERMISSION_REQUEST) {
            // Only the first entry is read because requestPermission asks for one permission at a
            // time. An empty result array, which comes from a cancelled request, hides the images.
            if (array.length > 0 && array[0] == PackageManager.PERMISSION_GRANTED) {
                continueEnableImage.setVisibility(View.VISIBLE);
                tickImage.setVisibility(View.VISIBLE);
            } else {
                continueEnableImage.setVisibility(View.GONE);
                tickImage.setVisibility(View.GONE);
            }
        }
    }

    /**
     * openPhoneStatePermission is private, so this gives code holding the activity a way to move
     * on to the next screen.
     */
    public static void proceedToPhoneStatePermission(My_CameraPermissionActivity activity) {
        activity.openPhoneStatePermission();
    }

    private void initViews() {
        // The native ad goes into the placeholder only when the ADS_VC flag is set.
        if (My_AppPreference.getInstance().getBoolean(My_Constants.ADS_VC)) {
            My_FacebookAds.loadNativeAds(this, (FrameLayout) findViewById(R.id.id_ad_place_holder));
        }
        // The views must be looked up before the visibility and listener calls below, which would
        // throw on null fields.
        continueEnableImage = findViewById(R.id.id_img_continue_enable);
        tickImage = findViewById(R.id.id_img_tick);
        findViewById(R.id.id_img_camera).setOnClickListener(view -> onCameraClick(view));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The test is "not denied" rather than "granted", so any other result counts as held.
            if (ContextCompat.checkSelfPermission(this, Respons_RvcS_eData.unscramble("")) != PackageManager.PERMISSION_DENIED) {
                continueEnableImage.setVisibility(View.VISIBLE);
                tickImage.setVisibility(View.VISIBLE);
            } else {
                continueEnableImage.setVisibility(View.GONE);
                tickImage.setVisibility(View.GONE);
            }
        } else {
            continueEnableImage.setVisibility(View.VISIBLE);
            tickImage.setVisibility(View.VISIBLE);
        }
        continueEnableImage.setOnClickListener(view -> onContinueEnabledClick(view));
        findViewById(R.id.id_img_continue_disable).setOnClickListener(view -> onContinueDisabledClick(view));
    }

    private void onContinueDisabledClick(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermission(Profile_RvcS_Update.xorDecode(""), CAMERA_PERMISSION_REQUEST);
        } else {
            continueEnableImage.setVisibility(View.VISIBLE);
            tickImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * When the ad status matches, SHOW_AD_VC is set and a Google interstitial is already loaded,
     * the ad is shown after the delay. Every other case opens the next screen immediately.
     */
    private void showGoogleInterstitial() {
        if (Preference.getAdStatus().equals(Profile_RvcS_Update.xorDecode(""))) {
            if (My_AppPreference.getInstance().getBoolean(My_Constants.SHOW_AD_VC)) {
                com.google.android.gms.ads.InterstitialAd interstitialAd = My_GoogleAds.getInterstitialAd(this);
                if (interstitialAd != null) {
                    // The listener is attached before show, so it receives the ad's callbacks.
                    interstitialAd.setAdListener(new GoogleInterstitialListener(this));
                    if (interstitialAd.isLoaded()) {
                        My_FacebookAds.showAdLoadDialog(this);
                        new Handler(Looper.getMainLooper()).postDelayed(
                            () -> showGoogleAd(interstitialAd),
                            Long.parseLong(getString(R.string.str_show_sce))
                        );
                    } else {
                        openPhoneStatePermission();
                    }
                } else {
                    openPhoneStatePermission();
                }
            } else {
                openPhoneStatePermission();
            }
        } else {
            openPhoneStatePermission();
        }
    }

    private static void showFacebookAd(InterstitialAd interstitialAd) {
        My_FacebookAds.dismissAdLoadDialog();
        interstitialAd.show();
    }

    /**
     * Without the ADS_VC flag no ad is tried and the next screen opens directly.
     */
    private void onContinueEnabledClick(View view) {
        if (My_AppPreference.getInstance().getBoolean(My_Constants.ADS_VC)) {
            showFacebookInterstitial();
        } else {
            openPhoneStatePermission();
        }
    }

    /**
     * The system dialog appears only when the permission is currently denied. Otherwise
     * onRequestPermissionsResult would never run, so the images are shown here instead.
     */
    public void requestPermission(String permission, int requestCode) {
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
        } else {
            continueEnableImage.setVisibility(View.VISIBLE);
            tickImage.setVisibility(View.VISIBLE);
        }
    }

    private static void showGoogleAd(com.google.android.gms.ads.InterstitialAd interstitialAd) {
        My_FacebookAds.dismissAdLoadDialog();
        // Unlike showFacebookAd, this also overwrites the stored ad status before showing, and
        // both show methods read that status in their checks.
        Preference.setAdStatus("");
        interstitialAd.show();
    }
}
