/*
 * Click handler that starts Chat_RvcS_Activity from the home screen; the held home activity is
 * both the Intent's Context and the caller of startActivity.
 */
package core.app.listeners;

import android.content.Intent;
import android.view.View;

import com.cydarix.lite.randomvideo.livechatcall.Activity.Chat_RvcS_Activity;
import com.cydarix.lite.randomvideo.livechatcall.Activity.Home_RvcS_Screen;

public final class FeedbackClickListener implements View.OnClickListener {
    private final Home_RvcS_Screen home;

    public FeedbackClickListener(Home_RvcS_Screen home) {
        this.home = home;
    }

    @Override
    public void onClick(View view) {
        home.startActivity(new Intent(home, Chat_RvcS_Activity.class));
    }
}
