/*
 * Pulls the product id and purchase token out of a billing purchase JSON string and hands them to
 * the coin screen's convertCoins on the UI thread.
 */
package app.ui.callbacks;

import com.cydarix.lite.randomvideo.livechatcall.Activity.Coin_RvcS_Activity;

import org.json.JSONObject;

/** Reads the billing purchase data off the main thread, then posts the purchase (purchaseCoin) on it. */
public final class PurchaseResultRunnable implements Runnable {
    private final Coin_RvcS_Activity activity;
    private final String purchaseData;

    public PurchaseResultRunnable(Coin_RvcS_Activity activity, String purchaseData) {
        this.activity = activity;
        this.purchaseData = purchaseData;
    }

    @Override
    public void run() {
        try {
            // Both keys are required, because getString throws JSONException when one is missing.
            // The catch then prints the error and convertCoins is never called; malformed JSON
            // ends the same way.
            JSONObject purchase = new JSONObject(purchaseData);
            String sku = purchase.getString("productId");
            String token = purchase.getString("purchaseToken");
            activity.runOnUiThread(() -> activity.convertCoins(sku, token));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
