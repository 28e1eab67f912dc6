/*
 * Buy action of Home's purchase dialog. The dialog closes before the coin screen opens, and Home
 * stays underneath it.
 */
package core.app.listeners;

import android.content.Intent;
import android.view.View;

import com.cydarix.lite.randomvideo.livechatcall.Activity.Coin_RvcS_Activity;
import com.cydarix.lite.randomvideo.livechatcall.Activity.Home_RvcS_Screen;

public final class ChaseBuyClickListener implements View.OnClickListener {
    private final Home_RvcS_Screen home;

    public ChaseBuyClickListener(Home_RvcS_Screen home) {
        this.home = home;
    }

    @Override
    public void onClick(View view) {
        home.pur_RvcS_chase_dialog.dismiss();
        home.startActivity(new Intent(home, Coin_RvcS_Activity.class));
    }
}
