/*
 * Callback passed to the Mobile Ads SDK initialisation. When it fires, it only writes a debug log
 * line tagged with the application's package name and leaves the InitializationStatus unread.
 */
package c.a.a;

import com.cydarix.lite.randomvideo.livechatcall.CommonClass.Application_RvcS_;
import com.cydarix.lite.randomvideo.livechatcall.Fit.UTILS.My_LogUtils;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Told when the Mobile Ads SDK has initialised. */
public final class AdsInitListener implements OnInitializationCompleteListener {
    private final Application_RvcS_ application;

    public AdsInitListener(Application_RvcS_ application) {
        this.application = application;
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
        My_LogUtils.logDebug(application.getPackageName(), "ads initialised");
    }
}
