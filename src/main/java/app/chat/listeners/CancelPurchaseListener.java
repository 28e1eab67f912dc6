/*
 * Cancel button of purchase_dialog_RvcS__F. It only closes the dialog and leaves the chat screen
 * as it was.
 */
package app.chat.listeners;

import android.view.View;

import com.cydarix.lite.randomvideo.livechatcall.modulemeeting.ui.ChatSingleActivity;

public final class CancelPurchaseListener implements View.OnClickListener {
    private final ChatSingleActivity activity;

    public CancelPurchaseListener(ChatSingleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.purchase_dialog_RvcS__F.dismiss();
    }
}
