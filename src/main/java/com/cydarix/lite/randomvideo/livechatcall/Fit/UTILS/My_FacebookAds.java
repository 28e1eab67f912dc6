/*
 * Wraps the Facebook Audience Network SDK so that screens can load banner, native, native-banner
 * and interstitial ads, and show a blocking progress dialog, through static calls. All state sits
 * in static fields and is shared by every caller. Placement IDs come from My_AppPreference under
 * keys in My_Constants. Each load step hands its SDK result to a listener object from
 * app.ads.callbacks. One interstitial instance is reused: preloadInterstitialAd creates or reloads
 * it, and getInterstitialAd returns it. showAdLoadDialog and dismissAdLoadDialog share one dialog
 * field, so one dialog exists at a time.
 */
package com.cydarix.lite.randomvideo.livechatcall.Fit.UTILS;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ads.callbacks.BannerAdListener;
import app.ads.callbacks.InterstitialLoadListener;
import app.ads.callbacks.InterstitialReloadListener;
import app.ads.callbacks.InterstitialRetryTask;
import app.ads.callbacks.NativeAdsManagerListener;
import app.ads.callbacks.NativeBannerLoadListener;
import app.ads.callbacks.SplashDelayTask;

import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdsManager;
import com.facebook.ads.NativeBannerAd;
import com.cydarix.lite.randomvideo.livechatcall.Activity.Splash_RvcS_Screen;
import com.cydarix.lite.randomvideo.livechatcall.R;
import com.cydarix.lite.randomvideo.livechatcall.ResponseClass.Disconnect_RvcS_VideoCall;
import com.cydarix.lite.randomvideo.livechatcall.modulemeeting.bean.MemberBean;

import java.util.ArrayList;
import java.util.List;

public final class My_FacebookAds {
    public static String TAG = "";
    /**
     * Shared by showAdLoadDialog and dismissAdLoadDialog so a later call can dismiss a dialog
     * opened earlier, even from another screen.
     */
    public static Dialog adLoadDialog_vc;
    /**
     * The single interstitial instance. It is created once by preloadInterstitialAd and reloaded
     * in place, never replaced.
     */
    public static InterstitialAd interstitialPreLoadAd_vc;
    private static LinearLayout bannerRoot;
    private static Button ctaButton;
    private static LinearLayout nativeBannerContainer;
    private static TextView sponsoredView;
    private static TextView titleView;
    private static TextView subtitleView;
    private static TextView bodyView;
    private static MediaView mediaView;
    private static MediaView iconView;
    private static NativeAdsManager nativeAdsManager;
    private static NativeBannerAd nativeBannerAd;
    private static NativeAdLayout nativeBannerLayout;
    private static NativeAdLayout adLayout;
    private static InterstitialAd interstitialAd;

    public static TextView getTitleView() {
        return titleView;
    }


    public static TextView getSubtitleView() {
        return subtitleView;
    }

    public static TextView getSponsoredView() {
        return sponsoredView;
    }

    /**
     * Each setter stores the view in the shared static field and returns the same value, so a
     * caller can assign and use it in one expression.
     */
    public static TextView setTitleView(TextView value) {
        titleView = value;
        return value;
    }

    public static TextView setSubtitleView(TextView value) {
        subtitleView = value;
        return value;
    }

    public static TextView setSponsoredView(TextView value) {
        sponsoredView = value;
        return value;
    }

    public static MediaView getIconView() {
        return iconView;
    }

    public static MediaView setIconView(MediaView value) {
        iconView = value;
        return value;
    }

    /**
     * A size of 1 selects the 90dp banner, and any other value selects the 50dp banner; for
     * example, 0 or 2 both give BANNER_HEIGHT_50. The AdView joins the container before loading
     * starts, so it takes space even if the load fails. Load results reach adListener through
     * BannerAdListener.
     */
    public static void loadBannerAd(Context context, LinearLayout bannerContainer, int size, MyAdListener adListener) {
        AdSize adSize;
        switch (size) {
            case 1: {
                adSize = AdSize.BANNER_HEIGHT_90;
                break;
            }
            default: {
                adSize = AdSize.BANNER_HEIGHT_50;
                break;
            }
        }
        AdView adView = new AdView(context, My_AppPreference.getInstance().getString(My_Constants.FACEBOOK_BANNER_VC), adSize);

        BannerAdListener bannerAdListener = new BannerAdListener(adListener);
        AdView.AdViewLoadConfig loadConfig = adView.buildLoadAdConfig().withAdListener(bannerAdListener).build();

        bannerContainer.addView(adView);
        adView.loadAd(loadConfig);
    }

