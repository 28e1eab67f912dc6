/*
 * Shows the activity_xrvldemo layout and nothing more; the activity has no state and no handlers.
 */
package com.cydarix.lite.randomvideo.livechatcall.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.cydarix.lite.randomvideo.livechatcall.R;

public final class Demo_RvcS_Activity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_xrvldemo);
    }
}
