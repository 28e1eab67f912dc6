// Stand-in for the list-video player library (video player manager): an item that plays its video.
package g.f.a.a.h;

import g.f.a.a.i.b;
import g.f.a.a.ui.VideoPlayerView;

public interface c_2 {
    void playNewVideo(b metaData, VideoPlayerView player, d_2<b> manager);

    void stopPlayback(d_2 manager);
}
