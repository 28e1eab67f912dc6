/*
 * Waiting screen that posts a ConnectTimeoutTask to the main thread to run 5 seconds after
 * creation. The task is cancelled if the user presses Back or the screen pauses, and onPause also
 * finishes the activity, so the task only runs while this screen stays in front.
 */
package com.cydarix.lite.randomvideo.livechatcall.Fit.ACTIVITY;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.app.callbacks.ConnectTimeoutTask;

import com.cydarix.lite.randomvideo.livechatcall.R;

public final class My_ConnectingActivity extends AppCompatActivity {
    private static String logTag = "ConnectingActivity";
    
    public static String channelId = "";
    public static int userId = 0;
    /**
     * Created in onCreate. onBackPressed and onPause call it without a null check, so they rely on
     * onCreate having run first.
     */
    private Handler connectHandler;

    private void startConnectTimer() {
        connectHandler = new Handler(Looper.getMainLooper());
        connectHandler.postDelayed(new ConnectTimeoutTask(this), 5000L);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Passing null removes every pending callback on this handler, the timeout task included.
        connectHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lay_activity_connecting);
        startConnectTimer();
    }

    @Override
    public void onPause() {
        super.onPause();
        finish();
        connectHandler.removeCallbacksAndMessages(null);
    }

    public static String getLogTag() {
        return logTag;
    }
}
