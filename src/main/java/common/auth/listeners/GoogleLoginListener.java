/*
 * Click handler that only starts the login screen's Google sign-in through its static helper. It
 * keeps no state of its own.
 */
package common.auth.listeners;

import android.view.View;

import com.cydarix.lite.randomvideo.livechatcall.Activity.Login_RvcS_Screen;

public final class GoogleLoginListener implements View.OnClickListener {
    private final Login_RvcS_Screen activity;

    public GoogleLoginListener(Login_RvcS_Screen activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Login_RvcS_Screen.startSignInFor(activity);
    }
}
