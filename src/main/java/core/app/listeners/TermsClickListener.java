/*
 * Opens WebviewActivity from the home screen with one string extra whose key and value both come
 * from PermissionUtil.decode; PrivacyPolicyClickListener inherits this unchanged, so both send the
 * same intent.
 */
package core.app.listeners;

import android.content.Intent;
import android.view.View;

import com.cydarix.lite.randomvideo.livechatcall.Activity.Home_RvcS_Screen;
import com.cydarix.lite.randomvideo.livechatcall.Activity.WebviewActivity;
import com.cydarix.lite.randomvideo.livechatcall.modulemeeting.utils.PermissionUtil;

public class TermsClickListener implements View.OnClickListener {
    private final Home_RvcS_Screen home;

    public TermsClickListener(Home_RvcS_Screen home) {
        this.home = home;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(home, WebviewActivity.class);
        intent.putExtra(PermissionUtil.decode(""), PermissionUtil.decode(""));
        home.startActivity(intent);
    }
}
