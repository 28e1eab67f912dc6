/*
 * Start action on Home. With too few coins it shows the purchase dialog; otherwise it draws a
 * fresh random user id and begins the intro dialog and the user info request.
 */
package core.app.listeners;

import android.view.View;

import java.util.Random;

import com.cydarix.lite.randomvideo.livechatcall.Activity.Home_RvcS_Screen;
import com.cydarix.lite.randomvideo.livechatcall.CommonClass.Preference;

public final class ClickAnywhereListener implements View.OnClickListener {
    private final Home_RvcS_Screen home;

    public ClickAnywhereListener(Home_RvcS_Screen home) {
        this.home = home;
    }

    @Override
    public void onClick(View view) {
        // The call cost is stored as text and parsed here. For example, 40 coins against "50"
        // opens the purchase dialog, while 50 coins goes on.
        if (Preference.getCoins() < Integer.parseInt(Preference.getCallCost())) {
            home.showPurchaseDialog(home);
        } else {
            // nextInt(999999999) gives a value from 0 to 999999998. CallEventListener later
            // compares this id with the host.
            Home_RvcS_Screen.userId = new Random().nextInt(999999999);
            home.showIntroDialog(home);
            Home_RvcS_Screen.requestUserInfo(home, false);
        }
    }
}
