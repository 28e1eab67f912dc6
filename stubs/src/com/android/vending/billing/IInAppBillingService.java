// Stand-in for the Play Store's in-app billing service (AIDL interface com.android.vending.billing.IInAppBillingService).
// It answers unpaid: no purchases, and a buy request opens a purchase screen whose result (the Intent inside
// BUY_INTENT) says RESPONSE_CODE 1, not bought, with no purchase data. Only a test may record a purchase
// (Stub.setPurchaseForTest; Stub.clearPurchasesForTest forgets them); it then shows in getPurchases and in the
// result of a buy request for it (RESPONSE_CODE 0, the purchase JSON). The app reads BUY_INTENT and the purchase
// data under its hidden keys, blank in this build, so those two are written under that key; the rest keep the
// service's names. Binding belongs to the host: the binder it hands the ServiceConnection (none under
// Robolectric) stands for the store's, so Stub.asInterface gives this service.
package com.android.vending.billing;

import android.app.ActivityThread;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public interface IInAppBillingService extends IInterface {
    Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) throws RemoteException;

    Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) throws RemoteException;

    abstract class Stub extends Binder implements IInAppBillingService {
        private static final String APP_KEY = "";
        private static final Map<String, String> purchaseTokens = new LinkedHashMap<>();
        private static final IInAppBillingService store = new Stub() {
            @Override
            public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
                boolean bought = purchaseTokens.containsKey(sku);
                Intent result = new Intent().putExtra("RESPONSE_CODE", bought ? 0 : 1);
                if (bought) {
                    // The signature is empty here, where the store signs the purchase data.
                    result.putExtra(APP_KEY, purchaseData(packageName, sku)).putExtra("INAPP_DATA_SIGNATURE", "");
                }
                Bundle bundle = new Bundle();
                bundle.putInt("RESPONSE_CODE", 0);
                bundle.putParcelable(APP_KEY, PendingIntent.getActivity(ActivityThread.currentApplication(), 0, result,
                        PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
                return bundle;
            }

            @Override
            public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
                // type and continuationToken are ignored, so every recorded product comes back in
                // one page, where the store answers per type and pages long lists.
                ArrayList<String> skus = new ArrayList<>(purchaseTokens.keySet());
                ArrayList<String> data = new ArrayList<>();
                ArrayList<String> signatures = new ArrayList<>();
                for (String sku : skus) {
                    data.add(purchaseData(packageName, sku));
                    signatures.add("");
                }
                Bundle bundle = new Bundle();
                bundle.putInt("RESPONSE_CODE", 0);
                bundle.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", skus);
                bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
                bundle.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
                return bundle;
            }
        };

        public static IInAppBillingService asInterface(IBinder binder) {
            // Unlike AIDL's generated asInterface, which gives null for a null binder and a proxy
            // for a remote one, this falls back to the shared in-process store.
            IInterface local = binder == null ? null : binder.queryLocalInterface(IInAppBillingService.class.getName());
            return local instanceof IInAppBillingService ? (IInAppBillingService) local : store;
        }

        // Test hook: the only way a purchase of this product comes to exist.
        public static void setPurchaseForTest(String sku) {
            purchaseTokens.put(sku, UUID.randomUUID().toString());
        }

        public static void clearPurchasesForTest() {
            purchaseTokens.clear();
        }

        private static String purchaseData(String packageName, String sku) {
            try {
                // This lacks the orderId, purchaseTime and developerPayload that the store's
                // purchase JSON carries.
                return new JSONObject().put("packageName", packageName).put("productId", sku).put("purchaseState", 0)
                        .put("purchaseToken", purchaseTokens.get(sku)).toString();
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
