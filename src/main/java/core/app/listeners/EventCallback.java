/*
 * Generic Retrofit callback usable with any response type. Only a Home_RvcS_GetData body changes
 * state; every other body is just logged.
 */
package core.app.listeners;

import android.app.Activity;

import com.cydarix.lite.randomvideo.livechatcall.Activity.Home_RvcS_Screen;
import com.cydarix.lite.randomvideo.livechatcall.CommonClass.Preference;
import com.cydarix.lite.randomvideo.livechatcall.CommonClass.Utils_RvcS_;
import com.cydarix.lite.randomvideo.livechatcall.Fit.UTILS.My_LogUtils;
import com.cydarix.lite.randomvideo.livechatcall.ResponseClass.Home_RvcS_GetData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The answer to an event that a screen posts: the screen's loading state ends, the outcome is logged, and
 * Home's home data brings the account's balance to the stored coins and the gold sum.
 */
public final class EventCallback<T> implements Callback<T> {
    private final Activity activity;

    public EventCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        Utils_RvcS_.hideLoading();
        // Every answer is logged with its HTTP code, including error codes such as 500.
        My_LogUtils.logDebug(activity.getLocalClassName(), "event answered " + response.code());
        // The flag must be exactly "true". Because of the cast below, such a body is expected only
        // from a Home screen.
        if (response.body() instanceof Home_RvcS_GetData && "true".equals(((Home_RvcS_GetData) response.body()).getFlag())) {
            // The balance arrives as text, so "120" stores 120 coins.
            Preference.setCoins(Integer.parseInt(((Home_RvcS_GetData) response.body()).getBalance()));
            // tvGoldSum may be null; in that case only the stored coins change.
            if (((Home_RvcS_Screen) activity).tvGoldSum != null) {
                ((Home_RvcS_Screen) activity).tvGoldSum.setText("" + Preference.getCoins());
            }
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        Utils_RvcS_.hideLoading();
        // Failures also end the loading state, and are only logged.
        My_LogUtils.logDebug(activity.getLocalClassName(), "event failed " + t.getMessage());
    }
}
