/*
 * Click handler on the home screen that opens EditProfile_RvcS_Activity, with the held home
 * activity serving as both the Intent's Context and the starter.
 */
package core.app.listeners;

import android.content.Intent;
import android.view.View;

import com.cydarix.lite.randomvideo.livechatcall.Activity.EditProfile_RvcS_Activity;
import com.cydarix.lite.randomvideo.livechatcall.Activity.Home_RvcS_Screen;

public final class ProfileCardClickListener implements View.OnClickListener {
    private final Home_RvcS_Screen home;

    public ProfileCardClickListener(Home_RvcS_Screen home) {
        this.home = home;
    }

    @Override
    public void onClick(View view) {
        home.startActivity(new Intent(home, EditProfile_RvcS_Activity.class));
    }
}
