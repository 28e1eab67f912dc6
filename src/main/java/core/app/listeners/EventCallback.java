package core.app.listeners;

import android.app.Activity;

import com.cydarix.lite.randomvideo.livechatcall.CommonClass.Utils_RvcS_;
import com.cydarix.lite.randomvideo.livechatcall.Fit.UTILS.My_LogUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The answer to an event that a screen posts: the screen's loading state ends, the outcome is logged. */
public final class EventCallback<T> implements Callback<T> {
    private final Activity activity;

    public EventCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        Utils_RvcS_.hideLoading();
        My_LogUtils.logDebug(activity.getLocalClassName(), "event answered " + response.code());
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        Utils_RvcS_.hideLoading();
        My_LogUtils.logDebug(activity.getLocalClassName(), "event failed " + t.getMessage());
    }
}
