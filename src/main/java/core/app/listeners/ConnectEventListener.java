/*
 * Socket connect listener on Home. Under Home's tag it logs the text that setStatusText returns
 * for the arguments joined by Arrays.toString, for example "[]" when there are none.
 */
package core.app.listeners;

import com.cydarix.lite.randomvideo.livechatcall.Activity.Home_RvcS_Screen;
import com.cydarix.lite.randomvideo.livechatcall.Fit.UTILS.My_LogUtils;

import io.socket.emitter.Emitter;

import java.util.Arrays;

public final class ConnectEventListener implements Emitter.Listener {
    private final Home_RvcS_Screen home;

    public ConnectEventListener(Home_RvcS_Screen home) {
        this.home = home;
    }

    @Override
    public void call(Object... args) {
        My_LogUtils.logDebug(Home_RvcS_Screen.getTag(), Home_RvcS_Screen.setStatusText(home, Arrays.toString(args)));
    }
}
