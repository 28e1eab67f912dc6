/*
 * Binder callbacks for the in-app billing service: on connect the raw binder is wrapped in the
 * IInAppBillingService interface and stored on the activity, on disconnect the stored service
 * becomes null, so code using it must handle both states.
 */
package common.app.callbacks;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.vending.billing.IInAppBillingService;
import com.cydarix.lite.randomvideo.livechatcall.Fit.ACTIVITY.My_SelectGenderActivity;

// Hands the bound billing service to the gender choice
public final class BillingServiceConnection implements ServiceConnection {
    private final My_SelectGenderActivity activity;

    public BillingServiceConnection(My_SelectGenderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        My_SelectGenderActivity.setBillingService(activity, IInAppBillingService.Stub.asInterface(service));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        My_SelectGenderActivity.setBillingService(activity, null);
    }
}
