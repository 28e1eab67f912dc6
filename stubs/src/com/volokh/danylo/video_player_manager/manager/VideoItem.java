// Stand-in for the list-video player library (video player manager): an item that plays its video.
package com.volokh.danylo.video_player_manager.manager;

import com.volokh.danylo.video_player_manager.meta.MetaData;
import com.volokh.danylo.video_player_manager.ui.VideoPlayerView;

public interface VideoItem {
    void playNewVideo(MetaData metaData, VideoPlayerView player, VideoPlayerManager<MetaData> manager);

    void stopPlayback(VideoPlayerManager manager);
}
