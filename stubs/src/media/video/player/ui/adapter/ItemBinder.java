// Stand-in for the list-video player library (list visibility utils): activates and deactivates list items.
package media.video.player.ui.adapter;

import android.view.View;

import g.f.a.b.b.a;

public class ItemBinder {
    public void activate(a item, View view, int position) {
        item.setActive(view, position);
    }

    public void deactivate(a item, View view, int position) {
        item.deactivate(view, position);
    }
}
