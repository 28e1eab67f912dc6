package com.cydarix.lite.randomvideo.livechatcall.Fit.UTILS;

import android.app.Application;

/**
 * App-open ads. Neither ad network offers an app-open format here (their stand-ins load nothing),
 * so there is nothing to show when the app comes to the front.
 */
public final class AppOpenManager {
    public AppOpenManager(Application application) {
    }
}
