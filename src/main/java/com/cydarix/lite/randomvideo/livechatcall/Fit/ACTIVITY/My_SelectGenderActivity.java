/*
 * Lets the user pick a gender filter by tapping one of three images, stores the pick in
 * My_AppPreference, and on the start tap either starts an in-app purchase, opens login or home, or
 * opens My_SelectCallActivity, possibly after an interstitial ad. setupViews binds a billing
 * service connection and onDestroy releases it; launchPurchase does nothing until billingService
 * has been stored. A purchase result with request code 1003 is handed to PurchaseResultTask on a
 * worker thread. The public static wrappers are the only way code outside the class can read or
 * set billingService and reach the private dialog and navigation methods.
 */
package com.cydarix.lite.randomvideo.livechatcall.Fit.ACTIVITY;

import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.flurry.android.FlurryAgent;

import com.android.vending.billing.IInAppBillingService;
import com.bumptech.glide.Glide;
import com.facebook.ads.InterstitialAd;
import com.cydarix.lite.randomvideo.livechatcall.Activity.Home_RvcS_Screen;
import com.cydarix.lite.randomvideo.livechatcall.Activity.Login_RvcS_Screen;
import com.cydarix.lite.randomvideo.livechatcall.Api.Api_RvcS_Utils;
import com.cydarix.lite.randomvideo.livechatcall.CommonClass.Preference;
import com.cydarix.lite.randomvideo.livechatcall.CommonClass.Utils_RvcS_;
import com.cydarix.lite.randomvideo.livechatcall.Fit.UTILS.My_AppPreference;
import com.cydarix.lite.randomvideo.livechatcall.Fit.UTILS.My_Constants;
import com.cydarix.lite.randomvideo.livechatcall.Fit.UTILS.My_FacebookAds;
import com.cydarix.lite.randomvideo.livechatcall.Fit.UTILS.My_GoogleAds;
import com.cydarix.lite.randomvideo.livechatcall.R;
import com.cydarix.lite.randomvideo.livechatcall.ResponseClass.Join_RvcS_Call;
import com.cydarix.lite.randomvideo.livechatcall.modulemeeting.AsyncPlayer;

import common.app.callbacks.BillingServiceConnection;
import common.app.callbacks.GenderFacebookAdListener;
import common.app.callbacks.GenderGoogleAdListener;
import common.app.callbacks.PurchaseResultTask;
import common.app.callbacks.UpdateUserCallback;

public final class My_SelectGenderActivity extends AppCompatActivity {
    /**
     * Shared by all instances and read through getSavedGender; this class never writes it.
     */
    private static String savedGender = "";
    /**
     * Written by each gender tap handler, tested by onStartMatchClick and copied into Preference
     * by navigateToSelectCall.
     */
    public String selectedGender = "";
    /**
     * Created in bindBillingService; onDestroy unbinds only when it is non-null.
     */
    private ServiceConnection serviceConnection;
    /**
     * Stays null until setBillingService is called; while it is null, launchPurchase does nothing.
     */
    private IInAppBillingService billingService;
    private ImageView maleImage, allImage, femaleImage, startMatchImage;
    private ImageView maleSelectedImage, femaleSelectedImage, allSelectedImage;
    /**
     * Kept so that a repeated showCongratsDialog call can dismiss the dialog already showing
     * before it builds a new one.
     */
    private Dialog congratsDialog;

    public static IInAppBillingService getBillingService(My_SelectGenderActivity activity) {
        return activity.billingService;
    }

    /**
     * Returns the service it stores, so a caller can assign it and use it in one expression.
     */
    public static IInAppBillingService setBillingService(My_SelectGenderActivity activity, IInAppBillingService service) {
        activity.billingService = service;
        return service;
    }

    public static String getSavedGender() {
        return savedGender;
    }

    public static void showCongratsDialog(My_SelectGenderActivity activity) {
        activity.showCongratsDialog();
    }

    public static void navigateToSelectCall(My_SelectGenderActivity activity) {
        activity.navigateToSelectCall();
    }

    /**
     * Runs on the main looper after the delay: it closes the loading dialog opened by
     * showGoogleInterstitial and clears the ad status before showing the ad.
     */
    private static void showGoogleAd(com.google.android.gms.ads.InterstitialAd ad) {
        My_FacebookAds.dismissAdLoadDialog();
        Preference.setAdStatus("");
        ad.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before setupViews looks up its views, or every findViewById would
        // return null.
        setContentView(R.layout.lay_activity_select_gender);
        setupViews();
    }

