/*
 * RecyclerView holder that looks up the player, title and like views once per item view, so
 * binding needs no further lookups; a missing id leaves its field null.
 */
package com.cydarix.lite.randomvideo.livechatcall.holders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydarix.lite.randomvideo.livechatcall.R;

import com.volokh.danylo.video_player_manager.ui.VideoPlayerView;

public final class VideoView_RvcS_Holder extends RecyclerView.ViewHolder {
    public final VideoPlayerView player_RvcS_;
    public final TextView txtTitle;
    public final TextView txtLike;

    public VideoView_RvcS_Holder(View view) {
        super(view);
        this.player_RvcS_ = (VideoPlayerView) view.findViewById(R.id.player);
        this.txtTitle = (TextView) view.findViewById(R.id.txtTitle);
        this.txtLike = (TextView) view.findViewById(R.id.txtLike);
    }
}
