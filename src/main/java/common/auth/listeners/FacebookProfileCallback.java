/*
 * Graph request callback that carries the Facebook user id from the login to the backend login
 * call, adding the name taken from the profile answer.
 */
package common.auth.listeners;

import com.cydarix.lite.randomvideo.livechatcall.Activity.Login_RvcS_Screen;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import org.json.JSONObject;

/** Answer of the Graph "me" request: logs the Facebook user in on the backend (f_code). */
public final class FacebookProfileCallback implements GraphRequest.GraphJSONObjectCallback {
    private final Login_RvcS_Screen activity;
    private final String userId;

    public FacebookProfileCallback(Login_RvcS_Screen activity, String userId) {
        this.activity = activity;
        this.userId = userId;
    }

    @Override
    public void onCompleted(JSONObject object, GraphResponse response) {
        // A null object means the request returned no profile, and then nothing is sent. A missing
        // name becomes optString's empty string.
        if (object != null) {
            activity.loginToServer("", userId, object.optString("name"));
        }
    }
}
