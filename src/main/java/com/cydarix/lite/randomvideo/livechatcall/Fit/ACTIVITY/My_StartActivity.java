/*
 * Runs the start screen. The start button does nothing but show a toast until the terms checkbox
 * is ticked; after that it may pass through an interstitial ad before choosing the next screen.
 * With the ADS_VC flag set, a Facebook interstitial is tried first and a Google interstitial
 * second. Whenever no ad is ready, the code routes to the next screen at once; when an ad is
 * ready, it is shown after a delay behind a loading dialog, and no routing happens here. Both ad
 * paths read the stored ad status from Preference, and showing a Google ad overwrites it.
 */
package com.cydarix.lite.randomvideo.livechatcall.Fit.ACTIVITY;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.listeners.PrivacyClickListener;
import app.ui.listeners.StartFacebookAdListener;
import app.ui.listeners.TermsClickListener;
import app.ui.listeners.StartGoogleAdListener;

import com.google.android.gms.ads.InterstitialAd;
import com.cydarix.lite.randomvideo.livechatcall.Activity.Home_RvcS_Screen;
import com.cydarix.lite.randomvideo.livechatcall.Activity.Login_RvcS_Screen;
import com.cydarix.lite.randomvideo.livechatcall.CommonClass.Preference;
import com.cydarix.lite.randomvideo.livechatcall.Fit.UTILS.My_AppPreference;
import com.cydarix.lite.randomvideo.livechatcall.Fit.UTILS.My_Constants;
import com.cydarix.lite.randomvideo.livechatcall.Fit.UTILS.My_FacebookAds;
import com.cydarix.lite.randomvideo.livechatcall.Fit.UTILS.My_GoogleAds;
import com.cydarix.lite.randomvideo.livechatcall.Model.ReportResponse;
import com.cydarix.lite.randomvideo.livechatcall.R;
import com.cydarix.lite.randomvideo.livechatcall.SelectFreeOrPremiumActivity;
import com.cydarix.lite.randomvideo.livechatcall.modulemeeting.bean.MemberBean;

import com.flurry.android.FlurryAgent;

public final class My_StartActivity extends AppCompatActivity {
    private static String emptyString = "";
    private static final int EXIT_DELAY_MILLIS = 2000;
    /**
     * Time in milliseconds of the last back press that did not exit. It starts at 0, so the first
     * press can never close the app.
     */
    private long lastBackPressTime;
    private CheckBox termsCheckBox;

    /**
     * While the FIRST_INSTALL flag is set, logs an analytics event and clears the flag, so the
     * event is logged once. It then picks the next screen.
     */
    private void routeToNextScreen() {
        if (My_AppPreference.getInstance().getBoolean(My_Constants.FIRST_INSTALL)){
            FlurryAgent.logEvent(ReportResponse.decodeText(""));
            My_AppPreference.getInstance().putBoolean(My_Constants.FIRST_INSTALL, false);
        }

        // When NEW_APP matches, the free-or-premium chooser opens without finish(), so this screen
        // stays on the back stack; the other two branches do finish it.
        if (My_AppPreference.getInstance().getString(My_Constants.NEW_APP).equals(MemberBean.decodeScrambled(""))){
            startActivity(new Intent(this, SelectFreeOrPremiumActivity.class));
        } else {
            // An empty stored user id sends the user to login; any other value goes straight to
            // home.
            if (Preference.getUserId().equals("")) {
                Intent intent = new Intent(this, Login_RvcS_Screen.class);
                intent.putExtra("","");
                startActivity(intent);
                finish();
            } else {
                Intent intent2 = new Intent(this, Home_RvcS_Screen.class);
                intent2.putExtra(ReportResponse.decodeText(""),"");
                startActivity(intent2);
                finish();
            }
        }
    }

    public static String getEmptyString() {
        return emptyString;
    }

    /**
     * termsCheckBox must be assigned here before any start click, because onStartClicked reads it.
     * Native ads load into the placeholder only when ADS_VC is set.
     */
    private void setupViews() {
        if (My_AppPreference.getInstance().getBoolean(My_Constants.ADS_VC)) {
            My_FacebookAds.loadNativeAds(this, (FrameLayout) findViewById(R.id.id_ad_place_holder));
        }
        termsCheckBox = (CheckBox) findViewById(R.id.id_checkbox);
        findViewById(R.id.id_img_start).setOnClickListener(view -> onStartClicked(view));
        findViewById(R.id.txt_terms).setOnClickListener(new TermsClickListener(this));
        findViewById(R.id.privacy).setOnClickListener(new PrivacyClickListener(this));
    }

