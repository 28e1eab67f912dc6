/*
 * Closes the purchase dialog and sets introEnabled back to true, which lets IntroRunnable's home
 * loop keep rotating texts on its next run.
 */
package core.app.listeners;

import android.view.View;

import com.cydarix.lite.randomvideo.livechatcall.Activity.Home_RvcS_Screen;

public final class PurchaseCancelClickListener implements View.OnClickListener {
    private final Home_RvcS_Screen home;

    public PurchaseCancelClickListener(Home_RvcS_Screen home) {
        this.home = home;
    }

    @Override
    public void onClick(View view) {
        home.purchase_dialog_RvcS__MF.dismiss();
        home.introEnabled = true;
    }
}
