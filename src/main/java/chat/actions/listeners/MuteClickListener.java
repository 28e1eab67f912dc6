/*
 * Toggles the mute control on the call screen, with the switch's selected state as the only record
 * of mute.
 */
package chat.actions.listeners;

import android.view.View;
import android.widget.TextView;

import com.cydarix.lite.randomvideo.livechatcall.modulemeeting.ui.ChatSingleFragment;

public final class MuteClickListener implements View.OnClickListener {
    private final ChatSingleFragment fragment;

    public MuteClickListener(ChatSingleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        TextView mute = ChatSingleFragment.getMuteSwitch(fragment);
        mute.setSelected(!mute.isSelected());
        // Audio gets the inverse of selected, because selected means muted; a tap from unmuted
        // therefore passes false.
        ChatSingleFragment.getChatActivity(fragment).setAudioEnabled(!mute.isSelected());
    }
}
