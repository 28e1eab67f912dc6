/*
 * Retrofit callback for the backend authenticate call made from the login screen. It keeps the
 * Google and Facebook ids that were used, so an unknown account can be sent to registration with
 * the right code. Both outcomes end the loading indicator, and a decided answer replaces the login
 * screen.
 */
package common.auth.listeners;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.cydarix.lite.randomvideo.livechatcall.Activity.Home_RvcS_Screen;
import com.cydarix.lite.randomvideo.livechatcall.Activity.Login_RvcS_Screen;
import com.cydarix.lite.randomvideo.livechatcall.Activity.Register_RvcS_Screen;
import com.cydarix.lite.randomvideo.livechatcall.CommonClass.Preference;
import com.cydarix.lite.randomvideo.livechatcall.CommonClass.Utils_RvcS_;
import com.cydarix.lite.randomvideo.livechatcall.ResponseClass.Authenti_RvcS_cationn;
import com.cydarix.lite.randomvideo.livechatcall.modulemeeting.PeerConnectionHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Answer of authenticate: a known user is stored and goes home, an unknown one goes on to registration. */
public final class LoginApiCallback implements Callback<Authenti_RvcS_cationn> {
    private final Login_RvcS_Screen activity;
    /**
     * Whichever of these two ids is non-empty becomes the account code passed to registration.
     */
    private final String googleId;
    private final String facebookId;

    public LoginApiCallback(Login_RvcS_Screen activity, String googleId, String facebookId, String name) {
        this.activity = activity;
        this.googleId = googleId;
        this.facebookId = facebookId;
    }

    @Override
    public void onResponse(Call<Authenti_RvcS_cationn> call, Response<Authenti_RvcS_cationn> response) {
        // Loading ends first on every path, including the error toast below.
        Utils_RvcS_.hideLoading();
        Authenti_RvcS_cationn body = response.body();
        // An HTTP error or an empty body shows the response message and leaves the user on the
        // login screen to try again.
        if (!response.isSuccessful() || body == null) {
            Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
            return;
        }
        Authenti_RvcS_cationn.Data1 data = body.getData();
        Intent intent;
        // Only the exact string "true" together with data counts as a known user. Anything else,
        // including a missing flag, leads to registration.
        if ("true".equals(body.getFlag()) && data != null) {
            Preference.setUserId(data.getUserId());
            Preference.setName(data.getName());
            Preference.setGender(data.getGender());
            Preference.setBirthday(data.getBirthDate());
            Preference.setProfileImage(data.getProfileImage());
            Preference.setLoggedIn(true);
            intent = new Intent(activity, Home_RvcS_Screen.class);
            // Home receives the value "false" under a decoded key.
            intent.putExtra(PeerConnectionHelper.decode(""), "false");
        } else {
            // Register reads its extras under one hidden key: it carries the account code it sends back.
            intent = new Intent(activity, Register_RvcS_Screen.class);
            // TextUtils.isEmpty treats null and empty alike, so a login without a Google id sends
            // the Facebook id.
            intent.putExtra("", TextUtils.isEmpty(googleId) ? facebookId : googleId);
        }
        activity.startActivity(intent);
        // The login screen is finished after either start, so Back does not return to it.
        activity.finish();
    }

    @Override
    public void onFailure(Call<Authenti_RvcS_cationn> call, Throwable t) {
        Utils_RvcS_.hideLoading();
        // A network or conversion failure shows the throwable's message.
        Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
