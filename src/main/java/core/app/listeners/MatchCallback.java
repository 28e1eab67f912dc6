/*
 * Socket event listener that only logs the received arguments under the connecting screen's tag;
 * the activity passed to the constructor is not kept.
 */
package core.app.listeners;

import com.cydarix.lite.randomvideo.livechatcall.Activity.ConnectingActivity;
import com.cydarix.lite.randomvideo.livechatcall.Fit.UTILS.My_LogUtils;

import io.socket.emitter.Emitter;

import java.util.Arrays;

public final class MatchCallback implements Emitter.Listener {
    public MatchCallback(ConnectingActivity activity) {
    }

    @Override
    public void call(Object... args) {
        My_LogUtils.logDebug(ConnectingActivity.getTag(), Arrays.toString(args));
    }
}
