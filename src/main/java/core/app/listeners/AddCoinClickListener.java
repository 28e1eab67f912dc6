/*
 * Click handler in Home's dialog that closes the dialog and opens the coin screen on top of Home,
 * which stays in the back stack.
 */
package core.app.listeners;

import android.content.Intent;
import android.view.View;

import com.cydarix.lite.randomvideo.livechatcall.Activity.Coin_RvcS_Activity;
import com.cydarix.lite.randomvideo.livechatcall.Activity.Home_RvcS_Screen;

public final class AddCoinClickListener implements View.OnClickListener {
    private final Home_RvcS_Screen home;

    public AddCoinClickListener(Home_RvcS_Screen home) {
        this.home = home;
    }

    @Override
    public void onClick(View view) {
        home.di_RvcS_alog.dismiss();
        home.startActivity(new Intent(home, Coin_RvcS_Activity.class));
    }
}
