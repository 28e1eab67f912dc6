/*
 * Screen that shows the VIP call layout and, on Continue, opens login when the stored user id is
 * empty and home otherwise, then closes itself.
 */
package com.cydarix.lite.randomvideo.livechatcall.Fit.ACTIVITY;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.cydarix.lite.randomvideo.livechatcall.Activity.Home_RvcS_Screen;
import com.cydarix.lite.randomvideo.livechatcall.Activity.Login_RvcS_Screen;
import com.cydarix.lite.randomvideo.livechatcall.CommonClass.Preference;
import com.cydarix.lite.randomvideo.livechatcall.R;

// The VIP call offer of the call choice: Continue leads into the app, to login or, with a user signed in, home
public final class My_VIPCallActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lay_activity_vip_call);
        findViewById(R.id.id_img_continue_enable).setOnClickListener(view -> {
            // An empty id from Preference means nobody is signed in; any other value goes straight
            // to home.
            Intent intent = new Intent(this, Preference.getUserId().equals("") ? Login_RvcS_Screen.class : Home_RvcS_Screen.class);
            intent.putExtra("", "");
            startActivity(intent);
            // finish removes this screen from the back stack, so Back from login or home does not
            // return here.
            finish();
        });
    }
}
