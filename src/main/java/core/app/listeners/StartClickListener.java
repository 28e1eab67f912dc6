/*
 * Closes the start dialog, then clicks txtCallStatus programmatically, so starting from the dialog
 * runs the same handler as tapping the call status text.
 */
package core.app.listeners;

import android.view.View;

import com.cydarix.lite.randomvideo.livechatcall.Activity.Home_RvcS_Screen;

public final class StartClickListener implements View.OnClickListener {
    private final Home_RvcS_Screen home;

    public StartClickListener(Home_RvcS_Screen home) {
        this.home = home;
    }

    @Override
    public void onClick(View view) {
        Home_RvcS_Screen.getStartDialog(home).dismiss();
        home.txtCallStatus.performClick();
    }
}
