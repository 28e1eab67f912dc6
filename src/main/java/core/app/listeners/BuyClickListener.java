/*
 * Buy action of the connecting screen's dialog. The dialog is closed before the coin screen
 * starts, and the connecting screen is kept, so Back from the coins returns to it.
 */
package core.app.listeners;

import android.content.Intent;
import android.view.View;

import com.cydarix.lite.randomvideo.livechatcall.Activity.Coin_RvcS_Activity;
import com.cydarix.lite.randomvideo.livechatcall.Activity.ConnectingActivity;

public final class BuyClickListener implements View.OnClickListener {
    private final ConnectingActivity activity;

    public BuyClickListener(ConnectingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ConnectingActivity.getDialog(activity).dismiss();
        activity.startActivity(new Intent(activity, Coin_RvcS_Activity.class));
    }
}
