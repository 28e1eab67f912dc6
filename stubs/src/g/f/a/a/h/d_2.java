// Stand-in for the list-video player library (video player manager): plays one video at a time.
package g.f.a.a.h;

import g.f.a.a.i.b;
import g.f.a.a.ui.VideoPlayerView;

public interface d_2<T extends b> {
    void playNewVideo(T metaData, VideoPlayerView player, String url);

    void cancel();
}
