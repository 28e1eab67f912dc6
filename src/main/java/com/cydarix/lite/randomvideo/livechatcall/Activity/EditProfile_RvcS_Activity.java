/*
 * Shows a profile editing screen that fills its views from the values kept in Preference and sends
 * the edited profile to the server. The stored nickname, profile image and birthday are displayed
 * first. The icon, birthday row, save button and back arrow each get a listener that holds this
 * activity. A gallery pick comes back through onActivityResult and sets imagePath. The static
 * helpers at the bottom give those listeners access to imagePath and birthDate and to the two
 * request methods, both of which show progress and hand the response to UpdateProfileCallback.
 */
package com.cydarix.lite.randomvideo.livechatcall.Activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.listeners.BackClickListener;
import app.ui.listeners.BirthdayClickListener;
import app.ui.listeners.ProfileDateSetListener;
import app.ui.listeners.ProfileImageClickListener;
import app.ui.listeners.SaveProfileClickListener;
import app.ui.listeners.UpdateProfileCallback;

import com.bumptech.glide.Glide;
import com.cydarix.lite.randomvideo.livechatcall.Api.Api_RvcS_Utils;
import com.cydarix.lite.randomvideo.livechatcall.CommonClass.Preference;
import com.cydarix.lite.randomvideo.livechatcall.CommonClass.Utils_RvcS_;
import com.cydarix.lite.randomvideo.livechatcall.CommonClass.UtlisAd_RvcS_sFull;
import com.cydarix.lite.randomvideo.livechatcall.R;
import com.cydarix.lite.randomvideo.livechatcall.ResponseClass.HelpRe_RvcS_sponse;
import com.cydarix.lite.randomvideo.livechatcall.ResponseClass.Regi_RvcS_ster;
import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class EditProfile_RvcS_Activity extends AppCompatActivity {

    public EditText nicknameInput;
    /**
     * Starts empty and is replaced by onActivityResult; it becomes null when the returned cursor
     * has no row or lacks the requested column.
     */
    private String imagePath = "";
    /**
     * Seeded in onCreate from the formatted birthday text and replaced afterwards through
     * setBirthDate.
     */
    private String birthDate = "";
    public LinearLayout birthdayLayout;

    public DatePickerDialog datePickerDialog;

    public TextView birthDateText;
    public TextView saveButton;
    public TextView pageTitleView;
    public CircleImageView iconView;
    public ImageView backView;

    /**
     * Holds "not" until a gallery result with a usable cursor arrives, which clears it to an empty
     * string.
     */
    public String defaultValue = "not";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xrvledit_profile);

        nicknameInput = (EditText) findViewById(R.id.et_nickname);
        birthdayLayout = (LinearLayout) findViewById(R.id.ll_birthday);
        birthDateText = (TextView) findViewById(R.id.txtBithDate);
        saveButton = (TextView) findViewById(R.id.txtSave);
        iconView = (CircleImageView) findViewById(R.id.iv_icon1);
        backView = (ImageView) findViewById(R.id.imgBack);
        pageTitleView = (TextView) findViewById(R.id.txtPageTitle);
        pageTitleView.setText(HelpRe_RvcS_sponse.decode(""));

        nicknameInput.setText(Preference.getName());
        // The image URL is the stored base URL followed directly by the stored profile image path,
        // with nothing inserted between them.
        Glide.with(this).load(new StringBuilder().insert(0, Preference.getBaseUrl()).append(Preference.getProfileImage()).toString()).into(iconView);
        // Two substrings are stripped from the stored birthday before it is formatted, so the view
        // shows the reformatted value rather than the raw one.
        birthDateText.setText(Utils_RvcS_
                .formatDate(Preference.getBirthday().replace(Regi_RvcS_ster.unscramble(""), "").replace(HelpRe_RvcS_sponse.decode(""), ""), Regi_RvcS_ster.unscramble("")));
        // Copying the displayed text means that saving without picking a date resends the value
        // already on screen.
        birthDate = birthDateText.getText().toString();
        UtlisAd_RvcS_sFull.loadNativeBannerAd(this);
        iconView.setOnClickListener(new ProfileImageClickListener(this));
        birthdayLayout.setOnClickListener(new BirthdayClickListener(this));
        saveButton.setOnClickListener(new SaveProfileClickListener(this));
        backView.setOnClickListener(new BackClickListener(this));

    }

    /**
     * This is a field initializer, so it runs during construction, before onCreate, and the
     * listener receives this instance before any view exists.
     */
    public final DatePickerDialog.OnDateSetListener dateSetListener = new ProfileDateSetListener(this);

    private void updateProfile(String nickname, String birthDate, String imageName) {

        // Builds four text parts (nickname, birthday, stored user id and package name), each with
        // its own media type.
        RequestBody requestNickname = RequestBody.create(MediaType.parse(HelpRe_RvcS_sponse.decode("")), nickname);
        RequestBody requestBirthdate = RequestBody.create(MediaType.parse(Regi_RvcS_ster.unscramble("")), birthDate);
        RequestBody requestUserId = RequestBody.create(MediaType.parse(HelpRe_RvcS_sponse.decode("")), Preference.getUserId());
        RequestBody requestpackagename = RequestBody.create(MediaType.parse(Regi_RvcS_ster.unscramble("")), getPackageName());
        // The progress indicator is shown before the call is enqueued, so it stays up while the
        // request runs asynchronously.
        Utils_RvcS_.showProgress(this);
        Api_RvcS_Utils.createApi(Preference.getBaseUrl())
                .updateProfile(Preference.getEndpoint("updateProfile"), requestUserId, requestNickname, requestBirthdate, requestpackagename)
                .enqueue(new UpdateProfileCallback(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result for request code 1234 that reports RESULT_OK is handled; every other
        // result is ignored.
        if (requestCode == 1234 && resultCode == RESULT_OK) {


            Uri selectedImage = data.getData();
            String[] filePath = {Regi_RvcS_ster.unscramble("")};
            // Asks the content resolver for a single column of the picked URI; if the cursor is
            // null the method returns and keeps the previous imagePath.
            Cursor c = getContentResolver().query(selectedImage, filePath, null, null, null);
            if (c == null) return;
            int columnIndex = c.getColumnIndex(filePath[0]);
            imagePath = c.moveToFirst() && columnIndex >= 0 ? c.getString(columnIndex) : null;
            // The cursor is closed before the file is decoded, so it is not held open during
            // bitmap decoding.
            c.close();
            Bitmap thumbnail = (BitmapFactory.decodeFile(imagePath));
            // Cleared after every result that produced a cursor, even when the decoded thumbnail
            // is null.
            defaultValue ="";
            iconView.setImageBitmap(thumbnail);

        }
    }

    private void uploadProfile(String nickname, String imagePath, String birthDate, String imageName) {

        File file = new File(imagePath);

        // The picked file is wrapped as the request body of a single form-data part that carries
        // the file's own name.
        RequestBody fbody = RequestBody.create(MediaType.parse(HelpRe_RvcS_sponse.decode("")), file);
        MultipartBody.Part thumb = MultipartBody.Part.createFormData("", file.getName(), fbody);
        RequestBody requistNickname = RequestBody.create(MediaType.parse(Regi_RvcS_ster.unscramble("")), nickname);
        RequestBody requistBirthdate = RequestBody.create(MediaType.parse(HelpRe_RvcS_sponse.decode("")), birthDate);
        RequestBody requistUserId = RequestBody.create(MediaType.parse(Regi_RvcS_ster.unscramble("")), Preference.getUserId());
        RequestBody requistPackageName = RequestBody.create(MediaType.parse(HelpRe_RvcS_sponse.decode("")), getPackageName());

        Utils_RvcS_.showProgress(this);
        // Sends the same text fields as updateProfile plus the image part, to the
        // updateProfileWithImage endpoint, and uses the same callback type.
        Api_RvcS_Utils.createApi(Preference.getBaseUrl())
                .updateProfileWithImage(Preference.getEndpoint("updateProfileWithImage"), requistUserId, requistNickname, thumb, requistBirthdate, requistPackageName)
                .enqueue(new UpdateProfileCallback(this));
    }

    // Accessors used by the listener and callback classes.
    public static String getImagePath(EditProfile_RvcS_Activity activity) {
        return activity.imagePath;
    }

    public static String getBirthDate(EditProfile_RvcS_Activity activity) {
        return activity.birthDate;
    }

    /**
     * Returns the value it stores, so a caller can assign and use the new birthday in one
     * expression.
     */
    public static String setBirthDate(EditProfile_RvcS_Activity activity, String value) {
        activity.birthDate = value;
        return value;
    }

    /**
     * Exposes the private request method to outside callers without changing its visibility.
     */
    public static void requestUpdateProfile(EditProfile_RvcS_Activity activity, String nickname, String birthDate, String imageName) {
        activity.updateProfile(nickname, birthDate, imageName);
    }

    public static void requestUploadProfile(EditProfile_RvcS_Activity activity, String nickname, String imagePath, String birthDate, String imageName) {
        activity.uploadProfile(nickname, imagePath, birthDate, imageName);
    }

}
