/*
 * Robolectric tests of the video list screen and AsyncPlayer, run against StubBackend. setUp
 * points the app's base URLs and its getRandomCall and requestVideoCall endpoints at the backend's
 * HTTP address. It also makes every ShadowMediaPlayer source a 60-second clip and records each
 * MediaPlayer as it is created. The helpers find a player by its data source and read its shadow
 * state, and the tests use waitFor to pump the main looper until loading, playback or backend
 * requests have happened.
 */
package com.cydarix.lite.randomvideo.livechatcall;

import static com.cydarix.lite.randomvideo.livechatcall.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.cydarix.lite.randomvideo.livechatcall.Activity.ConnectingActivity;
import com.cydarix.lite.randomvideo.livechatcall.Activity.Play_RvcS_VideoList;
import com.cydarix.lite.randomvideo.livechatcall.CommonClass.Preference;
import com.cydarix.lite.randomvideo.livechatcall.Fit.UTILS.My_AppPreference;
import com.cydarix.lite.randomvideo.livechatcall.holders.VideoView_RvcS_Holder;
import com.cydarix.lite.randomvideo.livechatcall.items.Base_RvcS_VideoItem;
import com.cydarix.lite.randomvideo.livechatcall.items.Item_RvcS_Factory;
import com.cydarix.lite.randomvideo.livechatcall.modulemeeting.AsyncPlayer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.volokh.danylo.video_player_manager.manager.SingleVideoPlayerManager;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.util.DataSource;

import stubbackend.StubBackend;

@RunWith(RobolectricTestRunner.class)
public class VideoListTest {
    /**
     * The create listener from setUp adds to this list in creation order; a copy-on-write list can
     * grow while playerOf iterates it, whichever thread creates the player.
     */
    private final List<MediaPlayer> players = new CopyOnWriteArrayList<>();
    private StubBackend backend;

    @Before
    public void setUp() {
        // start() builds the backend once per JVM and then returns the same instance, so requests
        // recorded by earlier tests stay visible through backend.requests.
        backend = StubBackend.start();
        My_AppPreference.getInstance().init(RuntimeEnvironment.getApplication());
        String http = backend.httpUrl + "/";
        Preference.setBaseUrl(http);
        Preference.setVideoBaseUrl(http);
        Preference.setEndpoint("getRandomCall", http + "api/getRandomCall");
        Preference.setEndpoint("requestVideoCall", http + "api/requestVideoCall");
        // MediaInfo(60_000, 0) gives every source a 60 000 ms duration and no preparation delay,
        // so a prepared player can start at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(60_000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    /**
     * Returns the first recorded player whose shadow data source equals the URL's DataSource, or
     * null when none has been created for it.
     */
    private MediaPlayer playerOf(String url) {
        for (MediaPlayer player : players) {
            if (DataSource.toDataSource(url).equals(shadowOf(player).getDataSource())) return player;
        }
        return null;
    }

    private boolean started(String url) {
        MediaPlayer player = playerOf(url);
        return player != null && shadowOf(player).getState() == State.STARTED;
    }

    private State stateOf(String url) {
        return shadowOf(playerOf(url)).getState();
    }

    @Test
    public void cuteVideosPlayMostVisibleItemAndStopOnBack() {
        ActivityController<Play_RvcS_VideoList> controller = Robolectric.buildActivity(Play_RvcS_VideoList.class).setup();
        Play_RvcS_VideoList activity = controller.get();
        RecyclerView list = activity.rv_pla_RvcS_yvideo;
        // The list is filled from the backend's getRandomCall answer, which holds its three sample
        // videos, so wait for the adapter and at least two laid-out rows.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() > 1);
        assertEquals(3, list.getAdapter().getItemCount());
        String first = backend.httpUrl + "/files/video1.mp4";
        String second = backend.httpUrl + "/files/video2.mp4";
        waitFor(() -> started(first));
        // Only the most visible row plays; the second row has not created a player yet.
        assertEquals(null, playerOf(second));

        // Scrolling by two thirds of a row leaves one third of the first row on screen, so the
        // second row becomes the most visible and takes over playback.
        list.scrollBy(0, list.getChildAt(0).getHeight() * 2 / 3);
        waitFor(() -> started(second));
        // END is the shadow state after release(), so the first row's player was released, not
        // only paused.
        assertEquals(State.END, stateOf(first));
        assertEquals(1, Play_RvcS_VideoList.getSelectedPosition(activity));

        VideoView_RvcS_Holder holder = (VideoView_RvcS_Holder) list.findViewHolderForAdapterPosition(1);
        int height = holder.player_RvcS_.getLayoutParams().height;
        holder.player_RvcS_.performClick();
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, holder.player_RvcS_.getLayoutParams().height);
        holder.player_RvcS_.performClick();
        assertEquals(height, holder.player_RvcS_.getLayoutParams().height);

        // Back must release the playing player and finish, and a plain browse must not have sent a
        // requestVideoCall for cute-channel.
        activity.findViewById(R.id.imgBack).performClick();
        assertEquals(State.END, stateOf(second));
        assertTrue(activity.isFinishing());
        assertTrue(backend.requests("requestVideoCall").stream().noneMatch(r -> "cute-channel".equals(r.get("channel"))));
    }

