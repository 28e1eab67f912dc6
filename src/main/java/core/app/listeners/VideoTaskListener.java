package core.app.listeners;

import com.cydarix.lite.randomvideo.livechatcall.Activity.Play_RvcS_VideoList;

import g.f.a.a.i.a;
import g.f.a.a.i.b;
import media.video.player.core.task.ListenerTask;

public final class VideoTaskListener implements ListenerTask.Listener {
    private final Play_RvcS_VideoList activity;

    public VideoTaskListener(Play_RvcS_VideoList activity) {
        this.activity = activity;
    }

    @Override
    public void onPlayerItemChanged(b metaData) {
        Play_RvcS_VideoList.setSelectedPosition(activity, ((a) metaData).position);
    }
}
