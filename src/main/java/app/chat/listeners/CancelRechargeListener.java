/*
 * Cancel button of purchase_dialog_RvcS__MF. It closes the dialog and also the chat screen, so
 * declining here ends the chat.
 */
package app.chat.listeners;

import android.view.View;

import com.cydarix.lite.randomvideo.livechatcall.modulemeeting.ui.ChatSingleActivity;

public final class CancelRechargeListener implements View.OnClickListener {
    private final ChatSingleActivity activity;

    public CancelRechargeListener(ChatSingleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.purchase_dialog_RvcS__MF.dismiss();
        activity.closeActivity();
    }
}
