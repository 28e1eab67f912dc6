/*
 * Runs a storage-permission screen whose continue button and tick are visible only while the
 * permission is held; continuing leads to My_MainActivity, optionally through an interstitial ad.
 * On API 23 and later, the storage button and the disabled continue button both request the
 * permission, and the result callback toggles the two images. Below API 23 the images are shown at
 * once. Continuing with ADS_VC set tries a Facebook interstitial, then a Google one, and opens the
 * main screen directly whenever no ad is ready. Both ad paths read the stored ad status from
 * Preference, and showing a Google ad overwrites it.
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

import app.ui.listeners.StorageGoogleAdListener;
import app.ui.listeners.StorageFacebookAdListener;

import com.facebook.ads.InterstitialAd;
import com.cydarix.lite.randomvideo.livechatcall.CommonClass.Preference;
import com.cydarix.lite.randomvideo.livechatcall.Fit.UTILS.My_AppPreference;
import com.cydarix.lite.randomvideo.livechatcall.Fit.UTILS.My_Constants;
import com.cydarix.lite.randomvideo.livechatcall.Fit.UTILS.My_FacebookAds;
import com.cydarix.lite.randomvideo.livechatcall.Fit.UTILS.My_GoogleAds;
import com.cydarix.lite.randomvideo.livechatcall.Model.BuyCoi_RvcS_nModel;
import com.cydarix.lite.randomvideo.livechatcall.R;
import com.cydarix.lite.randomvideo.livechatcall.modulemeeting.AsyncPlayer;

public final class My_StoragePermissionActivity extends AppCompatActivity {
    /**
     * Request code checked in onRequestPermissionsResult so that only this screen's own permission
     * request is handled.
     */
    private static final int REQUEST_STORAGE_PERMISSION = 30;
    private static String emptyString = "";
    /**
     * The clickable continue button, visible only while the permission is held; tickImage always
     * gets the same visibility as this view.
     */
    private ImageView continueEnableImage;
    private ImageView tickImage;

    /**
     * From API 23 the decision passes to requestPermission and, if a dialog appears, to
     * onRequestPermissionsResult; earlier versions simply reveal the continue button.
     */
    private void onStorageClicked(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermission(AsyncPlayer.xorDecode(""), REQUEST_STORAGE_PERMISSION);
            return;
        }
        continueEnableImage.setVisibility(View.VISIBLE);
        tickImage.setVisibility(View.VISIBLE);
    }

    private void setupViews() {
        if (My_AppPreference.getInstance().getBoolean(My_Constants.ADS_VC)) {
            My_FacebookAds.loadNativeAds(this, (FrameLayout) findViewById(R.id.id_ad_place_holder));
        }
        continueEnableImage = (ImageView) findViewById(R.id.id_img_continue_enable);
        tickImage = (ImageView) findViewById(R.id.id_img_tick);
        findViewById(R.id.id_img_storage).setOnClickListener(view -> onStorageClicked(view));
        // Runtime permissions exist only from API 23; older versions are granted at install
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Any result other than PERMISSION_DENIED counts as held, so reopening the screen
            // after a grant shows the continue button right away.
            if (ContextCompat.checkSelfPermission(this, BuyCoi_RvcS_nModel.decodeString("")) != PackageManager.PERMISSION_DENIED) {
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
        continueEnableImage.setOnClickListener(view -> onContinueClicked(view));
        // The disabled continue button is a second way to ask for the permission.
        findViewById(R.id.id_img_continue_disable).setOnClickListener(view -> onContinueDisabledClicked(view));
    }

    /**
     * Tries Facebook first. A missing or not-yet-loaded ad falls back to showGoogleInterstitial,
     * and a non-matching ad status opens the main screen without trying Google.
     */
    private void loadFacebookAd() {
        if (My_AppPreference.getInstance().getBoolean(My_Constants.ADS_VC)) {
            if (Preference.getAdStatus().equals(BuyCoi_RvcS_nModel.decodeString(""))) {
                InterstitialAd ad = My_FacebookAds.getInterstitialAd(this);
                if (ad != null) {
                    // loadAd returns before loading completes, so the isAdLoaded check below sees
                    // only an ad that finished loading before this call.
                    ad.loadAd(ad.buildLoadAdConfig().withAdListener(new StorageFacebookAdListener(this)).build());
                    if (ad.isAdLoaded()) {
                        My_FacebookAds.showAdLoadDialog(this);
                        // Waits for the delay in the str_show_sce string resource, parsed as a
                        // long, before dismissing the dialog and showing the ad; a non-numeric
                        // resource makes Long.parseLong throw.
                        new Handler(Looper.getMainLooper()).postDelayed(() -> showFacebookAd(ad), Long.parseLong(getString(R.string.str_show_sce)));
                    } else {
                        showGoogleInterstitial();
                    }
                } else {
                    showGoogleInterstitial();
                }
            } else {
                openMainScreen();
            }
        } else {
            showGoogleInterstitial();
        }
    }

    private static void showFacebookAd(InterstitialAd ad) {
        My_FacebookAds.dismissAdLoadDialog();
        ad.show();
    }

    private static void showGoogleAd(com.google.android.gms.ads.InterstitialAd ad) {
        My_FacebookAds.dismissAdLoadDialog();
        // Overwrites the ad status that both ad paths compare against before they decide to show
        // an ad.
        Preference.setAdStatus("");
        ad.show();
    }

    /**
     * FLAG_ACTIVITY_SINGLE_TOP reuses My_MainActivity if it is already on top instead of stacking
     * a copy. This activity is not finished, so pressing back returns here.
     */
    private void openMainScreen() {
        Intent intent = new Intent(this, My_MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.lay_activity_storage_permission);
        setupViews();
    }

    @Override
    public void onRequestPermissionsResult(int i, @NonNull String[] strArr, @NonNull int[] grantResults) {
        // Requests with other codes are ignored. An empty result array, as when the request is
        // interrupted, hides the button just as a denial does.
        super.onRequestPermissionsResult(i, strArr, grantResults);
        if (i == REQUEST_STORAGE_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                continueEnableImage.setVisibility(View.VISIBLE);
                tickImage.setVisibility(View.VISIBLE);
                return;
            }
            continueEnableImage.setVisibility(View.GONE);
            tickImage.setVisibility(View.GONE);
        }
    }

    private void onContinueDisabledClicked(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermission(AsyncPlayer.xorDecode(""), REQUEST_STORAGE_PERMISSION);
            return;
        }
        continueEnableImage.setVisibility(View.VISIBLE);
        tickImage.setVisibility(View.VISIBLE);
    }

    /**
     * Google fallback: it needs a matching ad status, the SHOW_AD_VC flag and an interstitial that
     * is already loaded; every other case opens the main screen immediately.
     */
    private void showGoogleInterstitial() {
        if (Preference.getAdStatus().equals(BuyCoi_RvcS_nModel.decodeString(""))) {
            if (My_AppPreference.getInstance().getBoolean(My_Constants.SHOW_AD_VC)) {
                com.google.android.gms.ads.InterstitialAd ad = My_GoogleAds.getInterstitialAd(this);
                if (ad != null) {
                    ad.setAdListener(new StorageGoogleAdListener(this));
                    if (ad.isLoaded()) {
                        My_FacebookAds.showAdLoadDialog(this);
                        new Handler(Looper.getMainLooper()).postDelayed(() -> showGoogleAd(ad), Long.parseLong(getString(R.string.str_show_sce)));
                    } else {
                        openMainScreen();
                    }
                } else {
                    openMainScreen();
                }
            } else {
                openMainScreen();
            }
        } else {
            openMainScreen();
        }
    }

    private void onContinueClicked(View view) {
        if (My_AppPreference.getInstance().getBoolean(My_Constants.ADS_VC)) {
            loadFacebookAd();
        } else {
            openMainScreen();
        }
    }

    public static String getEmptyString() {
        return emptyString;
    }

    /**
     * Exposes the private navigation to code outside the class that holds an instance of this
     * activity.
     */
    public static void continueToMain(My_StoragePermissionActivity activity) {
        activity.openMainScreen();
    }

    /**
     * If the permission is already held, the continue button is shown without asking. If it is
     * denied, the system dialog appears and the outcome arrives in onRequestPermissionsResult,
     * which acts only on REQUEST_STORAGE_PERMISSION.
     */
    public void requestPermission(String str, int i) {
        if (ContextCompat.checkSelfPermission(this, str) == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(this, new String[]{str}, i);
            return;
        }
        continueEnableImage.setVisibility(View.VISIBLE);
        tickImage.setVisibility(View.VISIBLE);
    }
}