    /**
     * Shows a Google interstitial only when the ad network preference matches, SHOW_AD_VC is on,
     * an ad object exists and it has already loaded; every other case goes straight to
     * navigateToSelectCall. When it shows the ad, the loading dialog appears first and the ad
     * follows after str_show_sce milliseconds. Long.parseLong throws on a value that is not
     * numeric. This method does not navigate on the ad path; GenderGoogleAdListener receives the
     * ad's events.
     */
    private void showGoogleInterstitial() {
        if (Preference.getAdNetwork().equals(AsyncPlayer.xorDecode(""))) {
            if (My_AppPreference.getInstance().getBoolean(My_Constants.SHOW_AD_VC)) {
                com.google.android.gms.ads.InterstitialAd ad = My_GoogleAds.getInterstitialAd(this);
                if (ad != null) {
                    ad.setAdListener(new GenderGoogleAdListener(this));
                    if (ad.isLoaded()) {
                        My_FacebookAds.showAdLoadDialog(this);
                        (new Handler(Looper.getMainLooper())).postDelayed(() -> {
                            showGoogleAd(ad);
                        }, Long.parseLong(this.getString(R.string.str_show_sce)));
                    } else {
                        this.navigateToSelectCall();
                    }
                } else {
                    this.navigateToSelectCall();
                }
            } else {
                this.navigateToSelectCall();
            }
        } else {
            this.navigateToSelectCall();
        }
    }

    /**
     * Closes the loading dialog opened by showInterstitialAd and then shows the Facebook ad.
     */
    private static void showFacebookAd(InterstitialAd ad) {
        My_FacebookAds.dismissAdLoadDialog();
        ad.show();
    }

    /**
     * Order: load the native ad into its placeholder when ADS_VC is on, start the billing bind,
     * look up the views, write the default gender preference, then attach the tap listeners.
     */
    private void setupViews() {
        if (My_AppPreference.getInstance().getBoolean(My_Constants.ADS_VC)) {
            My_FacebookAds.loadNativeAds(this, (FrameLayout) this.findViewById(R.id.id_ad_place_holder));
        }
        this.bindBillingService();
        maleImage = this.findViewById(R.id.id_img_male);
        allImage = this.findViewById(R.id.id_img_all);
        femaleImage = this.findViewById(R.id.id_img_female);
        maleSelectedImage = this.findViewById(R.id.id_img_male_selected);
        allSelectedImage = this.findViewById(R.id.id_img_all_selected);
        femaleSelectedImage = this.findViewById(R.id.id_img_female_selected);
        startMatchImage = this.findViewById(R.id.id_img_start_match);
        ImageView crownImage = this.findViewById(R.id.img_crown);
        Glide.with(this).load(R.raw.crown).into(crownImage);
        // Stores a default gender value before any tap, so the preference is defined even if the
        // user taps start without choosing.
        My_AppPreference.getInstance().putString(My_Constants.SELECTED_GENDER_VC, Join_RvcS_Call.xorDecode(""));
        this.maleImage.setOnClickListener(this::onMaleClick);
        this.allImage.setOnClickListener(this::onAllClick);
        this.femaleImage.setOnClickListener(this::onFemaleClick);
        this.startMatchImage.setOnClickListener(this::onStartMatchClick);
    }

    /**
     * After any of the three gender taps exactly one selection marker is visible, because each
     * handler shows its own marker and hides the other two.
     */
    private void onMaleClick(View view) {
        this.selectedGender = "";
        My_AppPreference.getInstance().putString(My_Constants.SELECTED_GENDER_VC, "");
        maleSelectedImage.setVisibility(View.VISIBLE);
        allSelectedImage.setVisibility(View.GONE);
        femaleSelectedImage.setVisibility(View.GONE);
    }

    private void onAllClick(View view) {
        this.selectedGender = "";
        My_AppPreference.getInstance().putString(My_Constants.SELECTED_GENDER_VC, Join_RvcS_Call.xorDecode(""));
        allSelectedImage.setVisibility(View.VISIBLE);
        maleSelectedImage.setVisibility(View.GONE);
        femaleSelectedImage.setVisibility(View.GONE);
    }

