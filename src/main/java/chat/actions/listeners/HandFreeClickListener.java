/*
 * Toggles the hands-free control on the call screen. The switch's selected state is the only
 * record of speaker mode, and the chat activity is told each new value.
 */
package chat.actions.listeners;

import android.view.View;
import android.widget.TextView;

import com.cydarix.lite.randomvideo.livechatcall.modulemeeting.ui.ChatSingleFragment;

public final class HandFreeClickListener implements View.OnClickListener {
    private final ChatSingleFragment fragment;

    public HandFreeClickListener(ChatSingleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        TextView handFree = ChatSingleFragment.getHandFreeSwitch(fragment);
        handFree.setSelected(!handFree.isSelected());
        // Reads isSelected after the flip, so a tap while it is off turns the speaker on.
        ChatSingleFragment.getChatActivity(fragment).setSpeakerEnabled(handFree.isSelected());
    }
}
