package core.app.listeners;

import android.view.View;

import com.cydarix.lite.randomvideo.livechatcall.Activity.Play_RvcS_VideoList;

public final class BackClickListener implements View.OnClickListener {
    private final Play_RvcS_VideoList activity;

    public BackClickListener(Play_RvcS_VideoList activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
