/*
 * Forwards each video frame to a target sink that can be swapped at any time, logging and dropping
 * frames while none is set. Both methods lock the same instance, so a frame never reaches a target
 * while it is being swapped.
 */
package com.cydarix.lite.randomvideo.livechatcall.modulemeeting;

import com.cydarix.lite.randomvideo.livechatcall.ResponseClass.GetRendo_RvcS_mCall;

import org.webrtc.Logging;
import org.webrtc.VideoFrame;
import org.webrtc.VideoSink;

public final class ProxyVideoSink implements VideoSink {
  private static final String TAG = "dds_ProxyVideoSink";
  private VideoSink target;

  @Override
  synchronized public void onFrame(VideoFrame frame) {
    if (target == null) {
      Logging.d(TAG, GetRendo_RvcS_mCall.decode(""));
      return;
    }

    target.onFrame(frame);
  }

  public synchronized void setTarget(VideoSink target) {
    this.target = target;
  }

}
