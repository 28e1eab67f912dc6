/*
 * Retrofit callback for the edit profile screen's save requests. On any reply it first hides the
 * loading indicator. When the server flags success and sends data, it writes name, birthday and
 * image path to Preference and refreshes the activity's nickname, birth date and icon views. The
 * server's message is toasted in both outcomes, and a failure toasts the exception message
 * instead.
 */
package app.ui.listeners;

import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.cydarix.lite.randomvideo.livechatcall.Activity.EditProfile_RvcS_Activity;
import com.cydarix.lite.randomvideo.livechatcall.CommonClass.Preference;
import com.cydarix.lite.randomvideo.livechatcall.CommonClass.Utils_RvcS_;
import com.cydarix.lite.randomvideo.livechatcall.ResponseClass.Profile_RvcS_Update;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Answer of updateProfile and updateProfileWithImage: stores the returned profile and shows it. */
public final class UpdateProfileCallback implements Callback<Profile_RvcS_Update> {
    private final EditProfile_RvcS_Activity activity;

    public UpdateProfileCallback(EditProfile_RvcS_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<Profile_RvcS_Update> call, Response<Profile_RvcS_Update> response) {
        // Hidden before any branch so the loading indicator never stays up, even on the early
        // return below.
        Utils_RvcS_.hideLoading();
        Profile_RvcS_Update body = response.body();
        // Retrofit gives a null body for replies without a parsed success body; the HTTP status
        // message is toasted instead.
        if (body == null) {
            Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
            return;
        }
        Profile_RvcS_Update.Data1 data = body.getData();
        // The flag is compared as the text "true", and calling equals on the literal tolerates a
        // null flag.
        if ("true".equals(body.getFlag()) && data != null) {
            Preference.setName(data.getName());
            Preference.setBirthday(data.getBod());
            Preference.setProfileImage(data.getPImage());
            activity.nicknameInput.setText(data.getName());
            activity.birthDateText.setText(data.getBod());
            // The image address is the stored base URL joined directly with the returned path,
            // with no separator added.
            Glide.with(activity).load(Preference.getBaseUrl() + data.getPImage()).into(activity.iconView);
        }
        // Shown whether or not the flag was "true", so a rejected update still reports the
        // server's message.
        Toast.makeText(activity, body.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(Call<Profile_RvcS_Update> call, Throwable t) {
        Utils_RvcS_.hideLoading();
        Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
