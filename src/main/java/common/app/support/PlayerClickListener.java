/*
 * Shares a one-element boolean array with PlayerStateListener, so a tap here and a stopped video
 * there flip the same enlarged flag. resize is the single place that sets the player's height, for
 * both classes.
 */
package common.app.support;

import android.view.View;
import android.view.ViewGroup;

import com.cydarix.lite.randomvideo.livechatcall.R;
import com.cydarix.lite.randomvideo.livechatcall.holders.VideoView_RvcS_Holder;
import com.cydarix.lite.randomvideo.livechatcall.items.Base_RvcS_VideoItem;

/** A tap on the player enlarges it to its whole item, a second tap gives it back its own height. */
public final class PlayerClickListener implements View.OnClickListener {
    /**
     * A one-element array, so the flag is shared by reference with the PlayerStateListener of the
     * same holder.
     */
    private final boolean[] isResized;
    private final VideoView_RvcS_Holder holder;

    public PlayerClickListener(Base_RvcS_VideoItem item, boolean[] isResized, VideoView_RvcS_Holder holder) {
        this.isResized = isResized;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Flip, then apply. From false, a tap gives true and MATCH_PARENT; the next tap gives
        // false and video_player_height again.
        isResized[0] = !isResized[0];
        resize(holder, isResized[0]);
    }

    /**
     * The dimension is converted to whole pixels for the current screen. Writing the params back
     * with setLayoutParams makes the view lay itself out again with the new height.
     */
    static void resize(VideoView_RvcS_Holder holder, boolean resized) {
        ViewGroup.LayoutParams params = holder.player_RvcS_.getLayoutParams();
        params.height = resized ? ViewGroup.LayoutParams.MATCH_PARENT
                : holder.player_RvcS_.getResources().getDimensionPixelSize(R.dimen.video_player_height);
        holder.player_RvcS_.setLayoutParams(params);
    }
}
