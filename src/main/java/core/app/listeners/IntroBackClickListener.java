/*
 * Closes the intro dialog from its back control, first removing introRunnable's pending posts from
 * introHandler so the rotating text stops rescheduling itself.
 */
package core.app.listeners;

import android.view.View;

import com.cydarix.lite.randomvideo.livechatcall.Activity.Home_RvcS_Screen;

public final class IntroBackClickListener implements View.OnClickListener {
    private final Home_RvcS_Screen home;

    public IntroBackClickListener(Home_RvcS_Screen home) {
        this.home = home;
    }

    @Override
    public void onClick(View view) {
        home.introHandler.removeCallbacks(home.introRunnable);
        home.intro_dialog.dismiss();
    }
}
