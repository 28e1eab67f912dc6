/*
 * List item for one video: bindPlayer fills the title and like count into the holder, playNewVideo
 * hands the stored url to the shared player manager, and stopPlayback stops whatever that manager
 * plays.
 */
package com.cydarix.lite.randomvideo.livechatcall.items;

import android.app.Activity;

import com.cydarix.lite.randomvideo.livechatcall.holders.VideoView_RvcS_Holder;

import com.volokh.danylo.video_player_manager.manager.VideoPlayerManager;
import com.volokh.danylo.video_player_manager.meta.MetaData;
import com.volokh.danylo.video_player_manager.ui.VideoPlayerView;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

public final class Asset_RvcS_RvcS_VideoItem extends Base_RvcS_VideoItem {
    /**
     * Static, so every new item overwrites it; it holds the id from the JSON of the most recently
     * constructed item.
     */
    public static long userId;

    private final String title;
    private final String like;
    private final String url;

    public Asset_RvcS_RvcS_VideoItem(String title, String like, String viewCount, String downloadCount, String description,
                                     String url, String createdAt, VideoPlayerManager<MetaData> source, Activity activity, String json) throws IOException {
        super(source);
        this.title = title;
        this.like = like;
        this.url = url;
        try {
            // optLong gives 0 when "id" is missing or not a number; JSON that cannot be parsed
            // reaches the caller as an IOException.
            userId = new JSONObject(json).optLong("id");
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    @Override
    public void bindPlayer(int position, VideoView_RvcS_Holder holder, VideoPlayerManager source) {
        holder.txtTitle.setText(title);
        holder.txtLike.setText(like);
    }

    @Override
    public void playNewVideo(MetaData metaData, VideoPlayerView player, VideoPlayerManager<MetaData> manager) {
        manager.playNewVideo(metaData, player, url);
    }

    @Override
    public void stopPlayback(VideoPlayerManager manager) {
        manager.stopAnyPlayback();
    }
}
