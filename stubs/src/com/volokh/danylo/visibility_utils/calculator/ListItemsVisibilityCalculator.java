// Stand-in for the list-video player library (list visibility utils): finds the most visible list item.
package com.volokh.danylo.visibility_utils.calculator;

import com.volokh.danylo.visibility_utils.scroll_utils.RecyclerViewItemPositionGetter;

public interface ListItemsVisibilityCalculator {
    void onScrollStateIdle(RecyclerViewItemPositionGetter itemsPositionGetter, int firstVisible, int lastVisible);
}
