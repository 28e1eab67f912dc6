/*
 * Collects a display name, a gender choice and terms acceptance, then opens
 * My_NeedPermissionActivity, sometimes after an interstitial ad. The gender choice lives only in
 * the visibility of two "selected" marker images. The Continue button is two stacked images, with
 * one shown and one hidden. The gender handlers, the checkbox listener and an outside name watcher
 * each recompute which image shows. Tapping the disabled image only explains what is missing.
 * Tapping the enabled image runs the ad flow, which either navigates at once or shows an ad and
 * returns.
 */
package com.cydarix.lite.randomvideo.livechatcall.Fit.ACTIVITY;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.callbacks.ProfileGoogleAdListener;
import app.ui.callbacks.ProfileFacebookAdListener;
import app.ui.callbacks.ProfileNameWatcher;

import com.facebook.ads.InterstitialAd;
import com.cydarix.lite.randomvideo.livechatcall.CommonClass.Preference;
import com.cydarix.lite.randomvideo.livechatcall.Fit.UTILS.My_AppPreference;
import com.cydarix.lite.randomvideo.livechatcall.Fit.UTILS.My_Constants;
import com.cydarix.lite.randomvideo.livechatcall.Fit.UTILS.My_FacebookAds;
import com.cydarix.lite.randomvideo.livechatcall.Fit.UTILS.My_GoogleAds;
import com.cydarix.lite.randomvideo.livechatcall.R;
import com.cydarix.lite.randomvideo.livechatcall.ResponseClass.JoinRen_RvcS_domCall;
import com.cydarix.lite.randomvideo.livechatcall.modulemeeting.utils.Utils;

import com.flurry.android.FlurryAgent;

public final class My_ProfileActivity extends AppCompatActivity {
    private static String pendingMessage = "";

    private String genderMessage = "";
    private EditText nameEditText;
    private ImageView maleSelectedImage,femaleSelectedImage, maleImage, femaleImage;
    private CheckBox termsCheckBox;
    private ImageView continueDisableImage, continueEnableImage;

    /**
     * These static accessors take the activity as an argument, so code outside the class that was
     * built with this activity, such as the name watcher and ad listeners, can reach its private
     * views.
     */
    public static CheckBox getTermsCheckBox(My_ProfileActivity activity) {
        return activity.termsCheckBox;
    }

    public static ImageView getMaleSelectedImage(My_ProfileActivity activity) {
        return activity.maleSelectedImage;
    }

    public static ImageView getContinueDisableImage(My_ProfileActivity activity) {
        return activity.continueDisableImage;
    }

    public static ImageView getContinueEnableImage(My_ProfileActivity activity) {
        return activity.continueEnableImage;
    }

    public static ImageView getFemaleSelectedImage(My_ProfileActivity activity) {
        return activity.femaleSelectedImage;
    }

    public static String getPendingMessage() {
        return pendingMessage;
    }

