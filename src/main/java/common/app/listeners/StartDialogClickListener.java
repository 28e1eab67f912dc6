/*
 * Handles the start button of the call choice dialog. At the moment of the click it reads the ads
 * flag, which ConfigValueListener stores under ADS_VC at splash time.
 */
package common.app.listeners;

import android.view.View;

import com.cydarix.lite.randomvideo.livechatcall.Fit.ACTIVITY.My_SelectCallActivity;
import com.cydarix.lite.randomvideo.livechatcall.Fit.UTILS.My_AppPreference;
import com.cydarix.lite.randomvideo.livechatcall.Fit.UTILS.My_Constants;

// Start in the call choice's start dialog: closes it and opens the chosen call, after an interstitial when ads are on
public final class StartDialogClickListener implements View.OnClickListener {
    private final My_SelectCallActivity activity;
    private final int callType;

    public StartDialogClickListener(My_SelectCallActivity activity, int callType) {
        this.activity = activity;
        this.callType = callType;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed first on both paths, so it is never left above the ad or the
        // call screen.
        My_SelectCallActivity.getStartDialog(activity).dismiss();
        if (My_AppPreference.getInstance().getBoolean(My_Constants.ADS_VC)) {
            // The call type goes along so that the interstitial path can still open the chosen
            // call once the ad is done.
            My_SelectCallActivity.showGoogleInterstitialFor(activity, callType);
        } else {
            My_SelectCallActivity.openCallScreenFor(activity, callType);
        }
    }
}
