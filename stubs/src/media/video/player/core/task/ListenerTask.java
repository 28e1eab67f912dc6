// Stand-in for the list-video player library: the manager that keeps one video of a list playing.
package media.video.player.core.task;

import g.f.a.a.h.d_2;
import g.f.a.a.i.b;
import g.f.a.a.ui.VideoPlayerView;

public final class ListenerTask implements d_2<b> {
    public interface Listener {
        void onPlayerItemChanged(b metaData);
    }

    private final Listener listener;
    private VideoPlayerView current;

    public ListenerTask(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void playNewVideo(b metaData, VideoPlayerView player, String url) {
        cancel();
        current = player;
        player.play(url);
        listener.onPlayerItemChanged(metaData);
    }

    @Override
    public void cancel() {
        if (current != null) {
            current.stop();
            current = null;
        }
    }
}
