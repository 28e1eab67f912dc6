/*
 * Click handler that switches cameras through the WebRTCManager singleton on each tap. The
 * fragment passed to the constructor is not stored.
 */
package chat.actions.listeners;

import android.view.View;

import com.cydarix.lite.randomvideo.livechatcall.modulemeeting.WebRTCManager;
import com.cydarix.lite.randomvideo.livechatcall.modulemeeting.ui.ChatSingleFragment;

public final class CameraClickListener implements View.OnClickListener {
    public CameraClickListener(ChatSingleFragment fragment) {
    }

    @Override
    public void onClick(View view) {
        WebRTCManager.getInstance().switchCamera();
    }
}
