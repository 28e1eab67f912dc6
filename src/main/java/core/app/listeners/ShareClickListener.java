/*
 * Opens the system share chooser with an ACTION_SEND intent whose text ends with the app's package
 * name; the type, text prefix and chooser title all come from Home_RvcS_GetData.decode.
 */
package core.app.listeners;

import android.content.Intent;
import android.view.View;

import com.cydarix.lite.randomvideo.livechatcall.Activity.Home_RvcS_Screen;
import com.cydarix.lite.randomvideo.livechatcall.ResponseClass.Home_RvcS_GetData;

public final class ShareClickListener implements View.OnClickListener {
    private final Home_RvcS_Screen home;

    public ShareClickListener(Home_RvcS_Screen home) {
        this.home = home;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(Home_RvcS_GetData.decode(""));
        intent.putExtra(Intent.EXTRA_TEXT, Home_RvcS_GetData.decode("") + home.getPackageName());
        // createChooser makes the system show its picker each time instead of reusing a default
        // share target.
        home.startActivity(Intent.createChooser(intent, Home_RvcS_GetData.decode("")));
    }
}
