/*
 * Handles the purchaseCoin answer. On success the server's balance becomes the stored coin count,
 * and every outcome ends with a toast. Without a body the toast shows the HTTP status message;
 * otherwise it shows the server's message, whatever the flag says.
 */
package app.ui.callbacks;

import android.widget.Toast;

import com.cydarix.lite.randomvideo.livechatcall.Activity.Coin_RvcS_Activity;
import com.cydarix.lite.randomvideo.livechatcall.CommonClass.Preference;
import com.cydarix.lite.randomvideo.livechatcall.CommonClass.Utils_RvcS_;
import com.cydarix.lite.randomvideo.livechatcall.ResponseClass.Purchase_RvcS_CoinResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Answer of purchaseCoin: stores the new coin balance. */
public final class ConvertCallback implements Callback<Purchase_RvcS_CoinResponse> {
    private final Coin_RvcS_Activity activity;

    public ConvertCallback(Coin_RvcS_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<Purchase_RvcS_CoinResponse> call, Response<Purchase_RvcS_CoinResponse> response) {
        Utils_RvcS_.hideLoading();
        Purchase_RvcS_CoinResponse body = response.body();
        if (body == null) {
            Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
            return;
        }
        // This check is case-sensitive, unlike parseBoolean: only the exact text "true" with a
        // balance present updates the coins. Example: flag "true" with balance "150" stores 150
        // coins.
        if ("true".equals(body.getFlag()) && body.getBalance() != null) {
            Preference.setCoins(Integer.parseInt(body.getBalance()));
        }
        Toast.makeText(activity, body.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(Call<Purchase_RvcS_CoinResponse> call, Throwable t) {
        // A network failure also hides the loading indicator, then shows the exception's message.
        Utils_RvcS_.hideLoading();
        Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
