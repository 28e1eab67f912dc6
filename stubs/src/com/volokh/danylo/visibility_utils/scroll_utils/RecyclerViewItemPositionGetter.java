// Stand-in for the list-video player library (list visibility utils): finds the view of a list position.
package com.volokh.danylo.visibility_utils.scroll_utils;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class RecyclerViewItemPositionGetter {
    private final LinearLayoutManager layoutManager;

    public RecyclerViewItemPositionGetter(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public View viewAt(int position) {
        return layoutManager.findViewByPosition(position);
    }
}
