/*
 * Socket.IO listener of the connecting screen. A call event naming another user, while this
 * screen's random id is the host set by ConnectCallback, starts the chat with that user.
 */
package core.app.listeners;

import com.cydarix.lite.randomvideo.livechatcall.Activity.ConnectingActivity;
import com.cydarix.lite.randomvideo.livechatcall.ResponseClass.Purchase_RvcS_CoinResponse;
import com.cydarix.lite.randomvideo.livechatcall.modulemeeting.ui.ChatSingleActivity;

import io.socket.emitter.Emitter;

import org.json.JSONObject;

public final class ConnectingCallEventListener implements Emitter.Listener {
    private final ConnectingActivity activity;

    public ConnectingCallEventListener(ConnectingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object... args) {
        // Empty or non-JSON events are ignored.
        if (args.length == 0 || !(args[0] instanceof JSONObject)) return;
        String target = ((JSONObject) args[0]).optString(Purchase_RvcS_CoinResponse.xorDecode(""));
        activity.runOnUiThread(() -> {
            String host = ConnectingActivity.getConnectionId(activity);
            // isFinishing stops a screen that is already ending, for example after ConnectCallback
            // started a chat, from starting a second one.
            if (!activity.isFinishing() && String.valueOf(ConnectingActivity.getRandomId(activity)).equals(host) && !target.equals(host)) {
                // Pending handler work is dropped before the chat starts, as in ConnectCallback.
                ConnectingActivity.getHandler(activity).removeCallbacksAndMessages(null);
                ChatSingleActivity.launch(activity, true, false, ConnectingActivity.channelId, 0, target);
                activity.finish();
            }
        });
    }
}
