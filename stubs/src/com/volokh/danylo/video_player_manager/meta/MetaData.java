// Stand-in for the list-video player library: the metadata of the item being played.
package com.volokh.danylo.video_player_manager.meta;

public interface MetaData {
}