    /**
     * Google fallback: it needs a matching ad status, the SHOW_AD_VC flag and an interstitial that
     * is already loaded; every other case routes immediately.
     */
    private void showInterstitialAd() {
        if (Preference.getAdStatus().equals(ReportResponse.decodeText(""))) {
            if (My_AppPreference.getInstance().getBoolean(My_Constants.SHOW_AD_VC)) {
                InterstitialAd ad = My_GoogleAds.getInterstitialAd(this);
                if (ad != null) {
                    ad.setAdListener(new StartGoogleAdListener(this));
                    if (ad.isLoaded()) {
                        // The delay is the str_show_sce string resource parsed as a long;
                        // Long.parseLong throws NumberFormatException if that resource is not
                        // numeric.
                        My_FacebookAds.showAdLoadDialog(this);
                        // Show the ad after the configured delay
                        new Handler(Looper.getMainLooper()).postDelayed(() -> showGoogleAd(ad), Long.parseLong(getString(R.string.str_show_sce)));
                    } else {
                        routeToNextScreen();
                    }
                } else {
                    routeToNextScreen();
                }
            } else {
                routeToNextScreen();
            }
        } else {
            routeToNextScreen();
        }
    }

    // A second back press within two seconds closes the app
    @Override
    public void onBackPressed() {
        // Example: a press at t=10000 stores that time. A second press at 11500 passes 10000 +
        // 2000 > 11500 and calls finishAffinity. A second press at 12500 instead shows the toast
        // again and restarts the window.
        if (lastBackPressTime + EXIT_DELAY_MILLIS > System.currentTimeMillis()) {
            finishAffinity();
            return;
        }
        Toast.makeText(getBaseContext(), ReportResponse.decodeText(""), Toast.LENGTH_SHORT).show();
        lastBackPressTime = System.currentTimeMillis();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.lay_activity_start);
        setupViews();
    }

    /**
     * Exposes the private routing to code outside the class that holds an instance of this
     * activity.
     */
    public static void openNextScreen(My_StartActivity activity) {
        activity.routeToNextScreen();
    }

    /**
     * Dismisses the loading dialog first so it does not stay over the ad; unlike showGoogleAd, it
     * leaves the ad status untouched.
     */
    private static void showFacebookAd(com.facebook.ads.InterstitialAd ad) {
        My_FacebookAds.dismissAdLoadDialog();
        ad.show();
    }

    /**
     * Both branches require the ticked checkbox; they differ only in whether the ad chain runs
     * before routing.
     */
    private void onStartClicked(View view) {
        if (My_AppPreference.getInstance().getBoolean(My_Constants.ADS_VC)) {
            if (termsCheckBox.isChecked()) {
                loadFacebookInterstitial();
            } else {
                Toast.makeText(this, MemberBean.decodeScrambled(""), Toast.LENGTH_SHORT).show();
            }
        } else if (termsCheckBox.isChecked()) {
            routeToNextScreen();
        } else {
            Toast.makeText(this, ReportResponse.decodeText(""), Toast.LENGTH_SHORT).show();
        }
    }

    private static void showGoogleAd(InterstitialAd ad) {
        My_FacebookAds.dismissAdLoadDialog();
        // Overwrites the ad status that both ad paths compare against before they decide to show
        // an ad.
        Preference.setAdStatus("");
        ad.show();
    }

    /**
     * Tries a Facebook interstitial first. A missing or not-yet-loaded ad falls through to
     * showInterstitialAd, while a non-matching ad status routes directly without trying Google.
     */
    private void loadFacebookInterstitial() {
        if (My_AppPreference.getInstance().getBoolean(My_Constants.ADS_VC)) {
            if (Preference.getAdStatus().equals(ReportResponse.decodeText(""))) {
                com.facebook.ads.InterstitialAd ad = My_FacebookAds.getInterstitialAd(this);
                if (ad != null) {
                    // loadAd returns before loading finishes, so the isAdLoaded check below is
                    // true only for an ad that had already finished loading earlier.
                    ad.loadAd(ad.buildLoadAdConfig().withAdListener(new StartFacebookAdListener(this)).build());
                    if (ad.isAdLoaded()) {
                        My_FacebookAds.showAdLoadDialog(this);
                        new Handler(Looper.getMainLooper()).postDelayed(() -> showFacebookAd(ad), Long.parseLong(getString(R.string.str_show_sce)));
                        return;
                    }
                    showInterstitialAd();
                    return;
                }
                showInterstitialAd();
                return;
            }
            routeToNextScreen();
            return;
        }
        showInterstitialAd();
    }
}
