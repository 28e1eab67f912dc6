/*
 * Starts the system image picker for the edit profile screen. The request code passed here and the
 * one the activity checks in its result handling must stay equal.
 */
package app.ui.listeners;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.cydarix.lite.randomvideo.livechatcall.Activity.EditProfile_RvcS_Activity;

/** Opens the gallery; the picked image comes back to EditProfile's onActivityResult (1234). */
public final class ProfileImageClickListener implements View.OnClickListener {
    private final EditProfile_RvcS_Activity activity;

    public ProfileImageClickListener(EditProfile_RvcS_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // ACTION_PICK on the external images content URI limits the choice to images in shared
        // media storage.
        activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1234);
    }
}
