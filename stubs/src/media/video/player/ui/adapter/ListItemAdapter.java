// Stand-in for the list-video player library (list visibility utils): keeps the most visible item of a list active.
package media.video.player.ui.adapter;

import android.view.View;

import g.f.a.b.b.a;
import media.video.player.ui.state.DisposableSet;

import java.util.List;

public final class ListItemAdapter implements ItemAdapter {
    private final ItemBinder binder;
    private final List<? extends a> items;
    private int activePosition = -1;
    private View activeView;

    public ListItemAdapter(ItemBinder binder, List<? extends a> items) {
        this.binder = binder;
        this.items = items;
    }

    @Override
    public void onScrollStateIdle(DisposableSet positions, int firstVisible, int lastVisible) {
        int best = -1;
        int bestPercents = 0;
        View bestView = null;
        for (int position = Math.max(firstVisible, 0); position <= lastVisible && position < items.size(); position++) {
            View view = positions.viewAt(position);
            int percents = view == null ? 0 : items.get(position).getVisibilityPercents(view);
            if (percents > bestPercents) {
                best = position;
                bestPercents = percents;
                bestView = view;
            }
        }
        if (best < 0 || best == activePosition) {
            return;
        }
        if (activePosition >= 0 && activePosition < items.size()) {
            binder.deactivate(items.get(activePosition), activeView, activePosition);
        }
        activePosition = best;
        activeView = bestView;
        binder.activate(items.get(best), bestView, best);
    }
}
