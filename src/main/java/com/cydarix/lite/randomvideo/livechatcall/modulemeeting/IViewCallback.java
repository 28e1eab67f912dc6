/*
 * Receives text messages and notices of remote media streams added or removed, each tagged with a
 * user or peer id.
 */
package com.cydarix.lite.randomvideo.livechatcall.modulemeeting;

import org.webrtc.MediaStream;

public interface IViewCallback {
    void onMessage(String message);
    void onRemoteStreamAdded(MediaStream stream, String userId);
    void onRemoteStreamRemoved(MediaStream stream, String peerId);
}
