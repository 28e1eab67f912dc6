/*
 * A click enqueues an asynchronous getHomeData request with this listener as its own callback; the
 * answer's balance becomes the stored coin count, and the filter dialog opens with the current
 * gender filter and both call prices.
 */
package core.app.listeners;

import android.view.View;

import com.cydarix.lite.randomvideo.livechatcall.Activity.Home_RvcS_Screen;
import com.cydarix.lite.randomvideo.livechatcall.Api.Api_RvcS_Utils;
import com.cydarix.lite.randomvideo.livechatcall.CommonClass.Preference;
import com.cydarix.lite.randomvideo.livechatcall.ResponseClass.Home_RvcS_GetData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/* Opens the gender filter with the prices and the balance that the home data gives */
public final class GoddessPriceClickListener implements View.OnClickListener, Callback<Home_RvcS_GetData> {
    private final Home_RvcS_Screen home;

    public GoddessPriceClickListener(Home_RvcS_Screen home) {
        this.home = home;
    }

    @Override
    public void onClick(View view) {
        Api_RvcS_Utils.createApi(Preference.getBaseUrl()).getHomeData(Preference.getEndpoint("getHomeData"),
                Preference.getUserId(), "", "", home.getPackageName()).enqueue(this);
    }

    @Override
    public void onResponse(Call<Home_RvcS_GetData> call, Response<Home_RvcS_GetData> response) {
        Home_RvcS_GetData data = response.body();
        // An empty body or a missing balance, like a failure, ends silently, so the dialog opens
        // only after a balance arrives.
        if (data == null || data.getBalance() == null) return;
        // The balance must parse as an integer; it is stored before the dialog opens, so
        // Preference already holds it by then.
        Preference.setCoins(Integer.parseInt(data.getBalance()));
        home.showFilterDialog(home, Preference.getGenderFilter(), data.getMaleCall(), data.getFemaleCall(), data.getBalance());
    }

    @Override
    public void onFailure(Call<Home_RvcS_GetData> call, Throwable t) {
    }
}
