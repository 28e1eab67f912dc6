/*
 * Handles the sendHelpMessage answer. An exact "true" flag clears the input and reloads the list
 * through reloadHelpList. Anything else shows a toast with the server's message, or with the HTTP
 * status message when there is no body.
 */
package app.ui.listeners;

import android.widget.Toast;

import com.cydarix.lite.randomvideo.livechatcall.Activity.Chat_RvcS_Activity;
import com.cydarix.lite.randomvideo.livechatcall.CommonClass.Utils_RvcS_;
import com.cydarix.lite.randomvideo.livechatcall.ResponseClass.HelpRe_RvcS_sponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Answer of sendHelpMessage: clears the input and reloads the list. */
public final class HelpSendCallback implements Callback<HelpRe_RvcS_sponse> {
    private final Chat_RvcS_Activity activity;

    public HelpSendCallback(Chat_RvcS_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<HelpRe_RvcS_sponse> call, Response<HelpRe_RvcS_sponse> response) {
        Utils_RvcS_.hideLoading();
        if (response.body() != null && "true".equals(response.body().getFlag())) {
            // The input is emptied before the reload, so the sent text is not left in the field.
            Chat_RvcS_Activity.getHelpInput(activity).setText("");
            Chat_RvcS_Activity.reloadHelpList(activity, "");
        } else {
            Toast.makeText(activity, response.body() != null ? response.body().getMessage() : response.message(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<HelpRe_RvcS_sponse> call, Throwable t) {
        // A network failure also ends loading, then shows the exception's message.
        Utils_RvcS_.hideLoading();
        Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
