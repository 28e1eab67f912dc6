/*
 * UserInfoCallback fixed to isFriend false, for calls that are not with a friend.
 */
package core.app.listeners;

import com.cydarix.lite.randomvideo.livechatcall.Activity.Home_RvcS_Screen;

public final class VideoCallCallback extends UserInfoCallback {
    public VideoCallCallback(Home_RvcS_Screen home) {
        super(home, false);
    }
}
