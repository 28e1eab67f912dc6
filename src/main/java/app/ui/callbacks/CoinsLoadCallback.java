/*
 * Retrofit callback that turns the getBuyCoin answer into two parallel lists on the coin screen
 * and shows them in its RecyclerView. Each package goes into mProductList as received. It is also
 * copied field by field into a ConvertRs_RvcS_Getset row in list, so position i of both lists
 * refers to the same package.
 */
package app.ui.callbacks;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cydarix.lite.randomvideo.livechatcall.Activity.Coin_RvcS_Activity;
import com.cydarix.lite.randomvideo.livechatcall.Adapter.Coins_RvcS_Adapter;
import com.cydarix.lite.randomvideo.livechatcall.CommonClass.Utils_RvcS_;
import com.cydarix.lite.randomvideo.livechatcall.Model.BuyCoi_RvcS_nModel;
import com.cydarix.lite.randomvideo.livechatcall.Model.ConvertRs_RvcS_Getset;
import com.cydarix.lite.randomvideo.livechatcall.ResponseClass.GetBu_RvcS_yCoin;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Answer of getBuyCoin: fills the coin packages into the list. */
public final class CoinsLoadCallback implements Callback<GetBu_RvcS_yCoin> {
    private final Coin_RvcS_Activity activity;

    public CoinsLoadCallback(Coin_RvcS_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<GetBu_RvcS_yCoin> call, Response<GetBu_RvcS_yCoin> response) {
        // Hidden before any check, so the loading indicator goes away on every answer, including
        // empty ones.
        Utils_RvcS_.hideLoading();
        if (response.body() == null || response.body().getData() == null) {
            // A null body or null data keeps the previous lists and adapter untouched.
            return;
        }
        // Both lists are cleared before refilling, so a repeated answer replaces rows instead of
        // appending them. Example: three packages always give three rows in each list.
        activity.mProductList.clear();
        activity.list.clear();
        for (BuyCoi_RvcS_nModel product : response.body().getData()) {
            activity.mProductList.add(product);
            ConvertRs_RvcS_Getset row = new ConvertRs_RvcS_Getset();
            row.setId(product.getId());
            row.setName(product.getName());
            row.setCoin(product.getCoin());
            row.setSku(product.getSku());
            row.setRs(product.getRs());
            activity.list.add(row);
        }
        // A new adapter and a new layout manager are set on every successful answer.
        activity.coinsAdapter = new Coins_RvcS_Adapter(activity, activity.list, activity);
        activity.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        activity.recyclerView.setAdapter(activity.coinsAdapter);
    }

    @Override
    public void onFailure(Call<GetBu_RvcS_yCoin> call, Throwable t) {
        Utils_RvcS_.hideLoading();
    }
}
