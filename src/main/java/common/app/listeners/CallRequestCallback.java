/*
 * Retrofit callback for the call request that only logs the outcome under the call choice's log
 * tag; neither success nor failure changes any screen.
 */
package common.app.listeners;

import com.cydarix.lite.randomvideo.livechatcall.Api.VideoCallResponse;
import com.cydarix.lite.randomvideo.livechatcall.Fit.ACTIVITY.My_SelectCallActivity;
import com.cydarix.lite.randomvideo.livechatcall.Fit.UTILS.My_LogUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// Answer to the call request that the call choice sends when it is opened for one
public final class CallRequestCallback implements Callback<VideoCallResponse> {
    private final My_SelectCallActivity activity;

    public CallRequestCallback(My_SelectCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<VideoCallResponse> call, Response<VideoCallResponse> response) {
        // Logs true only for a present body whose flag is set; an HTTP error has no body and logs
        // false.
        My_LogUtils.logDebug(My_SelectCallActivity.getLogTag(), String.valueOf(response.body() != null && response.body().isFlag()));
    }

    @Override
    public void onFailure(Call<VideoCallResponse> call, Throwable t) {
        // String.valueOf turns a null message into the text null.
        My_LogUtils.logDebug(My_SelectCallActivity.getLogTag(), String.valueOf(t.getMessage()));
    }
}
