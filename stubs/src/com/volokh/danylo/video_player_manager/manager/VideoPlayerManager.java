// Stand-in for the list-video player library (video player manager): plays one video at a time.
package com.volokh.danylo.video_player_manager.manager;

import com.volokh.danylo.video_player_manager.meta.MetaData;
import com.volokh.danylo.video_player_manager.ui.VideoPlayerView;

public interface VideoPlayerManager<T extends MetaData> {
    void playNewVideo(T metaData, VideoPlayerView player, String url);

    void stopAnyPlayback();
}
