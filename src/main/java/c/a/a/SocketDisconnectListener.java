/*
 * Socket.IO Emitter listener that writes a debug line tagged with the package name whenever it is
 * called. Whatever arguments arrive are not read, and no reconnect is started here.
 */
package c.a.a;

import com.cydarix.lite.randomvideo.livechatcall.CommonClass.Application_RvcS_;
import com.cydarix.lite.randomvideo.livechatcall.Fit.UTILS.My_LogUtils;

import io.socket.emitter.Emitter;

/** The shared socket's disconnect listener. */
public final class SocketDisconnectListener implements Emitter.Listener {
    private final Application_RvcS_ application;

    public SocketDisconnectListener(Application_RvcS_ application) {
        this.application = application;
    }

    @Override
    public void call(Object... args) {
        My_LogUtils.logDebug(application.getPackageName(), "socket disconnected");
    }
}
