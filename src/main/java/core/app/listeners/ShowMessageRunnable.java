/*
 * Shows a short toast with the given message on the home screen when run; wrapping it as a
 * Runnable lets it be posted to a thread with a Looper, which Toast needs.
 */
package core.app.listeners;

import android.widget.Toast;

import com.cydarix.lite.randomvideo.livechatcall.Activity.Home_RvcS_Screen;

public final class ShowMessageRunnable implements Runnable {
    private final Home_RvcS_Screen home;
    private final String message;

    public ShowMessageRunnable(Home_RvcS_Screen home, String message) {
        this.home = home;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(home, message, Toast.LENGTH_SHORT).show();
    }
}
