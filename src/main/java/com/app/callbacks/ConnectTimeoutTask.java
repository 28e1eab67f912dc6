/*
 * A Runnable for the connecting screen. When run, it picks the next screen from the stored user
 * id, starts it, and finishes the connecting screen.
 */
package com.app.callbacks;

import android.content.Intent;

import com.cydarix.lite.randomvideo.livechatcall.Activity.Home_RvcS_Screen;
import com.cydarix.lite.randomvideo.livechatcall.Activity.Login_RvcS_Screen;
import com.cydarix.lite.randomvideo.livechatcall.CommonClass.Preference;
import com.cydarix.lite.randomvideo.livechatcall.Fit.ACTIVITY.My_ConnectingActivity;

// Fires when the connecting screen's wait is over: on to login, or home when a user is signed in
public final class ConnectTimeoutTask implements Runnable {
    private final My_ConnectingActivity activity;

    public ConnectTimeoutTask(My_ConnectingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // An empty stored id means nobody is signed in; Preference's default "" on a fresh install
        // leads to Login_RvcS_Screen.
        Intent intent = new Intent(activity, Preference.getUserId().equals("") ? Login_RvcS_Screen.class : Home_RvcS_Screen.class);
        intent.putExtra("", "");
        activity.startActivity(intent);
        // Finishing after startActivity removes the connecting screen, so back does not return to
        // it.
        activity.finish();
    }
}
