/*
 * Static helpers for Facebook Audience Network ads: they load a native banner into an activity and
 * a native ads manager into a dialog, copy a loaded ad's text into inflated layouts, and show or
 * dismiss one blocking progress dialog. Each load builds its ad object with a placement ID read
 * from Preference and binds views only when the SDK's listener reports a load. All state sits in
 * static fields shared by every caller, so the latest call wins: a new banner load replaces
 * nativeBannerAdVideo, and a new progress dialog replaces the old one after dismissing it. The
 * accessors at the end only store and return view references.
 */
package com.cydarix.lite.randomvideo.livechatcall.CommonClass;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ads.listener.NativeAdsLoadListener;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdsManager;
import com.facebook.ads.NativeBannerAd;
import com.cydarix.lite.randomvideo.livechatcall.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class UtlisAd_RvcS_sFull {
    private static final String logTag = "UtlisAd_RvcS_sFull";

    /**
     * The dialog that showProgressDialog creates and dismissProgressDialog closes; only the most
     * recent one is referenced.
     */
    private static Dialog progressDialog;
    private static InterstitialAd interstitialAd;
    private static InterstitialAd interstitialAdSecondary;


    public static Boolean isFaceBookFailed = false;
    public static LinearLayout adChoicesContainer;

    public static Boolean adFlag = true;

    public static Boolean isCallLeftCl = true;
    public static Dialog dialogBack;

    /**
     * Replaced on each loadNativeAdsManager call and public so code outside this class can reach
     * the current manager.
     */
    public static NativeAdsManager nativeAd;
    /**
     * Inflated with FLNative as parent only for layout params and not attached, so the view is not
     * on screen until other code adds it.
     */
    public static LinearLayout ll_adView;

    private static Boolean secondaryAdFlag = false;

    private static NativeAdLayout adContainerLayout;
    private static MediaView iconMediaView;
    private static TextView sponsoredLabelView;
    private static TextView titleView;
    private static MediaView bodyMediaView;
    private static TextView socialContextView;
    private static TextView advertiserView;
    private static Button ctaButton;

    /**
     * The latest banner request; onAdLoaded compares against it so that a callback from an older
     * request is ignored.
     */
    public static NativeBannerAd nativeBannerAdVideo;

    /**
     * Requires a banner that has already loaded, since it reads the ad's text; it leaves
     * mNativeAdContainer holding exactly one freshly inflated banner view.
     */
    public static void bindNativeBannerAd(NativeBannerAd adView, LinearLayout mNativeAdContainer, Context con)
    {
        // Detaches the ad from views registered by an earlier bind before it is registered again
        // on the new layout.
        adView.unregisterView();

        // Add the Ad view into the ad container.
        LinearLayout adViewUs = (LinearLayout) LayoutInflater.from(con).inflate(R.layout.native__xrvl_banner, mNativeAdContainer, false);
        // Clearing first means repeated binds replace the banner rather than stack copies in the
        // container.
        mNativeAdContainer.removeAllViews();
        mNativeAdContainer.addView(adViewUs);

        // Create native UI using the ad metadata.
        RelativeLayout adChoicesContainer = adViewUs.findViewById(R.id.ad_choices_container);
        adChoicesContainer.removeAllViews();
        TextView nativeAdTitle = adViewUs.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adViewUs.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adViewUs.findViewById(R.id.native_ad_sponsored_label);
        MediaView nativeAdIconView = adViewUs.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adViewUs.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdCallToAction.setText(adView.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // an ad has no call to action.
        nativeAdCallToAction.setVisibility(adView.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(adView.getAdvertiserName());
        nativeAdSocialContext.setText(adView.getAdSocialContext());
        sponsoredLabel.setText(adView.getSponsoredTranslation());


        // Only the title and button take clicks here; the icon is passed to
        // registerViewForInteraction separately as the icon view.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        adView.registerViewForInteraction(
                adViewUs,
                nativeAdIconView,
                clickableViews);
    }


    /**
     * adView must contain all seven ids; if any lookup or SDK call throws, the throwable is
     * printed and swallowed, leaving the views partly filled.
     */
    public static void populateNativeAdView(NativeAd nativeAdView, View adView, Context con) {
        try {
            // Locate the individual components in the custom layout.
            MediaView nativeIconView = adView.findViewById(R.id.native_ad_icon);
            TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
            TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
            MediaView nativeMediaView = adView.findViewById(R.id.native_ad_media);
            TextView nativeSponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
            TextView nativeSocialContext = adView.findViewById(R.id.native_ad_social_context);
            Button nativeCTAButton = adView.findViewById(R.id.native_ad_call_to_action);
            nativeSocialContext.setText(nativeAdView.getAdSocialContext());
            nativeCTAButton.setText(nativeAdView.getAdCallToAction());
            nativeCTAButton.setVisibility(nativeAdView.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            nativeAdTitle.setText(nativeAdView.getAdvertiserName());
            nativeAdBody.setText(nativeAdView.getAdBodyText());
            nativeSponsoredLabel.setText(nativeAdView.getSponsoredTranslation());
            // Icon, media and button are clickable here, unlike the banner, where the title is
            // clickable instead of the media.
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(nativeIconView);
            clickableViews.add(nativeMediaView);
            clickableViews.add(nativeCTAButton);
            // Register the icon, media and CTA views to listen for clicks.
            nativeAdView.registerViewForInteraction(
                    adView,
                    nativeMediaView,
                    nativeIconView,
                    clickableViews);

            // Tags run after registration and label each view with the ad asset it shows.
            NativeAdBase.NativeComponentTag.tagView(nativeIconView, NativeAdBase.NativeComponentTag.AD_ICON);
            NativeAdBase.NativeComponentTag.tagView(nativeAdTitle, NativeAdBase.NativeComponentTag.AD_TITLE);
            NativeAdBase.NativeComponentTag.tagView(nativeAdBody, NativeAdBase.NativeComponentTag.AD_BODY);
            NativeAdBase.NativeComponentTag.tagView(nativeSocialContext, NativeAdBase.NativeComponentTag.AD_SOCIAL_CONTEXT);
            NativeAdBase.NativeComponentTag.tagView(nativeCTAButton, NativeAdBase.NativeComponentTag.AD_CALL_TO_ACTION);

        } catch ( Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * con must contain a LinearLayout with id banner; it is cleared at once, so the old banner
     * disappears even if the new load later fails, and onError does nothing.
     */
    public static void loadNativeBannerAd(Activity con) {
        try {
            LinearLayout nativeAdContainer = con.findViewById(R.id.banner);
            nativeAdContainer.removeAllViews();

            // Concatenating with "" turns the ID into a String, so a null ID becomes the text
            // "null" instead of a null argument.
            nativeBannerAdVideo = new NativeBannerAd(con, "" + Preference.getNativeBannerAdId());
            NativeAdListener nativeAdListener = new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {

                }

                @Override
                public void onError(Ad ad, AdError adError) {

                }

                @Override
                public void onAdLoaded(Ad ad) {


                    // If a later call replaced nativeBannerAdVideo, this older callback's ad no
                    // longer matches and is dropped, so only the newest request binds.
                    if (nativeBannerAdVideo == null || nativeBannerAdVideo != ad) {
                        return;
                    }
                    // The container and activity captured here are the ones from this call, not
                    // from whichever call is latest.
                    UtlisAd_RvcS_sFull.bindNativeBannerAd(nativeBannerAdVideo, nativeAdContainer, con);
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            };

            nativeBannerAdVideo.loadAd(
                    nativeBannerAdVideo.buildLoadAdConfig()
                            .withAdListener(nativeAdListener)
                            .build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * dialogAnother must already hold views with ids FLNative, rl_loading and tvAdsLoadMsg; any
     * exception, such as a missing view, is printed and the load is skipped.
     */
    public static void loadNativeAdsManager(final Dialog dialogAnother, final Activity con) {
        try {

            final FrameLayout fl_native = dialogAnother.findViewById(R.id.FLNative);
            final RelativeLayout rl_loading = dialogAnother.findViewById(R.id.rl_loading);
            final TextView tvAdsLoadMsg = dialogAnother.findViewById(R.id.tvAdsLoadMsg);

            // The message and loading indicator are shown before the request; the same views go to
            // the listener below.
            tvAdsLoadMsg.setVisibility(View.VISIBLE);
            rl_loading.setVisibility(View.VISIBLE);
            ll_adView = (LinearLayout) LayoutInflater.from(con).inflate(R.layout.facebook__xrvl_native, fl_native, false);

            // The last argument asks the manager for one ad.
            nativeAd = new NativeAdsManager(con, "" + Preference.getNativeAdId(), 1);
            nativeAd.loadAds();
            nativeAd.setListener(new NativeAdsLoadListener(con, fl_native, rl_loading, tvAdsLoadMsg));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Skips finishing activities, since a dialog shown on a closing window can fail; any earlier
     * dialog is dismissed first, so at most one is tracked.
     */
    public static void showProgressDialog(Activity acty) {
        try {
            if (!acty.isFinishing()) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                progressDialog = new Dialog(acty);
                progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // requireNonNull throws NullPointerException if there is no window, which the
                // Exception handler below catches.
                Objects.requireNonNull(progressDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                progressDialog.setContentView(R.layout.custom__xrvl_progressbar);
                // Not cancelable, so back presses and outside taps leave it open; only
                // dismissProgressDialog or code holding the dialog can close it.
                progressDialog.setCancelable(false);
                progressDialog.show();
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when no dialog was created or it is already hidden; failures while dismissing
     * are printed and ignored.
     */
    public static void dismissProgressDialog() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getLogTag() {
        return logTag;
    }

    public static MediaView getBodyMediaView() {
        return bodyMediaView;
    }

    /**
     * Each setter returns its argument so a caller can look up a view, store it and use it in one
     * expression.
     */
    public static MediaView setBodyMediaView(MediaView view) {
        bodyMediaView = view;
        return view;
    }

    public static TextView getTitleView() {
        return titleView;
    }

    public static TextView setTitleView(TextView view) {
        titleView = view;
        return view;
    }

    public static TextView getSocialContextView() {
        return socialContextView;
    }

    public static TextView setSocialContextView(TextView view) {
        socialContextView = view;
        return view;
    }

    public static TextView getSponsoredLabelView() {
        return sponsoredLabelView;
    }

    public static TextView setSponsoredLabelView(TextView view) {
        sponsoredLabelView = view;
        return view;
    }

    public static MediaView getIconMediaView() {
        return iconMediaView;
    }

    public static MediaView setIconMediaView(MediaView view) {
        iconMediaView = view;
        return view;
    }

    public static Button getCtaButton() {
        return ctaButton;
    }

    public static Button setCtaButton(Button button) {
        ctaButton = button;
        return button;
    }

    public static TextView getAdvertiserView() {
        return advertiserView;
    }

    public static TextView setAdvertiserView(TextView view) {
        advertiserView = view;
        return view;
    }

    /**
     * In the code shown, adContainerLayout is written and read only through this getter and
     * setter.
     */
    public static NativeAdLayout getAdContainerLayout() {
        return adContainerLayout;
    }

    public static NativeAdLayout setAdContainerLayout(NativeAdLayout layout) {
        adContainerLayout = layout;
        return layout;
    }
}