    /**
     * Exposes the private navigation step to outside code; the branches below that show an ad
     * return without navigating, so moving on after an ad must come from outside this class.
     */
    public static void proceedToPermissionScreen(My_ProfileActivity activity) {
        activity.openPermissionScreen();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.lay_activity_profile);
        bindViews();
    }

    private void bindViews()
    {
        // The native ad is loaded into the placeholder only when the ADS_VC flag is set; otherwise
        // the placeholder keeps its layout state.
        if (My_AppPreference.getInstance().getBoolean(My_Constants.ADS_VC))
        {
            My_FacebookAds.loadNativeAds(this, (FrameLayout) findViewById(R.id.id_ad_place_holder));
        }
        termsCheckBox = (CheckBox) findViewById(R.id.id_checkbox);
        maleImage = (ImageView) findViewById(R.id.id_img_male);
        femaleImage = (ImageView) findViewById(R.id.id_img_female);
        maleSelectedImage = (ImageView) findViewById(R.id.id_img_male_select);
        femaleSelectedImage = (ImageView) findViewById(R.id.id_img_female_select);
        nameEditText = (EditText) findViewById(R.id.id_edt_name);
        continueDisableImage = (ImageView) findViewById(R.id.id_img_continue_disable);
        continueEnableImage = (ImageView) findViewById(R.id.id_img_continue_enable);
        // Listeners are attached only after all the lookups above, because each handler reads the
        // checkbox, the name field and the marker images.
        this.maleImage.setOnClickListener(view -> onMaleClicked(view));
        this.femaleImage.setOnClickListener(view -> onFemaleClicked(view));
        this.continueDisableImage.setOnClickListener(view -> validateAndContinue(view));
        this.nameEditText.addTextChangedListener(new ProfileNameWatcher(this));
        this.termsCheckBox.setOnCheckedChangeListener((button, z) -> updateContinueState(button, z));
        this.continueEnableImage.setOnClickListener(view -> onContinueClicked(view));
    }

    /**
     * Shows the male marker and hides the female one, so at most one marker is visible. Gender is
     * not checked before enabling Continue because one was just picked; only the terms box and a
     * non-empty name are required.
     */
    private void onMaleClicked(View view) {
        this.genderMessage = "";
        My_AppPreference.getInstance().putString(My_Constants.GENDER_VC, JoinRen_RvcS_domCall.xorDecode(""));
        this.maleSelectedImage.setVisibility(View.VISIBLE);
        this.femaleSelectedImage.setVisibility(View.GONE);
        if (!this.termsCheckBox.isChecked() || this.nameEditText.getText().toString().length() == 0) {
            this.continueEnableImage.setVisibility(View.GONE);
            this.continueDisableImage.setVisibility(View.VISIBLE);
            return;
        }
        this.continueEnableImage.setVisibility(View.VISIBLE);
        this.continueDisableImage.setVisibility(View.GONE);
    }

    /**
     * Mirrors onMaleClicked for the female marker; the value saved under GENDER_VC comes from a
     * different decoder.
     */
    private void onFemaleClicked(View view) {
        this.genderMessage = "";
        My_AppPreference.getInstance().putString(My_Constants.GENDER_VC, Utils.decodeString(""));
        this.femaleSelectedImage.setVisibility(View.VISIBLE);
        this.maleSelectedImage.setVisibility(View.GONE);
        if (!this.termsCheckBox.isChecked() || this.nameEditText.getText().toString().length() == 0) {
            this.continueEnableImage.setVisibility(View.GONE);
            this.continueDisableImage.setVisibility(View.VISIBLE);
            return;
        }
        this.continueEnableImage.setVisibility(View.VISIBLE);
        this.continueDisableImage.setVisibility(View.GONE);
    }

    /**
     * With ads switched off, the user goes straight to the permission screen.
     */
    private void onContinueClicked(View view) {
        if (My_AppPreference.getInstance().getBoolean(My_Constants.ADS_VC)) {
            showAdThenProceed();
            return;
        }
        openPermissionScreen();
    }

    /**
     * If the configured ad network fails the first comparison, the user navigates at once with no
     * ad. Otherwise the Facebook interstitial is tried, and a missing or unloaded ad falls through
     * to the Google path.
     */
    private void showAdThenProceed() {
        if (My_AppPreference.getInstance().getBoolean(My_Constants.ADS_VC)) {
            if (!Preference.getAdNetwork().equals(JoinRen_RvcS_domCall.xorDecode(""))) {
                openPermissionScreen();
                return;
            }
            InterstitialAd facebookInterstitialAd = My_FacebookAds.getInterstitialAd(this);
            if (facebookInterstitialAd != null) {
                facebookInterstitialAd.loadAd(facebookInterstitialAd.buildLoadAdConfig().withAdListener(new ProfileFacebookAdListener(this)).build());
                if (facebookInterstitialAd.isAdLoaded()) {
                    My_FacebookAds.showAdLoadDialog(this);
                    // The delay is the str_show_sce string resource read as milliseconds, so
                    // "1500" keeps the loading dialog up for 1.5 s before the ad shows; a
                    // non-numeric value makes Long.parseLong throw.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> showFacebookAd(facebookInterstitialAd), Long.parseLong(getString(R.string.str_show_sce)));
                    return;
                } else {
                    showGoogleAdThenProceed();
                    return;
                }
            }
            showGoogleAdThenProceed();
            return;
        }
        showGoogleAdThenProceed();
    }

    /**
     * The method is static, so the delayed runnable holds only the ad. The dialog is dismissed
     * before show so it does not stay behind the ad.
     */
    private static void showFacebookAd(InterstitialAd interstitialAd) {
        My_FacebookAds.dismissAdLoadDialog();
        interstitialAd.show();
    }

    /**
     * Unlike the Facebook path, a missing or unloaded Google ad has no further fallback, and the
     * user simply proceeds. SHOW_AD_VC is a second switch that only this path checks.
     */
    private void showGoogleAdThenProceed() {
        if (!Preference.getAdNetwork().equals(Utils.decodeString(""))) {
            openPermissionScreen();
            return;
        }
        if (My_AppPreference.getInstance().getBoolean(My_Constants.SHOW_AD_VC)) {
            com.google.android.gms.ads.InterstitialAd googleInterstitialAd = My_GoogleAds.getInterstitialAd(this);
            if (googleInterstitialAd != null) {
                googleInterstitialAd.setAdListener(new ProfileGoogleAdListener(this));
                if (googleInterstitialAd.isLoaded()) {
                    My_FacebookAds.showAdLoadDialog(this);
                    new Handler(Looper.getMainLooper()).postDelayed(() -> showGoogleAd(googleInterstitialAd), Long.parseLong(getString(R.string.str_show_sce)));
                    return;
                } else {
                    openPermissionScreen();
                    return;
                }
            }
            openPermissionScreen();
            return;
        }
        openPermissionScreen();
    }

    private static void showGoogleAd(com.google.android.gms.ads.InterstitialAd interstitialAd) {
        My_FacebookAds.dismissAdLoadDialog();
        // Clears the stored ad status to an empty string before the ad is shown.
        Preference.setAdStatus("");
        interstitialAd.show();
    }

    /**
     * Saves the typed name to both preference stores. The gender passed to Preference is read from
     * SELECTED_GENDER_VC.
     */
    private void openPermissionScreen() {
        FlurryAgent.logEvent(Utils.decodeString(""));
        Preference.setName(this.nameEditText.getText().toString());
        Preference.setGender(My_AppPreference.getInstance().getString(My_Constants.SELECTED_GENDER_VC));
        My_AppPreference.getInstance().putString(My_Constants.NAME_VC, this.nameEditText.getText().toString());
        Preference.setSelectedGender(My_AppPreference.getInstance().getString(My_Constants.SELECTED_GENDER_VC));
        Intent intent = new Intent(this, My_NeedPermissionActivity.class);
        // SINGLE_TOP reuses a My_NeedPermissionActivity that is already on top of the stack
        // instead of adding a second one; this activity is not finished, so Back returns here.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    /**
     * Handles taps on the disabled Continue image and reports only the first missing item, in this
     * order: name, gender, terms. When all three are present the disabled image is hidden, so no
     * toast can appear.
     */
    private void validateAndContinue(View view) {
        if (this.nameEditText.getText().toString().length() == 0) {
            Toast.makeText(this, JoinRen_RvcS_domCall.xorDecode(""), Toast.LENGTH_SHORT).show();
        } else if (this.maleSelectedImage.getVisibility() == View.GONE && this.femaleSelectedImage.getVisibility() == View.GONE) {
            Toast.makeText(this, Utils.decodeString(""), Toast.LENGTH_SHORT).show();
        } else if (!this.termsCheckBox.isChecked()) {
            Toast.makeText(this, JoinRen_RvcS_domCall.xorDecode(""), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Enables Continue only when the terms box is checked, the name is non-empty and either marker
     * is VISIBLE. For example, a checked box with the name "Ana" and no gender stays disabled. The
     * checked state is read from the field, not from the listener's arguments.
     */
    private void updateContinueState(CompoundButton button, boolean z) {
        if (this.termsCheckBox.isChecked()) {
            if (this.nameEditText.getText().toString().length() != 0 && (this.maleSelectedImage.getVisibility() == View.VISIBLE || this.femaleSelectedImage.getVisibility() == View.VISIBLE)) {
                this.continueEnableImage.setVisibility(View.VISIBLE);
                this.continueDisableImage.setVisibility(View.GONE);
                return;
            }
        }
        this.continueEnableImage.setVisibility(View.GONE);
        this.continueDisableImage.setVisibility(View.VISIBLE);
    }
}
