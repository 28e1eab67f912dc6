/*
 * Socket.IO Emitter listener that writes a debug line, tagged with the application's package name,
 * each time it is called. Any event arguments are ignored.
 */
package c.a.a;

import com.cydarix.lite.randomvideo.livechatcall.CommonClass.Application_RvcS_;
import com.cydarix.lite.randomvideo.livechatcall.Fit.UTILS.My_LogUtils;

import io.socket.emitter.Emitter;

/** The shared socket's connect listener. */
public final class SocketConnectListener implements Emitter.Listener {
    private final Application_RvcS_ application;

    public SocketConnectListener(Application_RvcS_ application) {
        this.application = application;
    }

    @Override
    public void call(Object... args) {
        My_LogUtils.logDebug(application.getPackageName(), "socket connected");
    }
}
