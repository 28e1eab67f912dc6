/*
 * Click handler that ends the current call through the fragment's chat activity and then closes
 * that activity.
 */
package chat.actions.listeners;

import android.view.View;

import com.cydarix.lite.randomvideo.livechatcall.modulemeeting.ui.ChatSingleActivity;
import com.cydarix.lite.randomvideo.livechatcall.modulemeeting.ui.ChatSingleFragment;

public final class HangUpClickListener implements View.OnClickListener {
    private final ChatSingleFragment fragment;

    public HangUpClickListener(ChatSingleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ChatSingleActivity activity = ChatSingleFragment.getChatActivity(fragment);
        // The call is ended first and the screen closed second; both calls go to the same activity
        // instance.
        activity.endCall();
        activity.closeActivity();
    }
}
