/*
 * Shows a scrolling list of videos fetched from a remote service and manages their playback.
 * onCreate checks connectivity and starts an asynchronous fetch whose response goes to
 * VideoListCallback; onResume rebuilds the visibility calculator over the shared videoItems list
 * and, if items already exist, posts VideoListRunnable to the RecyclerView. The static accessors
 * let code outside the class read and replace this activity's private state: selected position,
 * player manager, calculator, position getter and item list. Playback is stopped on back press and
 * in onStop.
 */
package com.cydarix.lite.randomvideo.livechatcall.Activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.BackClickListener;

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

import com.volokh.danylo.video_player_manager.manager.SingleVideoPlayerManager;
import com.volokh.danylo.video_player_manager.manager.VideoPlayerManager;
import com.volokh.danylo.video_player_manager.meta.MetaData;
import com.volokh.danylo.visibility_utils.calculator.DefaultSingleItemCalculatorCallback;
import com.volokh.danylo.visibility_utils.calculator.ListItemsVisibilityCalculator;
import com.volokh.danylo.visibility_utils.calculator.SingleListViewItemActiveCalculator;
import com.volokh.danylo.visibility_utils.scroll_utils.RecyclerViewItemPositionGetter;

import java.util.ArrayList;

public final class Play_RvcS_VideoList extends AppCompatActivity {
    private static final String TAG = "Play_RvcS_VideoList";
    /**
     * Final and handed out by reference to the calculator built in onResume and through
     * getVideoItems, so every holder sees the same contents.
     */
    private final ArrayList<Base_RvcS_VideoItem> videoItems = new ArrayList<>();
    public ImageView backButton;
    /**
     * Overwritten in onResume from the launching intent, so it can become null.
     */
    private String callStatus = "false";
    private RecyclerViewItemPositionGetter itemsPositionGetter;
    /**
     * Created with the activity itself; the listener gets a reference to this instance, and the
     * manager's stopAnyPlayback is called from onBackPressed and onStop.
     */
    private VideoPlayerManager<MetaData> videoPlayerManager = new SingleVideoPlayerManager(new VideoTaskListener(this));
    public LinearLayoutManager layoutManager;
    public RecyclerView rv_pla_RvcS_yvideo;
    /**
     * Starts at 0 and changes only through setSelectedPosition.
     */
    private int selectedPosition = 0;
    /**
     * Stays null until the first onResume builds it.
     */
    private ListItemsVisibilityCalculator visibilityCalculator = null;

    public void fetchVideoList() {
        try {
            // The progress indicator is shown here and is not hidden anywhere in this method; a
            // failure while building the request is only printed.
            Utils_RvcS_.showProgress(this);
            // The call is enqueued, so this returns before any items arrive; VideoListCallback
            // receives the response along with this activity.
            Api_RvcS_Utils.createAltApi(Preference.getVideoBaseUrl()).getRandomCall(Preference.getEndpoint("getRandomCall"), getPackageName())
                    .enqueue(new VideoListCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendChannelRequest() {
        // The request is sent only when ConnectingActivity holds a non-empty channel id; otherwise
        // nothing happens.
        if (!ConnectingActivity.channelId.equals("")) {
            // Sends the current user id and channel id, with the response going to
            // ChannelCallback.
            Api_RvcS_Utils.createAltApi(Preference.getVideoBaseUrl()).requestVideoCall(Preference.getEndpoint("requestVideoCall"), Asset_RvcS_RvcS_VideoItem.userId, ConnectingActivity.channelId).enqueue(new ChannelCallback(this));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed, so playback is stopped even as the activity closes.
        this.videoPlayerManager.stopAnyPlayback();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_play_video__xrvl_list);
        this.rv_pla_RvcS_yvideo = (RecyclerView) findViewById(R.id.rv_playvideo);
        this.backButton = (ImageView) findViewById(R.id.imgBack);
        // Without a network the list is never requested and stays empty.
        if (Utils_RvcS_.isNetworkAvailable(this, true)) {
            fetchVideoList();
        }
        this.backButton.setOnClickListener(new BackClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new calculator is built on every resume over the same videoItems list.
        this.visibilityCalculator = new SingleListViewItemActiveCalculator(new DefaultSingleItemCalculatorCallback(), this.videoItems);
        // Right after onCreate the fetch is normally still pending, so nothing is posted; on later
        // resumes post defers VideoListRunnable until the RecyclerView's next layout pass.
        if (!this.videoItems.isEmpty()) {
            this.rv_pla_RvcS_yvideo.post(new VideoListRunnable(this));
        }
        if (getIntent() != null) {
            StringBuilder insert = new StringBuilder().insert(0, AsyncPlayer.xorDecode(""));
            My_LogUtils.logDebug(TAG, insert.append(getIntent().getStringExtra(My_AppPreference.decodeString(""))).toString());
            // The status extra is read with a decoded key; a missing extra leaves callStatus null,
            // which skips the channel request below.
            this.callStatus = getIntent().getStringExtra(AsyncPlayer.xorDecode(""));
            if (this.callStatus != null && this.callStatus.equals(My_AppPreference.decodeString(""))) {
                sendChannelRequest();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // On back navigation both onBackPressed and onStop run, so stopAnyPlayback can be called
        // twice.
        this.videoPlayerManager.stopAnyPlayback();
    }

    public static int getSelectedPosition(Play_RvcS_VideoList list) {
        return list.selectedPosition;
    }

    /**
     * Returns the value it stored so a caller can use it in the same expression.
     */
    public static int setSelectedPosition(Play_RvcS_VideoList list, int position) {
        list.selectedPosition = position;
        return position;
    }

    public static VideoPlayerManager<MetaData> getVideoPlayerManager(Play_RvcS_VideoList list) {
        return list.videoPlayerManager;
    }

    public static ListItemsVisibilityCalculator getVisibilityCalculator(Play_RvcS_VideoList list) {
        return list.visibilityCalculator;
    }

    public static ListItemsVisibilityCalculator setVisibilityCalculator(Play_RvcS_VideoList list, ListItemsVisibilityCalculator calculator) {
        list.visibilityCalculator = calculator;
        return calculator;
    }

    public static RecyclerViewItemPositionGetter getItemsPositionGetter(Play_RvcS_VideoList list) {
        return list.itemsPositionGetter;
    }

    public static RecyclerViewItemPositionGetter setItemsPositionGetter(Play_RvcS_VideoList list, RecyclerViewItemPositionGetter itemsPositionGetter) {
        list.itemsPositionGetter = itemsPositionGetter;
        return itemsPositionGetter;
    }

    public static ArrayList<Base_RvcS_VideoItem> getVideoItems(Play_RvcS_VideoList list) {
        return list.videoItems;
    }
}