    private void onFemaleClick(View view) {
        this.selectedGender = "";
        My_AppPreference.getInstance().putString(My_Constants.SELECTED_GENDER_VC, "");
        femaleSelectedImage.setVisibility(View.VISIBLE);
        allSelectedImage.setVisibility(View.GONE);
        maleSelectedImage.setVisibility(View.GONE);
    }

    /**
     * On the first branch, ONE_TIME_PURCHASE decides the path: when it is on, the purchase flow
     * starts with the FEMALE_SKU value; when it is off, the intro flag is cleared and login (no
     * user id) or home opens, and this activity finishes. On the other branch, showInterstitialAd
     * runs when ADS_VC is on; otherwise it navigates directly.
     */
    private void onStartMatchClick(View view) {
        if (this.selectedGender.equals("")) {
            if (My_AppPreference.getInstance().getBoolean(My_Constants.ONE_TIME_PURCHASE)) {
                launchPurchase(My_AppPreference.getInstance().getString(My_Constants.FEMALE_SKU));
            } else {
                Preference.setShowIntro(false);
                if (Preference.getUserId().equals("")) {
                    Intent intent = new Intent(this, Login_RvcS_Screen.class);
                    intent.putExtra("", My_AppPreference.getInstance().getString(My_Constants.FEMALE_SKU));
                    this.startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(this, Home_RvcS_Screen.class);
                    intent.putExtra(Join_RvcS_Call.xorDecode(""), "");
                    this.startActivity(intent);
                    finish();
                }
            }
        } else {
            if (My_AppPreference.getInstance().getBoolean(My_Constants.ADS_VC)) {
                this.showInterstitialAd();
            } else {
                this.navigateToSelectCall();
            }
        }
    }

    /**
     * Stores selectedGender in Preference before starting My_SelectCallActivity. Unlike the login
     * and home paths, this one does not finish the activity, so Back returns here.
     */
    private void navigateToSelectCall() {
        Preference.setSelectedGender(this.selectedGender);
        Intent intent = new Intent(this, My_SelectCallActivity.class);
        // FLAG_ACTIVITY_SINGLE_TOP reuses the target when it is already on top of the stack
        // instead of stacking a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(AsyncPlayer.xorDecode(""), "");
        this.startActivity(intent);
    }

    /**
     * Tries Facebook first. When ADS_VC is on and the network preference matches, it requests an
     * ad with GenderFacebookAdListener and shows it after the str_show_sce delay if it reports
     * loaded. A null or unloaded Facebook ad, or ADS_VC off, falls back to showGoogleInterstitial;
     * a different network navigates directly.
     */
    private void showInterstitialAd() {
        if (My_AppPreference.getInstance().getBoolean(My_Constants.ADS_VC)) {
            if (Preference.getAdNetwork().equals(Join_RvcS_Call.xorDecode(""))) {
                InterstitialAd ad = My_FacebookAds.getInterstitialAd(this);
                if (ad != null) {
                    ad.loadAd(ad.buildLoadAdConfig().withAdListener(new GenderFacebookAdListener(this)).build());
                    // isAdLoaded is read right after loadAd, which the SDK carries out
                    // asynchronously, so the check sees only what has loaded at this moment.
                    if (ad.isAdLoaded()) {
                        My_FacebookAds.showAdLoadDialog(this);
                        (new Handler(Looper.getMainLooper())).postDelayed(() -> {
                            showFacebookAd(ad);
                        }, Long.parseLong(this.getString(R.string.str_show_sce)));
                    } else {
                        this.showGoogleInterstitial();
                    }
                } else {
                    this.showGoogleInterstitial();
                }
            } else {
                this.navigateToSelectCall();
            }
        } else {
            this.showGoogleInterstitial();
        }
    }

    /**
     * setPackage makes the intent explicit, which Android requires for bindService.
     * BIND_AUTO_CREATE starts the service if needed. Any exception is swallowed; billingService
     * then stays null and purchases do nothing.
     */
    public void bindBillingService() {
        try {
            this.serviceConnection = new BillingServiceConnection(this);
            Intent intent = new Intent(Join_RvcS_Call.xorDecode(""));
            intent.setPackage(AsyncPlayer.xorDecode(""));
            this.bindService(intent, this.serviceConnection, BIND_AUTO_CREATE);
        } catch (Exception e) {
        }

    }

