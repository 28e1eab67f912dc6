// Stand-in for the list-video player library: metadata of the active list item.
package com.volokh.danylo.video_player_manager.meta;

import android.view.View;

public final class CurrentItemMetaData implements MetaData {
    public final int positionOfCurrentItem;
    public final View view;

    public CurrentItemMetaData(int positionOfCurrentItem, View view) {
        this.positionOfCurrentItem = positionOfCurrentItem;
        this.view = view;
    }
}
