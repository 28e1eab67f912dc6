/*
 * Retrofit callback for a report request sent from the call fragment. A reply with a body shows
 * its like message as a toast on the fragment's chat activity. A reply without a body does
 * nothing, and a failure is only logged under the fragment's log tag.
 */
package chat.actions.listeners;

import android.widget.Toast;

import com.cydarix.lite.randomvideo.livechatcall.Fit.UTILS.My_LogUtils;
import com.cydarix.lite.randomvideo.livechatcall.Model.ReportResponse;
import com.cydarix.lite.randomvideo.livechatcall.modulemeeting.ui.ChatSingleFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ReportCallback implements Callback<ReportResponse> {
    private final ChatSingleFragment fragment;

    public ReportCallback(ChatSingleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<ReportResponse> call, Response<ReportResponse> response) {
        // Retrofit's body() returns the same stored object on each call, so this null check also
        // covers the second read below.
        if (response.body() != null) {
            Toast.makeText(ChatSingleFragment.getChatActivity(fragment), response.body().getLikeMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<ReportResponse> call, Throwable t) {
        My_LogUtils.logDebug(ChatSingleFragment.getLogTag(), t.getMessage());
    }
}
