/*
 * Click handler holding an Activity. Each click starts WebviewActivity with one string extra, key
 * and value both from PermissionUtil.decode, in the same way as the privacy listener.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cydarix.lite.randomvideo.livechatcall.Activity.WebviewActivity;
import com.cydarix.lite.randomvideo.livechatcall.modulemeeting.utils.PermissionUtil;

// Opens the terms page in WebviewActivity
public final class TermsClickListener implements View.OnClickListener {
    private final Activity activity;

    public TermsClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A fresh Intent is built per click, and the owning activity is not finished, so it stays
        // on the back stack.
        activity.startActivity(new Intent(activity, WebviewActivity.class).putExtra(PermissionUtil.decode(""), PermissionUtil.decode("")));
    }
}
