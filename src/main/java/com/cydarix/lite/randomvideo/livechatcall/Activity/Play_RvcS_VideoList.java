package com.cydarix.lite.randomvideo.livechatcall.Activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import core.app.listeners.BackClickListener;
import core.app.listeners.ChannelCallback;
import core.app.listeners.VideoListCallback;
import core.app.listeners.VideoListRunnable;
import core.app.listeners.VideoTaskListener;

import com.cydarix.lite.randomvideo.livechatcall.Api.Api_RvcS_Utils;
import com.cydarix.lite.randomvideo.livechatcall.CommonClass.Preference;
import com.cydarix.lite.randomvideo.livechatcall.CommonClass.Utils_RvcS_;
import com.cydarix.lite.randomvideo.livechatcall.Fit.UTILS.My_AppPreference;
import com.cydarix.lite.randomvideo.livechatcall.Fit.UTILS.My_LogUtils;
import com.cydarix.lite.randomvideo.livechatcall.R;
import com.cydarix.lite.randomvideo.livechatcall.items.Asset_RvcS_RvcS_VideoItem;
import com.cydarix.lite.randomvideo.livechatcall.items.Base_RvcS_VideoItem;
import com.cydarix.lite.randomvideo.livechatcall.modulemeeting.AsyncPlayer;

import g.f.a.a.h.d_2;
import g.f.a.a.i.b;
import media.video.player.core.task.ListenerTask;
import media.video.player.ui.adapter.ItemAdapter;
import media.video.player.ui.adapter.ItemBinder;
import media.video.player.ui.adapter.ListItemAdapter;
import media.video.player.ui.state.DisposableSet;

import java.util.ArrayList;

public final class Play_RvcS_VideoList extends AppCompatActivity {
    private static final String TAG = "Play_RvcS_VideoList";
    private final ArrayList<Base_RvcS_VideoItem> videoItems = new ArrayList();
    public ImageView backButton;
    private String callStatus = "false";
    private DisposableSet compositeDisposable;
    private d_2<b> apiCall = new ListenerTask(new VideoTaskListener(this));
    public LinearLayoutManager layoutManager;
    public RecyclerView rv_pla_RvcS_yvideo;
    private int selectedPosition = 0;
    private ItemAdapter videoAdapter = null;

    public void fetchVideoList() {
        try {
            Utils_RvcS_.showProgress(this);
            Api_RvcS_Utils.createAltApi(Preference.getVideoBaseUrl()).getRandomCall(Preference.getEndpoint("getRandomCall"), getPackageName())
                    .enqueue(new VideoListCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendChannelRequest() {
        if (!ConnectingActivity.channelId.equals("")) {
            Api_RvcS_Utils.createAltApi(Preference.getVideoBaseUrl()).requestVideoCall(Preference.getEndpoint("requestVideoCall"), Asset_RvcS_RvcS_VideoItem.userId, ConnectingActivity.channelId).enqueue(new ChannelCallback(this));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.apiCall.cancel();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_play_video__xrvl_list);
        this.rv_pla_RvcS_yvideo = (RecyclerView) findViewById(R.id.rv_playvideo);
        this.backButton = (ImageView) findViewById(R.id.imgBack);
        if (Utils_RvcS_.isNetworkAvailable(this, true)) {
            fetchVideoList();
        }
        this.backButton.setOnClickListener(new BackClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        ItemAdapter adapter = new ListItemAdapter(new ItemBinder(), this.videoItems);
        this.videoAdapter = adapter;
        if (!this.videoItems.isEmpty()) {
            this.rv_pla_RvcS_yvideo.post(new VideoListRunnable(this));
        }
        if (getIntent() != null) {
            StringBuilder insert = new StringBuilder().insert(0, AsyncPlayer.xorDecode(""));
            My_LogUtils.logDebug(TAG, insert.append(getIntent().getStringExtra(My_AppPreference.decodeString((Object) ""))).toString());
            this.callStatus = getIntent().getStringExtra(AsyncPlayer.xorDecode(""));
            if (this.callStatus != null && this.callStatus.equals(My_AppPreference.decodeString((Object) ""))) {
                sendChannelRequest();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        this.apiCall.cancel();
    }

    public static int getSelectedPosition(Play_RvcS_VideoList list) {
        return list.selectedPosition;
    }

    public static int setSelectedPosition(Play_RvcS_VideoList list, int position) {
        list.selectedPosition = position;
        return position;
    }

    public static d_2<b> getApiCall(Play_RvcS_VideoList list) {
        return list.apiCall;
    }

    public static ItemAdapter getVideoAdapter(Play_RvcS_VideoList list) {
        return list.videoAdapter;
    }

    public static ItemAdapter setVideoAdapter(Play_RvcS_VideoList list, ItemAdapter adapter) {
        list.videoAdapter = adapter;
        return adapter;
    }

    public static DisposableSet getCompositeDisposable(Play_RvcS_VideoList list) {
        return list.compositeDisposable;
    }

    public static DisposableSet setCompositeDisposable(Play_RvcS_VideoList list, DisposableSet disposableSet) {
        list.compositeDisposable = disposableSet;
        return disposableSet;
    }

    public static ArrayList getVideoItems(Play_RvcS_VideoList list) {
        return list.videoItems;
    }
}
