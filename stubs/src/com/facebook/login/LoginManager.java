// Stand-in for the Facebook SDK (com.facebook), login. The login screen belongs to the host: logging in starts it for a result,
// and the result it hands back (RESULT_OK with the extras below, or RESULT_CANCELED) reaches the
// registered FacebookCallback through CallbackManager.onActivityResult.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.internal.CallbackManagerImpl;

import java.util.Collection;

public class LoginManager {
    public static final String EXTRA_ACCESS_TOKEN = "com.facebook.login.ACCESS_TOKEN";
    public static final String EXTRA_USER_ID = "com.facebook.login.USER_ID";
    public static final String EXTRA_NAME = "com.facebook.login.NAME";
    public static final String EXTRA_EMAIL = "com.facebook.login.EMAIL";
    public static final String EXTRA_ERROR = "com.facebook.login.ERROR";
    // The SDK's login request code (0xface).
    public static final int REQUEST_CODE = 64206;

    private static final LoginManager instance = new LoginManager();

    public static LoginManager getInstance() {
        return instance;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        // permissions are ignored, and the host's screen decides which profile fields come back.
        activity.startActivityForResult(new Intent().setClassName(activity, "com.facebook.FacebookActivity"), REQUEST_CODE);
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        ((CallbackManagerImpl) callbackManager).registerCallback(REQUEST_CODE, (resultCode, data) -> {
            if (resultCode != Activity.RESULT_OK || data == null) {
                callback.onCancel();
            } else if (data.hasExtra(EXTRA_ERROR)) {
                callback.onError(new FacebookException(data.getStringExtra(EXTRA_ERROR)));
            } else if (data.getStringExtra(EXTRA_ACCESS_TOKEN) == null || data.getStringExtra(EXTRA_USER_ID) == null) {
                callback.onError(new FacebookException("Login result holds no access token"));
            } else {
                callback.onSuccess(new LoginResult(new AccessToken(data.getStringExtra(EXTRA_ACCESS_TOKEN),
                        data.getStringExtra(EXTRA_USER_ID), data.getStringExtra(EXTRA_NAME), data.getStringExtra(EXTRA_EMAIL))));
            }
            return true;
        });
    }
}
