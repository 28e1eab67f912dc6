/*
 * Routes WebRTC streams of a video call to the chat screen's sinks. A stream whose user id equals
 * the stored own id feeds the local sink, and any other feeds the remote sink. The partner's
 * arrival clears the swapped-feeds flag. Messages are only logged, and removal of a stream closes
 * the chat screen.
 */
package app.chat.listeners;

import com.cydarix.lite.randomvideo.livechatcall.CommonClass.Preference;
import com.cydarix.lite.randomvideo.livechatcall.Fit.UTILS.My_LogUtils;
import com.cydarix.lite.randomvideo.livechatcall.modulemeeting.IViewCallback;
import com.cydarix.lite.randomvideo.livechatcall.modulemeeting.ProxyVideoSink;
import com.cydarix.lite.randomvideo.livechatcall.modulemeeting.ui.ChatSingleActivity;
import com.cydarix.lite.randomvideo.livechatcall.modulemeeting.ui.ChatSingleFragment;

import org.webrtc.MediaStream;

/**
 * WebRTCManager's callback: a stream's video goes to the local or remote sink, by whose stream it
 * is; the own picture fills the screen until the partner's arrives.
 */
public final class VideoStreamCallback implements IViewCallback {
    private final ChatSingleActivity activity;

    public VideoStreamCallback(ChatSingleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessage(String message) {
        My_LogUtils.logDebug(ChatSingleFragment.getLogTag(), message);
    }

    @Override
    public void onRemoteStreamAdded(MediaStream stream, String userId) {
        // Calls that are not video calls, and streams without video tracks, are skipped. Only the
        // first video track of a stream is attached.
        if (!ChatSingleActivity.isVideoCallOf(activity) || stream.videoTracks.isEmpty()) return;
        // A null userId compares unequal, so such a stream is treated as the partner's.
        boolean local = Preference.getUserId().equals(userId);
        ProxyVideoSink sink = local ? ChatSingleActivity.getLocalSink(activity) : ChatSingleActivity.getRemoteSink(activity);
        stream.videoTracks.get(0).addSink(sink);
        // Only the partner's stream clears the swapped flag; the own stream leaves it as it was
        // set.
        if (!local) ChatSingleActivity.setSwappedFeedsOf(activity, false);
    }

    @Override
    public void onRemoteStreamRemoved(MediaStream stream, String peerId) {
        activity.closeActivity();
    }
}