    @Test
    public void openedForCallSendsChannelRequest() {
        // A static field that the activity reads; it is cleared at the end so later tests do not
        // see it.
        ConnectingActivity.channelId = "cute-channel";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Play_RvcS_VideoList.class)
                .putExtra(AsyncPlayer.xorDecode(""), My_AppPreference.decodeString(""));
        Robolectric.buildActivity(Play_RvcS_VideoList.class, intent).setup();
        // The request goes out asynchronously, so poll until the backend has recorded one that
        // carries this channel.
        waitFor(() -> backend.requests("requestVideoCall").stream().anyMatch(r -> "cute-channel".equals(r.get("channel"))));
        ConnectingActivity.channelId = "";
    }

    @Test
    public void visibilityPercentsFollowTheVisiblePart() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Base_RvcS_VideoItem item = Item_RvcS_Factory.createVideoItem("t", "0", null, null, null, "u", null, null,
                new SingleVideoPlayerManager(meta -> { }), "{}");
        FrameLayout parent = new FrameLayout(context);
        View view = item.createItemView(parent, 200, 0);
        parent.addView(view);
        // Expected values are the visible part of a 200 px item: top 0 in a 100 px parent shows
        // 100 px (50), top -150 shows 50 px (25), and top 50 in a 300 px parent shows all 200 px
        // (100).
        assertEquals(50, layOut(parent, view, 100, 0, item));
        assertEquals(25, layOut(parent, view, 100, -150, item));
        assertEquals(100, layOut(parent, view, 300, 50, item));
    }

    private static int layOut(FrameLayout parent, View view, int parentHeight, int top, Base_RvcS_VideoItem item) {
        ((FrameLayout.LayoutParams) view.getLayoutParams()).topMargin = top;
        view.requestLayout();
        parent.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(parentHeight, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 100, parentHeight);
        return item.getVisibilityPercents(view);
    }

    private static Context powerContext() {
        // the wake lock's service name is a hidden string ("" here): this caller's context maps it to the power service
        return new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public Object getSystemService(String name) {
                return super.getSystemService(name.isEmpty() ? Context.POWER_SERVICE : name);
            }
        };
    }

    @Test
    public void asyncPlayerPlaysReplacesAndStops() {
        AsyncPlayer player = new AsyncPlayer("sound");
        // With the wrapped context, init can obtain the power service, so the wake lock checked at
        // the end exists.
        Context context = powerContext();
        player.init(context);
        assertThrows(RuntimeException.class, () -> player.init(context));
        player.play(context, Uri.parse("file:///ring1.mp3"), true, AudioManager.STREAM_RING);
        waitFor(() -> started("file:///ring1.mp3") && AsyncPlayer.getPendingRequests(player).isEmpty());
        assertTrue(playerOf("file:///ring1.mp3").isLooping());
        player.play(context, Uri.parse("file:///ring2.mp3"), false, AudioManager.STREAM_RING);
        waitFor(() -> started("file:///ring2.mp3"));
        // Playing a second URI replaces the first, whose player reaches END once ring2 has
        // started.
        waitFor(() -> stateOf("file:///ring1.mp3") == State.END);
        player.stop();
        // stop must release the player, clear the field that held it and let the wake lock go.
        waitFor(() -> stateOf("file:///ring2.mp3") == State.END && AsyncPlayer.getMediaPlayer(player) == null);
        waitFor(() -> !ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    @Test
    public void asyncPlayerRunsItsQueueInOrder() {
        AsyncPlayer player = new AsyncPlayer(null);
        Context context = RuntimeEnvironment.getApplication();
        // All three requests are queued while the test holds the pending-request list's monitor;
        // they must still run as play a, stop, play b, ending with b started and a released.
        synchronized (AsyncPlayer.getPendingRequests(player)) {
            player.play(context, Uri.parse("file:///a.mp3"), false, AudioManager.STREAM_MUSIC);
            player.stop();
            player.play(context, Uri.parse("file:///b.mp3"), false, AudioManager.STREAM_MUSIC);
        }
        waitFor(() -> started("file:///b.mp3") && AsyncPlayer.getPendingRequests(player).isEmpty());
        assertEquals(State.END, stateOf("file:///a.mp3"));
        // The player for a is the first one created, so the play request for a was not skipped.
        assertEquals(playerOf("file:///a.mp3"), players.get(0));
    }
}
