/*
 * Clickable text span that opens a decoded address with ACTION_VIEW in whatever app the system
 * picks.
 */
package common.auth.listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;

import com.cydarix.lite.randomvideo.livechatcall.Model.ReportResponse;

public class TermsSpan extends ClickableSpan {
    private final Activity activity;

    public TermsSpan(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Any exception from parsing or starting, such as no app being able to handle the address,
        // is printed, and the tap then does nothing.
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ReportResponse.decodeText(""))));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
