/*
 * Lets the user pick a free or premium path. Free runs an ad chain: a Facebook interstitial is
 * tried first, a Google interstitial is the fallback, and otherwise the user goes straight on to
 * the next screen. Each interstitial is shown only if it already reports loaded. In that case a
 * loading dialog is shown and the ad is posted after a delay read from a string resource. The ad
 * listeners get the activity and can resume navigation through continueToNextScreen. Premium sets
 * a flag and opens login or home depending on whether a user id is stored. Both choices rely on
 * one-time flags in My_AppPreference for analytics events.
 */
package com.cydarix.lite.randomvideo.livechatcall;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.listeners.GoogleInterstitialListener;
import app.ui.listeners.FacebookInterstitialListener;

import com.google.android.gms.ads.InterstitialAd;
import com.cydarix.lite.randomvideo.livechatcall.Activity.Home_RvcS_Screen;
import com.cydarix.lite.randomvideo.livechatcall.Activity.Login_RvcS_Screen;
import com.cydarix.lite.randomvideo.livechatcall.CommonClass.Preference;
import com.cydarix.lite.randomvideo.livechatcall.Fit.ACTIVITY.My_MainActivity;
import com.cydarix.lite.randomvideo.livechatcall.Fit.ACTIVITY.My_NeedPermissionActivity;
import com.cydarix.lite.randomvideo.livechatcall.Fit.ACTIVITY.My_SelectAgeActivity;
import com.cydarix.lite.randomvideo.livechatcall.Fit.UTILS.My_AppPreference;
import com.cydarix.lite.randomvideo.livechatcall.Fit.UTILS.My_Constants;
import com.cydarix.lite.randomvideo.livechatcall.Fit.UTILS.My_FacebookAds;
import com.cydarix.lite.randomvideo.livechatcall.Fit.UTILS.My_GoogleAds;
import com.cydarix.lite.randomvideo.livechatcall.Model.ReportResponse;

import com.flurry.android.FlurryAgent;

public final class SelectFreeOrPremiumActivity extends AppCompatActivity {

    private static String lastPlanTag = "";

    private void showInterstitialAd() {

        // Only a plan type matching the decoded value reaches the Google ad; every other plan goes
        // directly to openNextScreen.
        if (Preference.getPlanType().equals(FirstTimeLaunch.decodeString(""))) {


            if (My_AppPreference.getInstance().getBoolean(My_Constants.SHOW_AD_VC)) {

                final InterstitialAd interstitialAd = My_GoogleAds.getInterstitialAd(this);

                if (interstitialAd != null) {

                    // The listener is attached before the ad is shown, so its callbacks apply to
                    // this show.
                    interstitialAd.setAdListener(new GoogleInterstitialListener(this));
                    // Nothing waits for loading here: an ad that is not yet loaded sends the user
                    // on immediately.
                    if (interstitialAd.isLoaded()) {

                        My_FacebookAds.showAdLoadDialog(this);
                        Handler handler = new Handler(Looper.getMainLooper());
                        // The delay is parsed from a string resource as milliseconds, so a
                        // resource of 1000 shows the dialog for about one second, and a
                        // non-numeric value throws NumberFormatException. Posting to the main
                        // looper keeps the show on the UI thread.
                        handler.postDelayed(() -> showLoadedGoogleInterstitial(interstitialAd), Long.parseLong(getString(R.string.str_show_sce)));

                    } else {
                        openNextScreen();
                    }
                } else {
                    openNextScreen();
                }
            } else
            {
                openNextScreen();
            }
        }
        else
        {
            openNextScreen();
        }
    }

    /**
     * Dismisses the loading dialog and resets the stored plan type before showing the ad; the
     * Facebook version does not touch the plan type.
     */
    private static void showLoadedGoogleInterstitial(final InterstitialAd interstitialAd) {

        My_FacebookAds.dismissAdLoadDialog();
        Preference.setPlanType("");
        interstitialAd.show();
    }

