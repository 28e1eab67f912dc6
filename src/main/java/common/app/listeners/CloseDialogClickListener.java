/*
 * Click handler for the close control of the call choice screen's start dialog. The dialog is
 * fetched through the activity's static accessor at click time rather than kept here.
 */
package common.app.listeners;

import android.view.View;

import com.cydarix.lite.randomvideo.livechatcall.Fit.ACTIVITY.My_SelectCallActivity;

// Closes the start dialog of the call choice
public final class CloseDialogClickListener implements View.OnClickListener {
    private final My_SelectCallActivity activity;

    public CloseDialogClickListener(My_SelectCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        My_SelectCallActivity.getStartDialog(activity).dismiss();
    }
}