    /**
     * Waits the number of seconds in Splash_RvcS_Screen.second, then runs SplashDelayTask; for
     * example, "3" gives a 3000 ms delay. A non-numeric value makes Long.parseLong throw
     * NumberFormatException. The no-argument Handler binds to the calling thread's Looper, so the
     * calling thread must have one.
     */
    public static void scheduleSplashNavigation() {
        Handler handler = new Handler();
        Runnable runnable = new SplashDelayTask();
        handler.postDelayed(runnable, Long.parseLong(Splash_RvcS_Screen.second) * 1000L);
    }

    /**
     * Does nothing for a finishing activity, because a dialog cannot be shown there. Any dialog
     * still showing is dismissed first, so the field never loses track of a visible dialog.
     */
    public static void showAdLoadDialog(Activity activity) {
        try {
            if (!activity.isFinishing()) {
                if (adLoadDialog_vc != null && adLoadDialog_vc.isShowing()) {
                    adLoadDialog_vc.dismiss();
                }
                adLoadDialog_vc = new Dialog(activity);
                adLoadDialog_vc.requestWindowFeature(Window.FEATURE_NO_TITLE);
                adLoadDialog_vc.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                adLoadDialog_vc.setContentView(R.layout.dialog_ad_load);
                // The dialog cannot be cancelled, so the back button cannot close it. It stays up
                // until dismissAdLoadDialog is called.
                adLoadDialog_vc.setCancelable(false);
                adLoadDialog_vc.show();
            }
        } catch (Error | Exception e) {
            My_LogUtils.logDebug(TAG, Disconnect_RvcS_VideoCall.decode("") + e.getMessage());
        }

    }

    /**
     * Asks the manager for one ad using the native placement ID. The listener gets the activity
     * and container so it can place the ad once loaded.
     */
    public static void loadNativeAds(Activity activity, FrameLayout nativeAdContainerView) {
        nativeAdsManager = new NativeAdsManager(activity, My_AppPreference.getInstance().getString(My_Constants.FACEBOOK_NATIVE_VC), 1);
        nativeAdsManager.loadAds();
        nativeAdsManager.setListener(new NativeAdsManagerListener(activity, nativeAdContainerView));
    }

