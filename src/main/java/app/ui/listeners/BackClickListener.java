/*
 * Forwards a click to the activity's onBackPressed, so the button behaves like the system back
 * key.
 */
package app.ui.listeners;

import android.app.Activity;
import android.view.View;

public final class BackClickListener implements View.OnClickListener {
    private final Activity activity;

    public BackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
