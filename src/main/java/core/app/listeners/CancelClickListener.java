/*
 * Cancel action of the connecting screen's dialog: the dialog is closed first, then the whole
 * connecting screen ends.
 */
package core.app.listeners;

import android.view.View;

import com.cydarix.lite.randomvideo.livechatcall.Activity.ConnectingActivity;

public final class CancelClickListener implements View.OnClickListener {
    private final ConnectingActivity activity;

    public CancelClickListener(ConnectingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ConnectingActivity.getDialog(activity).dismiss();
        activity.finish();
    }
}
