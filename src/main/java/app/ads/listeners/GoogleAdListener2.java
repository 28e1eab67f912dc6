package app.ads.listeners;

import com.google.android.gms.ads.AdListener;
import com.cydarix.lite.randomvideo.livechatcall.Fit.ACTIVITY.My_SelectAgeActivity;

// Moves the age question on once its Google interstitial is closed
public final class GoogleAdListener2 extends AdListener {
    private final My_SelectAgeActivity activity;

    public GoogleAdListener2(My_SelectAgeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        My_SelectAgeActivity.openSelectBodyTypeStatic(activity);
    }
}
