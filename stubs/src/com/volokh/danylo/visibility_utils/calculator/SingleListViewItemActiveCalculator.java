// Stand-in for the list-video player library (list visibility utils): keeps the most visible item of a list active.
package com.volokh.danylo.visibility_utils.calculator;

import android.view.View;

import com.volokh.danylo.visibility_utils.items.ListItem;
import com.volokh.danylo.visibility_utils.scroll_utils.RecyclerViewItemPositionGetter;

import java.util.List;

public final class SingleListViewItemActiveCalculator implements ListItemsVisibilityCalculator {
    private final DefaultSingleItemCalculatorCallback callback;
    private final List<? extends ListItem> items;
    private int activePosition = -1;
    private View activeView;

    public SingleListViewItemActiveCalculator(DefaultSingleItemCalculatorCallback callback, List<? extends ListItem> items) {
        this.callback = callback;
        this.items = items;
    }

    @Override
    public void onScrollStateIdle(RecyclerViewItemPositionGetter itemsPositionGetter, int firstVisible, int lastVisible) {
        int best = -1;
        int bestPercents = 0;
        View bestView = null;
        for (int position = Math.max(firstVisible, 0); position <= lastVisible && position < items.size(); position++) {
            View view = itemsPositionGetter.viewAt(position);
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
            callback.deactivateCurrentItem(items.get(activePosition), activeView, activePosition);
        }
        activePosition = best;
        activeView = bestView;
        callback.activateNewCurrentItem(items.get(best), bestView, best);
    }
}
