package com.cydarix.lite.randomvideo.livechatcall.Fit.UTILS;

import com.facebook.ads.AdError;

public interface My_FacebookAds$MyAdListener {
    void onAdLoaded();

    void onAdClicked();

    void onError(AdError adError);

    void onLoggingImpression();

    void onInterstitialDisplayed();

    void onInterstitialDismissed();

    void onRewardedVideoCompleted();

    void onAdClosed();
}
