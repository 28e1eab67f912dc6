/*
 * Listens to every activity of the application, but only onActivityStarted acts, and only while
 * the ADS_VC flag in My_AppPreference is true. One ad is held at a time: a start with an ad shows
 * and drops it, a start without one asks for a new one, which is stored when it arrives and shown
 * at a later start.
 */
package com.cydarix.lite.randomvideo.livechatcall.Fit.UTILS;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

/** App-open ads: when an activity of the app starts with ads on, the loaded ad shows, or else one is asked for. */
public final class AppOpenManager implements Application.ActivityLifecycleCallbacks {
    /**
     * Set only by the load callback and cleared right after showing, so each loaded ad shows once.
     */
    private AppOpenAd appOpenAd;

    public AppOpenManager(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (!My_AppPreference.getInstance().getBoolean(My_Constants.ADS_VC)) {
            return;
        }
        if (appOpenAd != null) {
            appOpenAd.show(activity);
            appOpenAd = null;
        } else {
            // Uses the OPEN_ADS ad unit id; a failed load leaves the field null, so the next start
            // simply tries again.
            AppOpenAd.load(activity, My_AppPreference.getInstance().getString(My_Constants.OPEN_ADS), new AdRequest.Builder().build(),
                    AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAppOpenAdLoaded(AppOpenAd ad) {
                            appOpenAd = ad;
                        }
                    });
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }

    @Override
    public void onActivityResumed(Activity activity) { }

    @Override
    public void onActivityPaused(Activity activity) { }

    @Override
    public void onActivityStopped(Activity activity) { }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }

    @Override
    public void onActivityDestroyed(Activity activity) { }
}
