/*
 * Records in the activity which list position the player manager has made current, each time the
 * playing item changes.
 */
package core.app.listeners;

import com.cydarix.lite.randomvideo.livechatcall.Activity.Play_RvcS_VideoList;

import com.volokh.danylo.video_player_manager.manager.PlayerItemChangeListener;
import com.volokh.danylo.video_player_manager.meta.CurrentItemMetaData;
import com.volokh.danylo.video_player_manager.meta.MetaData;

public final class VideoTaskListener implements PlayerItemChangeListener {
    private final Play_RvcS_VideoList activity;

    public VideoTaskListener(Play_RvcS_VideoList activity) {
        this.activity = activity;
    }

    @Override
    public void onPlayerItemChanged(MetaData metaData) {
        // The cast assumes the manager passes CurrentItemMetaData; any other MetaData type throws
        // ClassCastException.
        Play_RvcS_VideoList.setSelectedPosition(activity, ((CurrentItemMetaData) metaData).positionOfCurrentItem);
    }
}
