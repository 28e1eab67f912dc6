/*
 * Lists coin packages from a server and sells them through the Play in-app billing service.
 * onCreate loads the list when the network is up and binds the billing service, whose connection
 * callbacks set and clear mService. Clicking an item asks that service for a buy intent and
 * launches it with request code 1003, and onActivityResult hands the returned purchase data to a
 * runnable on a new thread. convertCoins posts a coin count and amount to the server.
 */
package com.cydarix.lite.randomvideo.livechatcall.Activity;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.BackClickListener;
import app.ui.callbacks.CoinsLoadCallback;
import app.ui.callbacks.PurchaseResultRunnable;
import app.ui.callbacks.ConvertCallback;

import com.android.vending.billing.IInAppBillingService;
import com.cydarix.lite.randomvideo.livechatcall.Adapter.Coins_RvcS_Adapter;
import com.cydarix.lite.randomvideo.livechatcall.Adapter.Coins_RvcS_Adapter$ItemClickListener;
import com.cydarix.lite.randomvideo.livechatcall.Api.Api_RvcS_Event_Utils;
import com.cydarix.lite.randomvideo.livechatcall.Api.Api_RvcS_Utils;
import com.cydarix.lite.randomvideo.livechatcall.CommonClass.Preference;
import com.cydarix.lite.randomvideo.livechatcall.CommonClass.Utils_RvcS_;
import com.cydarix.lite.randomvideo.livechatcall.Model.BuyCoi_RvcS_nModel;
import com.cydarix.lite.randomvideo.livechatcall.Model.ConvertRs_RvcS_Getset;
import com.cydarix.lite.randomvideo.livechatcall.R;
import com.cydarix.lite.randomvideo.livechatcall.modulemeeting.bean.MediaType;

import java.util.ArrayList;

public final class Coin_RvcS_Activity extends AppCompatActivity implements Coins_RvcS_Adapter$ItemClickListener {
    public Coins_RvcS_Adapter coinsAdapter;
    /**
     * Set only once the bound service connects and cleared on disconnect, so it is null during
     * startup, and any click made before the connection arrives is dropped.
     */
    public IInAppBillingService mService;
    public ImageView backButton;
    public ArrayList<ConvertRs_RvcS_Getset> list = new ArrayList<>();
    public RecyclerView recyclerView;
    public ServiceConnection serviceConnection;
    public TextView titleText;
    /**
     * Indexed by adapter position in onItemClick, so it must hold an entry for every position the
     * list can report.
     */
    public ArrayList<BuyCoi_RvcS_nModel> mProductList = new ArrayList<>();
    /**
     * Position of the last clicked product, recorded before the purchase flow starts.
     */
    public int clickProduct = 0;

    /**
     * Shows progress, then queues the coin list request with the user id and package name; the
     * reply goes to CoinsLoadCallback, which is given this activity.
     */
    public void loadCoins() {
        try {
            Utils_RvcS_.showProgress(this);
            Api_RvcS_Utils.createApi(Preference.getBaseUrl()).getBuyCoin(
                    Preference.getEndpoint("getBuyCoin"), Preference.getUserId(), getPackageName()).enqueue(new CoinsLoadCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int responseCode, Intent intent) {
        super.onActivityResult(requestCode, responseCode, intent);
        // 1003 is the request code of the purchase flow started in onItemClick
        if (requestCode == 1003 && responseCode == -1) {
            new Thread(new PurchaseResultRunnable(this, intent.getStringExtra(Api_RvcS_Event_Utils.xorDecode("")))).start();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xrvlcoin);
        recyclerView = findViewById(R.id.recyclerView);
        backButton = findViewById(R.id.imgBack);
        titleText = findViewById(R.id.txtPageTitle);
        titleText.setText(MediaType.decodeScrambled(""));
        backButton.setOnClickListener(new BackClickListener(this));
        // The billing bind below runs whether or not the list was requested.
        if (Utils_RvcS_.isNetworkAvailable(this, true)) {
            loadCoins();
        }
        bindBillingService();
    }

    private void bindBillingService() {
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                mService = IInAppBillingService.Stub.asInterface(service);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                mService = null;
            }
        };
        Intent intent = new Intent(Api_RvcS_Event_Utils.xorDecode(""));
        intent.setPackage(MediaType.decodeScrambled(""));
        // Binding is asynchronous and BIND_AUTO_CREATE starts the service if needed, so mService
        // stays null until onServiceConnected runs.
        bindService(intent, serviceConnection, BIND_AUTO_CREATE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding happens only while a connection is live, since mService is null before
        // connecting and after a disconnect.
        if (mService != null) {
            unbindService(serviceConnection);
        }
    }

    /**
     * Both values are sent as strings; progress is shown first and the server reply goes to
     * ConvertCallback.
     */
    public void convertCoins(String coins, String amount) {
        try {
            Utils_RvcS_.showProgress(this);
            Api_RvcS_Utils.createApi(Preference.getBaseUrl()).purchaseCoin(
                    Preference.getEndpoint("purchaseCoin"), Preference.getUserId(), coins, amount, getPackageName()).enqueue(new ConvertCallback(this));
        } catch (Exception e) {
            Utils_RvcS_.showProgress(this);
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(View view, int i) {
        this.clickProduct = i;
        String productId = mProductList.get(i).getSku();
        if (this.mService != null) {
            try {
                // Version 3 of the billing API returns a Bundle holding a PendingIntent; its
                // IntentSender is launched with request code 1003, the code onActivityResult
                // checks, and with no extra flags.
                startIntentSenderForResult(((PendingIntent) this.mService.getBuyIntent(3, getPackageName(), productId, Api_RvcS_Event_Utils.xorDecode(""), MediaType.decodeScrambled("")).getParcelable(Api_RvcS_Event_Utils.xorDecode(""))).getIntentSender(), 1003, new Intent(), 0, 0, 0);
            } catch (RemoteException | IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }
}
