/*
 * Socket.IO listener on Home that turns a call event into a chat when this device is waiting as
 * host behind the intro dialog.
 */
package core.app.listeners;

import com.cydarix.lite.randomvideo.livechatcall.Activity.Home_RvcS_Screen;
import com.cydarix.lite.randomvideo.livechatcall.ResponseClass.GetRendo_RvcS_mCall;
import com.cydarix.lite.randomvideo.livechatcall.modulemeeting.ui.ChatSingleActivity;

import io.socket.emitter.Emitter;

import org.json.JSONObject;

public final class CallEventListener implements Emitter.Listener {
    private final Home_RvcS_Screen home;

    public CallEventListener(Home_RvcS_Screen home) {
        this.home = home;
    }

    @Override
    public void call(Object... args) {
        // Events whose first argument is not a JSON object are ignored.
        if (args.length == 0 || !(args[0] instanceof JSONObject)) return;
        String target = ((JSONObject) args[0]).optString(GetRendo_RvcS_mCall.decode(""));
        // Dialog and activity work must run on the UI thread, while socket events arrive on the
        // socket's own thread.
        home.runOnUiThread(() -> {
            String host = Home_RvcS_Screen.getHostInfo(home);
            // All conditions must hold: the intro dialog is showing, the random userId drawn by
            // ClickAnywhereListener equals the host id, and the target is another user. This way
            // an event naming oneself does not start a call.
            if (home.intro_dialog != null && home.intro_dialog.isShowing() && String.valueOf(Home_RvcS_Screen.userId).equals(host) && !target.equals(host)) {
                // The pending intro runnable is removed so it cannot act after the chat starts.
                home.introHandler.removeCallbacks(home.introRunnable);
                home.intro_dialog.dismiss();
                ChatSingleActivity.launch(home, true, false, Home_RvcS_Screen.channelId, 0, target);
            }
        });
    }
}
