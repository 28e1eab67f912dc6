// Stand-in for the list-video player library: the player's listener type, told on the main thread.
package com.volokh.danylo.video_player_manager.ui;

public abstract class MediaPlayerWrapper {
    public interface MainThreadMediaPlayerListener {
        void onVideoStoppedMainThread();
    }
}
