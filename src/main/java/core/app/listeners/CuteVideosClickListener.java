/*
 * Click handler on Home that opens the video list screen above Home, which stays in the back
 * stack. It passes no extras.
 */
package core.app.listeners;

import android.content.Intent;
import android.view.View;

import com.cydarix.lite.randomvideo.livechatcall.Activity.Play_RvcS_VideoList;
import com.cydarix.lite.randomvideo.livechatcall.Activity.Home_RvcS_Screen;

public final class CuteVideosClickListener implements View.OnClickListener {
    private final Home_RvcS_Screen home;

    public CuteVideosClickListener(Home_RvcS_Screen home) {
        this.home = home;
    }

    @Override
    public void onClick(View view) {
        home.startActivity(new Intent(home, Play_RvcS_VideoList.class));
    }
}