    // Starts the billing purchase flow for the given SKU; the result arrives with request code 1003.
    private void launchPurchase(String sku) {
        if (this.billingService != null) {
            try {
                // Version 3 of the billing interface. The returned bundle carries the
                // PendingIntent that opens the purchase screen.
                Bundle buyIntentBundle = billingService.getBuyIntent(3, getPackageName(),
                        sku, Join_RvcS_Call.xorDecode(""),
                        AsyncPlayer.xorDecode(""));
                PendingIntent pendingIntent =
                        buyIntentBundle.getParcelable(Join_RvcS_Call.xorDecode(""));
                // The request code 1003 must match the check in onActivityResult, or the purchase
                // result would be ignored.
                this.startIntentSenderForResult(pendingIntent.getIntentSender(), 1003,
                        new Intent(), 0, 0, 0);
            } catch (RemoteException | IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for the purchase request is handled; cancellations and other
        // request codes fall through. The purchase data goes to PurchaseResultTask on a new
        // thread, off the main thread.
        if (requestCode == 1003 && resultCode == RESULT_OK) {
            String purchaseData = data.getStringExtra(AsyncPlayer.xorDecode(""));
            (new Thread(new PurchaseResultTask(this, purchaseData))).start();
        }

    }

    /**
     * Attached to the done image of the congrats dialog. Both paths finish this activity. The home
     * path may first report the subscription through updateUserDetails, whose request is queued
     * asynchronously, so home opens without waiting for the reply.
     */
    private void onContinueClick(View view) {
        if (Preference.getUserId().equals("")) {
            Intent intent = new Intent(this, Login_RvcS_Screen.class);
            intent.putExtra("", My_AppPreference.getInstance().getString(My_Constants.FEMALE_SKU));
            this.startActivity(intent);
            finish();
        } else {
            if (Preference.shouldUpdateSubscription()) {
                this.updateUserDetails(My_AppPreference.getInstance().getString(My_Constants.FEMALE_SKU), "");
            }

            Preference.setShowIntro(false);
            Intent intent = new Intent(this, Home_RvcS_Screen.class);
            intent.putExtra(AsyncPlayer.xorDecode(""), "");
            this.startActivity(intent);
            finish();
        }
    }

    /**
     * Calls toggleProgressDialog, then queues the purchaseCoin request with the user id,
     * subscription, number and package name; UpdateUserCallback handles the reply. If building or
     * queuing the request throws, toggleProgressDialog is called a second time to pair with the
     * first call.
     */
    public void updateUserDetails(String subscription, String number) {
        String str = this.getPackageName();

        try {
            Utils_RvcS_.toggleProgressDialog(this);
            Api_RvcS_Utils.createApi(Preference.getBaseUrl()).purchaseCoin(Preference.getEndpoint("purchaseCoin"), Preference.getUserId(), subscription, number, str).enqueue(new UpdateUserCallback(this));
        } catch (Exception e) {
            Utils_RvcS_.toggleProgressDialog(this);
            e.printStackTrace();
        }

    }

    /**
     * Skipped while the activity is finishing, since showing a dialog on a finishing activity's
     * window can fail. The dialog has no title, a transparent background and cannot be cancelled.
     * Clearing ONE_TIME_PURCHASE makes the next start tap skip the purchase flow. Any exception
     * here, such as a view missing from the dialog layout, is swallowed.
     */
    private void showCongratsDialog() {
        try {
            if (!isFinishing()) {
                if (this.congratsDialog != null && this.congratsDialog.isShowing()) {
                    this.congratsDialog.dismiss();
                }

                this.congratsDialog = new Dialog(this, R.style.Theme_AppCompat_Dialog_Alert);
                this.congratsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                this.congratsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                this.congratsDialog.setContentView(R.layout.dialog_congrats);
                // Back and outside taps do not close it; only the done image has a listener that
                // leaves this screen.
                this.congratsDialog.setCancelable(false);
                this.congratsDialog.show();
                My_AppPreference.getInstance().putBoolean(My_Constants.ONE_TIME_PURCHASE, false);
                Preference.setPremium(true);
                ImageView doneImage = this.congratsDialog.findViewById(R.id.img_done);
                ImageView close = this.congratsDialog.findViewById(R.id.img_close);
                FlurryAgent.logEvent(Join_RvcS_Call.xorDecode(""));
                doneImage.setOnClickListener(this::onContinueClick);
            }
        } catch (Exception e) {
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guards the case where bindBillingService failed before it created the connection.
        if (this.serviceConnection != null) {
            unbindService(this.serviceConnection);
        }

    }
}
