/*
 * Built with the purchase data string; run asks the billing service stored on the activity for its
 * owned purchases and compares them with it.
 */
package common.app.callbacks;

import android.os.RemoteException;

import com.cydarix.lite.randomvideo.livechatcall.Fit.ACTIVITY.My_SelectGenderActivity;
import com.cydarix.lite.randomvideo.livechatcall.ResponseClass.Join_RvcS_Call;

import java.util.ArrayList;

// Checks a purchase that the purchase screen reported with the billing service, off the main thread;
// only a purchase the service owns brings up the congratulations dialog
public final class PurchaseResultTask implements Runnable {
    private final My_SelectGenderActivity activity;
    private final String purchaseData;

    public PurchaseResultTask(My_SelectGenderActivity activity, String purchaseData) {
        this.activity = activity;
        this.purchaseData = purchaseData;
    }

    @Override
    public void run() {
        try {
            // Billing API version 3 with the package name and a null continuation token; the item
            // type comes from Join_RvcS_Call.xorDecode.
            ArrayList<String> owned = My_SelectGenderActivity.getBillingService(activity)
                    .getPurchases(3, activity.getPackageName(), Join_RvcS_Call.xorDecode(""), null)
                    .getStringArrayList("INAPP_PURCHASE_DATA_LIST");
            // Matching is exact string equality against the list; a null purchase or a null list
            // shows nothing.
            if (purchaseData != null && owned != null && owned.contains(purchaseData)) {
                activity.runOnUiThread(() -> My_SelectGenderActivity.showCongratsDialog(activity));
            }
        } catch (RemoteException e) {
            // A failing remote call is only logged, and no dialog shows.
            e.printStackTrace();
        }
    }
}
