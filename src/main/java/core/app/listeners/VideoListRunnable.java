/*
 * Feeds the visibility calculator the position getter and the layout manager's first and last
 * visible positions; the same object is posted once and registered as a scroll listener.
 */
package core.app.listeners;

import androidx.recyclerview.widget.RecyclerView;

import com.cydarix.lite.randomvideo.livechatcall.Activity.Play_RvcS_VideoList;

/** Activates the list item most in view, once the list is laid out and after each scroll. */
public final class VideoListRunnable extends RecyclerView.OnScrollListener implements Runnable {
    private final Play_RvcS_VideoList activity;

    public VideoListRunnable(Play_RvcS_VideoList activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Skipped while there are no items or no position getter, so an early post or scroll does
        // nothing.
        if (Play_RvcS_VideoList.getVideoItems(activity).isEmpty() || Play_RvcS_VideoList.getItemsPositionGetter(activity) == null) {
            return;
        }
        Play_RvcS_VideoList.getVisibilityCalculator(activity).onScrollStateIdle(Play_RvcS_VideoList.getItemsPositionGetter(activity),
                activity.layoutManager.findFirstVisibleItemPosition(), activity.layoutManager.findLastVisibleItemPosition());
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        run();
    }
}
