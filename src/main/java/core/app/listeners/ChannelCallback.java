/*
 * Neither the constructor nor either answer method keeps or uses anything. The response body and
 * any failure are therefore dropped without a message.
 */
package core.app.listeners;

import com.cydarix.lite.randomvideo.livechatcall.Activity.Play_RvcS_VideoList;
import com.cydarix.lite.randomvideo.livechatcall.Api.VideoCallResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The channel request only informs the backend; the list screen goes on either way. */
public final class ChannelCallback implements Callback<VideoCallResponse> {
    public ChannelCallback(Play_RvcS_VideoList activity) {
    }

    @Override
    public void onResponse(Call<VideoCallResponse> call, Response<VideoCallResponse> response) {
    }

    @Override
    public void onFailure(Call<VideoCallResponse> call, Throwable t) {
    }
}
