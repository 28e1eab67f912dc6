/*
 * Buy button of purchase_dialog_RvcS__MF. It closes that dialog, opens the coin screen and then
 * closes the chat screen, so finishing the purchase does not lead back into this chat.
 */
package app.chat.listeners;

import android.content.Intent;
import android.view.View;

import com.cydarix.lite.randomvideo.livechatcall.Activity.Coin_RvcS_Activity;
import com.cydarix.lite.randomvideo.livechatcall.modulemeeting.ui.ChatSingleActivity;

public final class BuyRechargeListener implements View.OnClickListener {
    private final ChatSingleActivity activity;

    public BuyRechargeListener(ChatSingleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.purchase_dialog_RvcS__MF.dismiss();
        activity.startActivity(new Intent(activity, Coin_RvcS_Activity.class));
        activity.closeActivity();
    }
}
