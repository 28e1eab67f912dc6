/*
 * Collects the typed nickname and the birth date and image path held by EditProfile_RvcS_Activity,
 * then hands them to one of the activity's two profile requests. The choice depends only on
 * whether an image path is present.
 */
package app.ui.listeners;

import android.view.View;

import com.cydarix.lite.randomvideo.livechatcall.Activity.EditProfile_RvcS_Activity;

/** Saves the profile: with the picked photo when there is one (updateProfileWithImage), else updateProfile. */
public final class SaveProfileClickListener implements View.OnClickListener {
    private final EditProfile_RvcS_Activity activity;

    public SaveProfileClickListener(EditProfile_RvcS_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String nickname = activity.nicknameInput.getText().toString();
        String birthDate = EditProfile_RvcS_Activity.getBirthDate(activity);
        String imagePath = EditProfile_RvcS_Activity.getImagePath(activity);
        // Null and empty both count as no image; for example a path of "" sends
        // requestUpdateProfile with the text fields only.
        if (imagePath == null || imagePath.isEmpty()) {
            EditProfile_RvcS_Activity.requestUpdateProfile(activity, nickname, birthDate, "");
        } else {
            // The upload variant takes the image path between the nickname and the birth date,
            // unlike the update variant.
            EditProfile_RvcS_Activity.requestUploadProfile(activity, nickname, imagePath, birthDate, "");
        }
    }
}
