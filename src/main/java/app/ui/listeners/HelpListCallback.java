/*
 * Retrofit callback for getHelpList that rebuilds the chat screen's help list and scrolls to its
 * end. Each item becomes a map holding its status and message under the activity's two key
 * constants. Each answer replaces the list field and wraps the list in a new adapter.
 */
package app.ui.listeners;

import com.cydarix.lite.randomvideo.livechatcall.Activity.Chat_RvcS_Activity;
import com.cydarix.lite.randomvideo.livechatcall.Adapter.HelpListRecycler_RvcS_ViewAdapter;
import com.cydarix.lite.randomvideo.livechatcall.CommonClass.Utils_RvcS_;
import com.cydarix.lite.randomvideo.livechatcall.Model.Array_RvcS_HelpH;
import com.cydarix.lite.randomvideo.livechatcall.ResponseClass.HelpListR_RvcS_esponse;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Answer of getHelpList: shows the user's help messages. */
public final class HelpListCallback implements Callback<HelpListR_RvcS_esponse> {
    private final Chat_RvcS_Activity activity;

    public HelpListCallback(Chat_RvcS_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<HelpListR_RvcS_esponse> call, Response<HelpListR_RvcS_esponse> response) {
        // Runs first so loading ends for every answer. A null body or null data leaves the old
        // list on screen.
        Utils_RvcS_.hideLoading();
        if (response.body() == null || response.body().getData() == null) {
            return;
        }
        // A fresh ArrayList is assigned rather than the old one cleared, so the previous adapter
        // keeps its own list.
        activity.Help_hLi_RvcS_st = new ArrayList<>();
        for (Array_RvcS_HelpH item : response.body().getData()) {
            HashMap<String, String> row = new HashMap<>();
            row.put(Chat_RvcS_Activity.key_sta_RvcS_tus, item.getStatus());
            row.put(Chat_RvcS_Activity.key_m_RvcS_sg, item.getMsg());
            activity.Help_hLi_RvcS_st.add(row);
        }
        Chat_RvcS_Activity.getHelpList(activity).setAdapter(Chat_RvcS_Activity.setHelpAdapter(activity,
                new HelpListRecycler_RvcS_ViewAdapter(activity, activity.Help_hLi_RvcS_st)));
        // Scrolls to the last row, the one appended last. Example: with four messages that is
        // position 3.
        Chat_RvcS_Activity.getHelpList(activity).scrollToPosition(activity.Help_hLi_RvcS_st.size() - 1);
    }

    @Override
    public void onFailure(Call<HelpListR_RvcS_esponse> call, Throwable t) {
        Utils_RvcS_.hideLoading();
    }
}
