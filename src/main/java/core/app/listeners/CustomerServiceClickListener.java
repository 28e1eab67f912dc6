/*
 * Opens a message to customer service using ACTION_SENDTO and a decoded address.
 */
package core.app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.cydarix.lite.randomvideo.livechatcall.Activity.Home_RvcS_Screen;
import com.cydarix.lite.randomvideo.livechatcall.ResponseClass.Home_RvcS_GetData;

public final class CustomerServiceClickListener implements View.OnClickListener {
    private final Home_RvcS_Screen home;

    public CustomerServiceClickListener(Home_RvcS_Screen home) {
        this.home = home;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(Home_RvcS_GetData.decode("")));
        // The subject is a decoded prefix followed by the package name, so each message names the
        // app it came from.
        intent.putExtra(Intent.EXTRA_SUBJECT, Home_RvcS_GetData.decode("") + home.getPackageName());
        home.startActivity(intent);
    }
}
