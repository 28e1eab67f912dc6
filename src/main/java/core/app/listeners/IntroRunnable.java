/*
 * Rotates intro texts every 3 seconds for the home or the connecting screen, whichever constructor
 * set, by updating the text and reposting itself. The home loop stops once introEnabled is false;
 * both loops stop when their handler's callbacks are removed.
 */
package core.app.listeners;

import com.cydarix.lite.randomvideo.livechatcall.Activity.ConnectingActivity;
import com.cydarix.lite.randomvideo.livechatcall.Activity.Home_RvcS_Screen;

public final class IntroRunnable implements Runnable {
    private Home_RvcS_Screen home;
    private ConnectingActivity connecting;

    public IntroRunnable(Home_RvcS_Screen home) {
        this.home = home;
    }

    public IntroRunnable(ConnectingActivity connecting) {
        this.connecting = connecting;
    }

    @Override
    public void run() {
        if (home != null) {
            if (!home.introEnabled) return;
            // With three texts, counter 2 wraps to 0; an empty list would divide by zero.
            home.counter = (home.counter + 1) % home.introTexts.size();
            Home_RvcS_Screen.getIntroText(home).setText(home.introTexts.get(home.counter));
            home.introHandler.postDelayed(this, 3000L);
        } else {
            int index = ConnectingActivity.getAndIncrementAttemptCount(connecting) % connecting.introTexts.size();
            ConnectingActivity.getIntroText(connecting).setText(connecting.introTexts.get(index));
            ConnectingActivity.getHandler(connecting).postDelayed(this, 3000L);
        }
    }
}
