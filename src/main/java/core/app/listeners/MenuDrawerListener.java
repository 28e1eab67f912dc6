/*
 * Resets the home screen's profile and chat buttons to their unfocused icons whenever the drawer
 * finishes closing; every other drawer event keeps SimpleDrawerListener's empty default.
 */
package core.app.listeners;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.cydarix.lite.randomvideo.livechatcall.Activity.Home_RvcS_Screen;
import com.cydarix.lite.randomvideo.livechatcall.R;

public final class MenuDrawerListener extends DrawerLayout.SimpleDrawerListener {
    private final Home_RvcS_Screen home;

    public MenuDrawerListener(Home_RvcS_Screen home) {
        this.home = home;
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        home.butPersonal.setImageResource(R.drawable.ic_home_profile__irvn_unfocus);
        home.butMessage.setImageResource(R.drawable.ic_home_chat__irvn_unfocus);
    }
}
