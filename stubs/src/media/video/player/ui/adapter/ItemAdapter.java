// Stand-in for the list-video player library (list visibility utils): finds the most visible list item.
package media.video.player.ui.adapter;

import media.video.player.ui.state.DisposableSet;

public interface ItemAdapter {
    void onScrollStateIdle(DisposableSet positions, int firstVisible, int lastVisible);
}
