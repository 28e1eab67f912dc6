/*
 * Turns the answer to a call request from the home screen into either a started chat or the intro
 * dialog's no-host state; success and failure both go through answer, failure as a null body.
 */
package core.app.listeners;

import android.view.View;

import com.cydarix.lite.randomvideo.livechatcall.Activity.Home_RvcS_Screen;
import com.cydarix.lite.randomvideo.livechatcall.Api.VideoCallResponse;
import com.cydarix.lite.randomvideo.livechatcall.modulemeeting.ui.ChatSingleActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserInfoCallback implements Callback<VideoCallResponse> {
    private final Home_RvcS_Screen home;
    private final boolean isFriend;

    public UserInfoCallback(Home_RvcS_Screen home, boolean isFriend) {
        this.home = home;
        this.isFriend = isFriend;
    }

    @Override
    public void onResponse(Call<VideoCallResponse> call, Response<VideoCallResponse> response) {
        answer(response.body());
    }

    @Override
    public void onFailure(Call<VideoCallResponse> call, Throwable t) {
        answer(null);
    }

    private void answer(VideoCallResponse body) {
        if (body != null) {
            // Channel and host are stored whenever a body exists, even when the next check takes
            // the no-host branch.
            Home_RvcS_Screen.channelId = body.getChannel();
            Home_RvcS_Screen.setHostInfo(home, body.getHostUId());
        }
        // A null body, a false flag, or the user's own id as host all mean no host; with no intro
        // dialog nothing is shown.
        if (body == null || !body.isFlag() || String.valueOf(Home_RvcS_Screen.userId).equals(body.getHostUId())) {
            if (home.intro_dialog == null) return;
            Home_RvcS_Screen.getConnectingText(home).setVisibility(View.GONE);
            Home_RvcS_Screen.getNoHostText(home).setVisibility(View.VISIBLE);
            Home_RvcS_Screen.getGoBackImage(home).setVisibility(View.VISIBLE);
            return;
        }
        Home_RvcS_Screen.emitCallEvent(home, body);
        // Removing the posts stops the intro text rotating before the chat activity opens.
        home.introHandler.removeCallbacks(home.introRunnable);
        if (home.intro_dialog != null) home.intro_dialog.dismiss();
        ChatSingleActivity.launch(home, true, isFriend, body.getChannel(), 0, body.getHostUId());
    }
}
