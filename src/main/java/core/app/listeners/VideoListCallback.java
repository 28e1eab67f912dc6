/*
 * Each entry of the backend's list becomes a video item appended to the activity's item list; a
 * fresh layout manager and adapter are then installed and scroll tracking is wired up. The
 * position getter is set before VideoListRunnable is posted, since that runnable returns early
 * until a getter exists. Loading is hidden on success and failure alike.
 */
package core.app.listeners;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydarix.lite.randomvideo.livechatcall.Activity.Play_RvcS_VideoList;
import com.cydarix.lite.randomvideo.livechatcall.CommonClass.Utils_RvcS_;
import com.cydarix.lite.randomvideo.livechatcall.Model.ModelGetRendom_RvcS_Call;
import com.cydarix.lite.randomvideo.livechatcall.ResponseClass.GetRendo_RvcS_mCall;
import com.cydarix.lite.randomvideo.livechatcall.holders.VideoView_RvcS_Holder;
import com.cydarix.lite.randomvideo.livechatcall.items.Base_RvcS_VideoItem;
import com.cydarix.lite.randomvideo.livechatcall.items.Item_RvcS_Factory;
import com.google.gson.Gson;

import com.volokh.danylo.visibility_utils.scroll_utils.RecyclerViewItemPositionGetter;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Fills the video list from the backend's answer and shows it, each item as tall as the list is wide. */
public final class VideoListCallback implements Callback<GetRendo_RvcS_mCall> {
    private final Play_RvcS_VideoList activity;

    public VideoListCallback(Play_RvcS_VideoList activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<GetRendo_RvcS_mCall> call, Response<GetRendo_RvcS_mCall> response) {
        Utils_RvcS_.hideLoading();
        // Nothing is built for a closing activity or for an answer without data.
        if (response.body() == null || response.body().getData() == null || activity.isFinishing()) {
            return;
        }
        List<Base_RvcS_VideoItem> items = Play_RvcS_VideoList.getVideoItems(activity);
        // The whole entry goes to its item as JSON, alongside the fields passed separately.
        Gson gson = new Gson();
        for (ModelGetRendom_RvcS_Call entry : response.body().getData()) {
            try {
                items.add(Item_RvcS_Factory.createVideoItem(entry.getName(), entry.getLike(), entry.getLive(), null,
                        entry.getCountry(), entry.getVideoUrl(), null, activity, Play_RvcS_VideoList.getVideoPlayerManager(activity), gson.toJson(entry)));
            } catch (IOException e) {
                // An item that fails to build is logged and dropped, so the list can be shorter
                // than the response.
                e.printStackTrace();
            }
        }
        activity.layoutManager = new LinearLayoutManager(activity);
        activity.rv_pla_RvcS_yvideo.setLayoutManager(activity.layoutManager);
        activity.rv_pla_RvcS_yvideo.setAdapter(new RecyclerView.Adapter<VideoView_RvcS_Holder>() {
            @Override
            public int getItemViewType(int position) {
                // View type equals position, so each position gets its own holder and holders are
                // never recycled between items.
                return position;
            }

            @Override
            public VideoView_RvcS_Holder onCreateViewHolder(ViewGroup parent, int viewType) {
                // The view type is used as the index; the item sizes its view from the list's
                // width and keeps the holder as the view's tag.
                return (VideoView_RvcS_Holder) items.get(viewType).createItemView(parent, parent.getWidth(), viewType).getTag();
            }

            @Override
            public void onBindViewHolder(VideoView_RvcS_Holder holder, int position) {
                items.get(position).bindPlayer(position, holder, Play_RvcS_VideoList.getVideoPlayerManager(activity));
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        });
        Play_RvcS_VideoList.setItemsPositionGetter(activity, new RecyclerViewItemPositionGetter(activity.layoutManager));
        VideoListRunnable runnable = new VideoListRunnable(activity);
        activity.rv_pla_RvcS_yvideo.addOnScrollListener(runnable);
        // Posting runs the first visibility pass after layout, when visible positions are known;
        // the scroll listener repeats it on every scroll.
        activity.rv_pla_RvcS_yvideo.post(runnable);
    }

    @Override
    public void onFailure(Call<GetRendo_RvcS_mCall> call, Throwable t) {
        Utils_RvcS_.hideLoading();
    }
}