    /**
     * Keeps the new NativeBannerAd in the static field that getNativeBannerAd returns. The
     * nativeBannerLayout parameter hides the field of the same name, so this method does not
     * change that field.
     */
    public static void loadNativeBannerAd(Context context, NativeAdLayout nativeBannerLayout, LinearLayout adChoicesContainer, LinearLayout nativeBannerContainer) {
        nativeBannerAd = new NativeBannerAd(context, My_AppPreference.getInstance().getString(My_Constants.FACEBOOK_NATIVE_BANNER_VC));
        NativeBannerLoadListener nativeBannerLoadListener = new NativeBannerLoadListener(context, adChoicesContainer, nativeBannerContainer, nativeBannerLayout);
        nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(nativeBannerLoadListener).build());
    }

    /**
     * Does nothing when no dialog was ever created or it is already hidden.
     */
    public static void dismissAdLoadDialog() {
        try {

            if (adLoadDialog_vc != null && adLoadDialog_vc.isShowing()) {
                adLoadDialog_vc.dismiss();
            }
        } catch (Exception | Error e) {
            My_LogUtils.logDebug(TAG, MemberBean.decodeScrambled("") + e.getMessage());
        }
    }

    /**
     * Every path returns interstitialPreLoadAd_vc; the branches only decide whether a load is
     * started first. Loading in the SDK is asynchronous, so the returned ad may not be loaded yet,
     * and callers should check isAdLoaded before showing it.
     */
    public static InterstitialAd getInterstitialAd(Activity activity) {
        if (interstitialPreLoadAd_vc != null && interstitialPreLoadAd_vc.isAdLoaded()) {
            return interstitialPreLoadAd_vc;
        } else {
            preloadInterstitialAd(activity);
            if (interstitialPreLoadAd_vc.isAdLoaded()) {
                return interstitialPreLoadAd_vc;
            }
        }
        return interstitialPreLoadAd_vc;
    }

    private static void populateNativeBannerView(Context context, NativeBannerAd nativeBannerAd, NativeAdLayout nativeBannerLayout) {
        // Detaches the ad from views registered earlier, so tracking and clicks bind only to the
        // layout inflated below.
        nativeBannerAd.unregisterView();
        My_FacebookAds.nativeBannerLayout = nativeBannerLayout;
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflates with attachToRoot false to get the LinearLayout root back, then adds it by hand
        // on the next line.
        bannerRoot = (LinearLayout) inflater.inflate(R.layout.lay_nativebanner, nativeBannerLayout, false);
        nativeBannerLayout.addView(bannerRoot);

        RelativeLayout adChoicesContainer = bannerRoot.findViewById(R.id.id_ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(context, nativeBannerAd, nativeBannerLayout);
        // Clears the container first, so repeated calls leave exactly one AdOptionsView in it, at
        // index 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        TextView nativeAdTitle = bannerRoot.findViewById(R.id.id_native_ad_title);
        TextView nativeAdSocialContext = bannerRoot.findViewById(R.id.id_native_ad_social_context);
        TextView sponsoredLabel = bannerRoot.findViewById(R.id.id_native_ad_sponsored_label);
        MediaView nativeAdIconView = bannerRoot.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = bannerRoot.findViewById(R.id.id_native_ad_call_to_action);

        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // the ad has no call to action.
        nativeAdCallToAction.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // Only the title and the call-to-action button take clicks. The icon is passed separately
        // as the ad's icon view, and the social-context and sponsored texts are shown but not
        // clickable.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeBannerAd.registerViewForInteraction(
                bannerRoot,
                nativeAdIconView,
                clickableViews);
    }

    public static Button getCtaButton() {
        return ctaButton;
    }

    public static Button setCtaButton(Button value) {
        ctaButton = value;
        return value;
    }

    public static LinearLayout getNativeBannerContainer() {
        return nativeBannerContainer;
    }

    public static LinearLayout setNativeBannerContainer(LinearLayout value) {
        nativeBannerContainer = value;
        return value;
    }

    public static TextView getBodyView() {
        return bodyView;
    }

    public static TextView setBodyView(TextView value) {
        bodyView = value;
        return value;
    }

    public static MediaView getMediaView() {
        return mediaView;
    }

    public static MediaView setMediaView(MediaView value) {
        mediaView = value;
        return value;
    }

    public static NativeAdLayout getAdLayout() {
        return adLayout;
    }

    public static NativeAdLayout setAdLayout(NativeAdLayout value) {
        adLayout = value;
        return value;
    }

    public static NativeAdsManager getNativeAdsManager() {
        return nativeAdsManager;
    }

    public static NativeBannerAd getNativeBannerAd() {
        return nativeBannerAd;
    }

    /**
     * Public entry to the private populate step, for a listener that receives a loaded
     * NativeBannerAd.
     */
    public static void showNativeBannerAd(Context context, NativeBannerAd nativeBannerAd, NativeAdLayout nativeBannerLayout) {
        My_FacebookAds.populateNativeBannerView(context, nativeBannerAd, nativeBannerLayout);
    }

    /**
     * On the first call, creates the interstitial with InterstitialLoadListener. On later calls,
     * reloads it with InterstitialReloadListener, but only when it is not already loaded. When an
     * ad is already loaded, nothing happens, so a ready ad is never thrown away.
     */
    public static void preloadInterstitialAd(Activity activity) {
        if (interstitialPreLoadAd_vc == null) {
            interstitialPreLoadAd_vc = new InterstitialAd(activity, My_AppPreference.getInstance().getString(My_Constants.FACEBOOK_INTERSTITIAL_VC));
            interstitialPreLoadAd_vc.loadAd();
            interstitialPreLoadAd_vc.loadAd(interstitialPreLoadAd_vc.buildLoadAdConfig().withAdListener(new InterstitialLoadListener()).build());
        } else if (!interstitialPreLoadAd_vc.isAdLoaded()) {
            interstitialPreLoadAd_vc.loadAd();
            interstitialPreLoadAd_vc.loadAd(interstitialPreLoadAd_vc.buildLoadAdConfig().withAdListener(new InterstitialReloadListener()).build());
        }
    }

    /**
     * Uses the main Looper so it can be called from any thread. InterstitialRetryTask runs after
     * 5000 ms.
     */
    public static void scheduleInterstitialRetry() {
        Handler handler = new Handler(Looper.getMainLooper());
        Runnable retryRunnable = new InterstitialRetryTask();
        handler.postDelayed(retryRunnable, 5000);
    }

    /**
     * Callback set for every ad format, including interstitial and rewarded events. loadBannerAd
     * passes it to BannerAdListener.
     */
    public interface MyAdListener {
        void onAdLoaded();

        void onAdClicked();

        void onError(AdError adError);

        void onLoggingImpression();

        void onInterstitialDisplayed();

        void onInterstitialDismissed();

        void onRewardedVideoCompleted();

        void onAdClosed();
    }
}
