/*
 * Click handler that hands tab switching to the home screen's selectPersonalTab; it keeps no state
 * of its own.
 */
package core.app.listeners;

import android.view.View;

import com.cydarix.lite.randomvideo.livechatcall.Activity.Home_RvcS_Screen;

public final class PersonalClickListener implements View.OnClickListener {
    private final Home_RvcS_Screen home;

    public PersonalClickListener(Home_RvcS_Screen home) {
        this.home = home;
    }

    @Override
    public void onClick(View view) {
        home.selectPersonalTab();
    }
}