    private void openNextScreen()
    {
        // The event is logged and then the flag is cleared, so it is sent only on the first pass
        // through here.
        if (My_AppPreference.getInstance().getBoolean(My_Constants.FIRST_FREE))
        {
            FlurryAgent.logEvent(ReportResponse.decodeText(""));
            My_AppPreference.getInstance().putBoolean(My_Constants.FIRST_FREE, false);
        }

        // The SDK check comes first in a short-circuit chain, so checkSelfPermission runs only on
        // API 23 and up. The main screen needs a non-empty stored name and all three permissions
        // granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !My_AppPreference.getInstance().getString(My_Constants.NAME_VC).equals("") && checkSelfPermission(FirstTimeLaunch.decodeString("")) == PackageManager.PERMISSION_GRANTED && checkSelfPermission(ReportResponse.decodeText("")) == PackageManager.PERMISSION_GRANTED && checkSelfPermission(FirstTimeLaunch.decodeString("")) == PackageManager.PERMISSION_GRANTED) {
            final Intent intent = new Intent(SelectFreeOrPremiumActivity.this,
                    My_MainActivity.class);
            // SINGLE_TOP reuses the target if it is already at the top of the task; this activity
            // is not finished on this path, unlike the premium routes.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        } else {

            // A stored name with missing permissions, or an SDK below 23, leads to the permission
            // screen. For example, API 22 with a name set lands here. No stored name leads to age
            // selection.
            if (!My_AppPreference.getInstance().getString(My_Constants.NAME_VC).equals("")) {
                final Intent intent = new Intent(SelectFreeOrPremiumActivity.this,
                        My_NeedPermissionActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            } else {
                final Intent intent = new Intent(SelectFreeOrPremiumActivity.this,
                        My_SelectAgeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }

        }
    }



    /**
     * The public method with a View parameter matches the signature used for layout-declared click
     * handlers.
     */
    public void OnFree(View view) {

        showFacebookInterstitial();

    }

    public void OnPrimium(View view)
    {

        if (My_AppPreference.getInstance().getBoolean(My_Constants.FIRST_PREMIUM))
        {
            FlurryAgent.logEvent(ReportResponse.decodeText(""));
            My_AppPreference.getInstance().putBoolean(My_Constants.FIRST_PREMIUM, false);
        }

        // The premium flag is set before the user-id check, so both routes below see it.
        Preference.setPremium(true);
        // An empty user id leads to login. Both routes finish this activity, so back does not
        // return here.
        if (Preference.getUserId().equals("")) {


            Intent in = new Intent(SelectFreeOrPremiumActivity.this, Login_RvcS_Screen.class);
            in.putExtra("", "");
            startActivity(in);
            finish();
        } else {
            Intent in = new Intent(SelectFreeOrPremiumActivity.this, Home_RvcS_Screen.class);
            in.putExtra(FirstTimeLaunch.decodeString(""), "");
            startActivity(in);
            finish();
        }

    }


    @Override
    public void onBackPressed() {
        // Closes this activity and those below it in the same task instead of going back one
        // screen.
        finishAffinity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_select_free_or_premium);


        // The native ad is loaded into the placeholder only when the ads flag is set.
        if (My_AppPreference.getInstance().getBoolean(My_Constants.ADS_VC)) {
            FrameLayout bannerContainer = findViewById(R.id.id_ad_place_holder);
            My_FacebookAds.loadNativeAds(this, bannerContainer);
        }


    }

    private void showFacebookInterstitial() {

        // With the ads flag off, neither interstitial is tried and navigation continues at once.
        if (My_AppPreference.getInstance().getBoolean(My_Constants.ADS_VC)) {
            if (Preference.getPlanType().equals(ReportResponse.decodeText(""))) {

                final com.facebook.ads.InterstitialAd interstitialAd = My_FacebookAds.getInterstitialAd(SelectFreeOrPremiumActivity.this);
                if (interstitialAd != null) {

                    // A load is started on each call, and isAdLoaded is read right after, so the
                    // show path is taken only if the ad already reports loaded at that moment;
                    // otherwise the Google path runs.
                    interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new FacebookInterstitialListener(SelectFreeOrPremiumActivity.this)).build());

                    if (interstitialAd.isAdLoaded()) {

                        My_FacebookAds.showAdLoadDialog(this);
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.postDelayed(() -> showLoadedFbInterstitial(interstitialAd), Long.parseLong(getString(R.string.str_show_sce)));

                    } else {
                        showInterstitialAd();
                    }
                } else {
                    showInterstitialAd();
                }
            } else {
                openNextScreen();
            }
        } else
        {
            openNextScreen();
        }
    }

    /**
     * Unlike the Google version, this leaves the stored plan type unchanged.
     */
    private static void showLoadedFbInterstitial(final com.facebook.ads.InterstitialAd interstitialAd) {
        My_FacebookAds.dismissAdLoadDialog();
        interstitialAd.show();
    }

    public static String getLastPlanTag() {
        return lastPlanTag;
    }

    // Lets the ad listeners move on once an interstitial is done
    public static void continueToNextScreen(SelectFreeOrPremiumActivity activity) {
        // The static wrapper lets outside classes reach the private openNextScreen on a given
        // instance.
        activity.openNextScreen();
    }

}
