/*
 * Logout confirmation of Home's exit dialog. Stored login data is cleared before the login screen
 * opens in a new, emptied task.
 */
package core.app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.cydarix.lite.randomvideo.livechatcall.Activity.Home_RvcS_Screen;
import com.cydarix.lite.randomvideo.livechatcall.Activity.Login_RvcS_Screen;
import com.cydarix.lite.randomvideo.livechatcall.CommonClass.Preference;

public final class ExitConfirmListener implements DialogInterface.OnClickListener {
    private final Home_RvcS_Screen home;

    public ExitConfirmListener(Home_RvcS_Screen home) {
        this.home = home;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Preference.setLoggedIn(false);
        Preference.setUserId("");
        Preference.setToken("");
        Preference.setName("");
        Preference.setProfileImage("");
        // NEW_TASK together with CLEAR_TASK drops every screen below, so Back cannot reach Home or
        // any other screen of the old session.
        home.startActivity(new Intent(home, Login_RvcS_Screen.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        // finish also ends Home itself.
        home.finish();
    }
}
