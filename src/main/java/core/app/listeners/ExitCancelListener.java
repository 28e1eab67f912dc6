/*
 * Negative button of Home's exit dialog. It closes the dialog through Home's field and leaves the
 * login state untouched.
 */
package core.app.listeners;

import android.content.DialogInterface;

import com.cydarix.lite.randomvideo.livechatcall.Activity.Home_RvcS_Screen;

public final class ExitCancelListener implements DialogInterface.OnClickListener {
    private final Home_RvcS_Screen home;

    public ExitCancelListener(Home_RvcS_Screen home) {
        this.home = home;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        home.exitDialog.dismiss();
    }
}
