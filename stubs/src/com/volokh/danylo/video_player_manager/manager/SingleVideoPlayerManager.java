// Stand-in for the list-video player library: the manager that keeps one video of a list playing.
package com.volokh.danylo.video_player_manager.manager;

import com.volokh.danylo.video_player_manager.meta.MetaData;
import com.volokh.danylo.video_player_manager.ui.VideoPlayerView;

public final class SingleVideoPlayerManager implements VideoPlayerManager<MetaData> {
    private final PlayerItemChangeListener listener;
    private VideoPlayerView current;

    public SingleVideoPlayerManager(PlayerItemChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Runs synchronously here; the library queues playback commands on its own thread.
     */
    @Override
    public void playNewVideo(MetaData metaData, VideoPlayerView player, String url) {
        stopAnyPlayback();
        current = player;
        player.play(url);
        listener.onPlayerItemChanged(metaData);
    }

    @Override
    public void stopAnyPlayback() {
        if (current != null) {
            current.stop();
            current = null;
        }
    }
}
