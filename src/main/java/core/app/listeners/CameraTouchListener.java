/*
 * Touch handler on Home that opens the connecting screen, passing the user's profile image address
 * under a decoded key.
 */
package core.app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.cydarix.lite.randomvideo.livechatcall.Activity.ConnectingActivity;
import com.cydarix.lite.randomvideo.livechatcall.Activity.Home_RvcS_Screen;
import com.cydarix.lite.randomvideo.livechatcall.CommonClass.Preference;
import com.cydarix.lite.randomvideo.livechatcall.modulemeeting.bean.MediaType;

public final class CameraTouchListener implements View.OnTouchListener {
    private final Context context;
    private final Home_RvcS_Screen home;

    public CameraTouchListener(Context context, Home_RvcS_Screen home) {
        this.context = context;
        this.home = home;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Acts only when the finger lifts, so one tap opens one screen.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Intent intent = new Intent(context, ConnectingActivity.class);
            // The address is the stored base URL followed directly by the stored image path, with
            // no separator added.
            intent.putExtra(MediaType.decodeScrambled(""), Preference.getBaseUrl() + Preference.getProfileImage());
            home.startActivity(intent);
        }
        // Returning true for every event, ACTION_DOWN included, keeps the gesture's later events,
        // and with them ACTION_UP, coming to this listener.
        return true;
    }
}
