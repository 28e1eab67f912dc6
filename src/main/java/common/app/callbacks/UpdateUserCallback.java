/*
 * Retrofit callback that toggles the progress dialog on both success and failure, without reading
 * the body.
 */
package common.app.callbacks;

import com.cydarix.lite.randomvideo.livechatcall.CommonClass.Utils_RvcS_;
import com.cydarix.lite.randomvideo.livechatcall.Fit.ACTIVITY.My_SelectGenderActivity;
import com.cydarix.lite.randomvideo.livechatcall.ResponseClass.Purchase_RvcS_CoinResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// Answer to the subscription update sent after a female-filter purchase: hides the progress dialog
public final class UpdateUserCallback implements Callback<Purchase_RvcS_CoinResponse> {
    private final My_SelectGenderActivity activity;

    public UpdateUserCallback(My_SelectGenderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<Purchase_RvcS_CoinResponse> call, Response<Purchase_RvcS_CoinResponse> response) {
        // Hides here only while Utils_RvcS_ records the dialog as shown; if it does not, this call
        // shows the dialog instead.
        Utils_RvcS_.toggleProgressDialog(activity);
    }

    @Override
    public void onFailure(Call<Purchase_RvcS_CoinResponse> call, Throwable t) {
        Utils_RvcS_.toggleProgressDialog(activity);
    }
}
