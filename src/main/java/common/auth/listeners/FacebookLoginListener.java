/*
 * Drives Facebook login for the login screen. A click registers this object as the result callback
 * on the screen's callback manager and starts the login; a success hands the access token back to
 * the screen.
 */
package common.auth.listeners;

import android.view.View;

import com.cydarix.lite.randomvideo.livechatcall.Activity.Login_RvcS_Screen;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Collections;

public final class FacebookLoginListener implements View.OnClickListener, FacebookCallback<LoginResult> {
    private final Login_RvcS_Screen activity;

    public FacebookLoginListener(Login_RvcS_Screen activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The callback is registered on every click, before the login starts, so the result routed
        // through callbackManager reaches this listener.
        LoginManager.getInstance().registerCallback(activity.callbackManager, this);
        // Asks for no read permissions at all.
        LoginManager.getInstance().logInWithReadPermissions(activity, Collections.<String>emptyList());
    }

    @Override
    public void onSuccess(LoginResult result) {
        Login_RvcS_Screen.passFacebookToken(activity, result.getAccessToken());
    }

    /**
     * Cancel and error do nothing, so the user stays on the login screen.
     */
    @Override
    public void onCancel() {
    }

    @Override
    public void onError(FacebookException error) {
    }
}
