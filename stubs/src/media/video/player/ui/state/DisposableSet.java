// Stand-in for the list-video player library (list visibility utils): finds the view of a list position.
package media.video.player.ui.state;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class DisposableSet {
    private final LinearLayoutManager layoutManager;

    public DisposableSet(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public View viewAt(int position) {
        return layoutManager.findViewByPosition(position);
    }
}
