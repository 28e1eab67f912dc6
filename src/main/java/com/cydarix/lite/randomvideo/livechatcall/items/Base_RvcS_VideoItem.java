/*
 * Turns a list row's on-screen position into a visibility percentage, and starts or stops video
 * for that row through the VideoPlayerManager given at construction. createItemView inflates the
 * row and stores its VideoView_RvcS_Holder as the view tag. getVisibilityPercents, setActive and
 * logVisibility later cast that tag back, so the views they get must come from createItemView.
 * Subclasses supply bindPlayer.
 */
package com.cydarix.lite.randomvideo.livechatcall.items;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import common.app.support.PlayerClickListener;
import common.app.support.PlayerStateListener;

import com.cydarix.lite.randomvideo.livechatcall.Model.Array_RvcS_HelpH;
import com.cydarix.lite.randomvideo.livechatcall.R;
import com.cydarix.lite.randomvideo.livechatcall.holders.VideoView_RvcS_Holder;

import com.volokh.danylo.video_player_manager.manager.VideoItem;
import com.volokh.danylo.video_player_manager.manager.VideoPlayerManager;
import com.volokh.danylo.video_player_manager.meta.CurrentItemMetaData;
import com.volokh.danylo.video_player_manager.meta.MetaData;
import com.volokh.danylo.visibility_utils.items.ListItem;

public abstract class Base_RvcS_VideoItem implements VideoItem, ListItem {
    private static final String TAG = Base_RvcS_VideoItem.class.getSimpleName();
    private static final boolean ENABLED = false;

    /**
     * Reused by every getVisibilityPercents call to receive the view's local visible rectangle;
     * the helper checks read it, so they hold only after getLocalVisibleRect has filled it.
     */
    private final Rect rect = new Rect();
    private final VideoPlayerManager<MetaData> source;

    public Base_RvcS_VideoItem(VideoPlayerManager<MetaData> source) {
        this.source = source;
    }

    private boolean isTopVisible() {


        return rect.top > 0;
    }

    private boolean isBottomPartiallyVisible(int height) {


        return rect.bottom > 0 && rect.bottom < height;
    }

    @Override
    public int getVisibilityPercents(View view) {
        view.getLocalVisibleRect(rect);
        int height = view.getHeight();

        int percents;

        // Example with height 200: top 50 gives 100*150/200 = 75; top 0 and bottom 80 gives
        // 100*80/200 = 40; top 0 and bottom 200 falls through to 100.
        if (isTopVisible()) {
            // view is visible from top
            percents = 100 * (height - rect.top) / height;
        } else if (isBottomPartiallyVisible(height)) {
            // view is visible from bottom
            percents = 100 * rect.bottom / height;
        } else {
            // view is fully visible, or invisible
            percents = 100;
        }

        logVisibility(view, percents);


        return percents;
    }

    private void logVisibility(View view, int visibilityPercents) {
        VideoView_RvcS_Holder videoView_RvcS_Holder = (VideoView_RvcS_Holder) view.getTag();

        String log = Array_RvcS_HelpH.decodeString("")
                + visibilityPercents + "";
    }

    public abstract void bindPlayer(int position, VideoView_RvcS_Holder videoView_RvcS_Holder, VideoPlayerManager source);

    @Override
    public void setActive(View newActiveView, int newActiveViewPosition) {
        // Relies on the tag set in createItemView; the row's position and view are wrapped as
        // metadata for the shared manager.
        VideoView_RvcS_Holder videoView_RvcS_Holder = (VideoView_RvcS_Holder) newActiveView.getTag();

        // start the video of the newly active item
        playNewVideo(new CurrentItemMetaData(newActiveViewPosition, newActiveView),
                videoView_RvcS_Holder.player_RvcS_, source);
    }

    @Override
    public void deactivate(View currentView, int position) {
        // Stops through the shared manager; the view and position are not used.
        stopPlayback(source);
    }

    public View createItemView(ViewGroup parent, int videoItemHeight, int type) {
        Context context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.video_play_xrvl__list, parent, false);
        // Overrides the inflated height so each row is exactly videoItemHeight pixels tall.
        view.getLayoutParams().height = videoItemHeight;

        final VideoView_RvcS_Holder videoView_RvcS_Holder = new VideoView_RvcS_Holder(view);
        view.setTag(videoView_RvcS_Holder);

        // One-element array so the click listener and the state listener share a single resize
        // flag for this row, and either can change it.
        final boolean[] isResized = {false};
        videoView_RvcS_Holder.player_RvcS_.setOnClickListener(
                new PlayerClickListener(this, isResized, videoView_RvcS_Holder));
        videoView_RvcS_Holder.player_RvcS_.addMediaPlayerListener(
                new PlayerStateListener(this, videoView_RvcS_Holder, isResized));

        return view;
    }

}
