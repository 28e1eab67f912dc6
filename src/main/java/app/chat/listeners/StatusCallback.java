/*
 * Retrofit callback for a call-start request. When the answer's flag does not read as true, it
 * opens the coin purchase dialog. Network failures are only logged under the chat fragment's tag.
 */
package app.chat.listeners;

import com.cydarix.lite.randomvideo.livechatcall.Fit.UTILS.My_LogUtils;
import com.cydarix.lite.randomvideo.livechatcall.ResponseClass.StartV_RvcS_ideoCall;
import com.cydarix.lite.randomvideo.livechatcall.modulemeeting.ui.ChatSingleActivity;
import com.cydarix.lite.randomvideo.livechatcall.modulemeeting.ui.ChatSingleFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** A startVideoCall answer that did not start the call (too few coins) brings up the buy dialog. */
public final class StatusCallback implements Callback<StartV_RvcS_ideoCall> {
    private final ChatSingleActivity activity;

    public StatusCallback(ChatSingleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<StartV_RvcS_ideoCall> call, Response<StartV_RvcS_ideoCall> response) {
        // Boolean.parseBoolean treats a null flag, or any text other than "true" in any letter
        // case, as false. So "false" or a missing flag shows the dialog, while a null body shows
        // nothing. Example: flag "TRUE" counts as started and opens no dialog.
        if (response.body() != null && !Boolean.parseBoolean(response.body().getFlag())) {
            activity.showCoinPurchaseDialog(activity);
        }
    }

    @Override
    public void onFailure(Call<StartV_RvcS_ideoCall> call, Throwable t) {
        My_LogUtils.logDebug(ChatSingleFragment.getLogTag(), t.getMessage());
    }
}
