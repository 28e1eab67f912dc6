/*
 * Retrofit callback for the connecting screen's connect request. Success and failure both go
 * through answer, which either starts the chat with the returned host or shows the no-host text.
 */
package core.app.listeners;

import android.view.View;

import com.cydarix.lite.randomvideo.livechatcall.Activity.ConnectingActivity;
import com.cydarix.lite.randomvideo.livechatcall.Api.VideoCallResponse;
import com.cydarix.lite.randomvideo.livechatcall.modulemeeting.ui.ChatSingleActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ConnectCallback implements Callback<VideoCallResponse> {
    private final ConnectingActivity activity;

    public ConnectCallback(ConnectingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<VideoCallResponse> call, Response<VideoCallResponse> response) {
        answer(response.body());
    }

    @Override
    public void onFailure(Call<VideoCallResponse> call, Throwable t) {
        answer(null);
    }

    private void answer(VideoCallResponse body) {
        // The channel and host are kept even when the call will not start now, because
        // ConnectingCallEventListener later compares its events with them.
        if (body != null) {
            ConnectingActivity.channelId = body.getChannel();
            ConnectingActivity.setConnectionId(activity, body.getHostUId());
        }
        // The no-host text shows when there is no body, the flag is false, or the host is this
        // screen's own random id, meaning no one else has joined. In that last case a later call
        // event can still start the chat.
        if (body == null || !body.isFlag() || String.valueOf(ConnectingActivity.getRandomId(activity)).equals(body.getHostUId())) {
            ConnectingActivity.getTxtConnecting(activity).setVisibility(View.GONE);
            ConnectingActivity.getTxtNoHost(activity).setVisibility(View.VISIBLE);
            return;
        }
        ConnectingActivity.sendCallInfo(activity, body);
        // Every pending message and runnable on the screen's handler is dropped, so none of them
        // runs after the chat starts.
        ConnectingActivity.getHandler(activity).removeCallbacksAndMessages(null);
        ChatSingleActivity.launch(activity, true, false, body.getChannel(), 0, body.getHostUId());
        // The connecting screen ends once the chat has started.
        activity.finish();
    }
}
