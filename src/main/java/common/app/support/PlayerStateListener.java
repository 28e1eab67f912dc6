/*
 * Main-thread player listener that shares the enlarged flag with PlayerClickListener and undoes an
 * enlargement when playback stops.
 */
package common.app.support;

import com.cydarix.lite.randomvideo.livechatcall.holders.VideoView_RvcS_Holder;
import com.cydarix.lite.randomvideo.livechatcall.items.Base_RvcS_VideoItem;

import com.volokh.danylo.video_player_manager.ui.MediaPlayerWrapper;

/** An enlarged player goes back to its own height when its video stops. */
public final class PlayerStateListener implements MediaPlayerWrapper.MainThreadMediaPlayerListener {
    private final VideoView_RvcS_Holder holder;
    private final boolean[] isResized;

    public PlayerStateListener(Base_RvcS_VideoItem item, VideoView_RvcS_Holder holder, boolean[] isResized) {
        this.holder = holder;
        this.isResized = isResized;
    }

    @Override
    public void onVideoStoppedMainThread() {
        // Resets only when the player is enlarged. Clearing the flag matters as much as the
        // height, since the next tap must start from false to enlarge again.
        if (isResized[0]) {
            isResized[0] = false;
            PlayerClickListener.resize(holder, false);
        }
    }
}
