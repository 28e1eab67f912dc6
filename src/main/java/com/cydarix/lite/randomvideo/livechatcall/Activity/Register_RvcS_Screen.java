/*
 * Registration screen that collects a gallery photo, nickname, birthday and gender, then uploads
 * them as a multipart request. The gallery result sets photoPath, the two gender views set gender,
 * and the date dialog listener sets the birthday label. All of these are read later by the confirm
 * handler. The confirm handler checks the photo, nickname and gender, then calls postRegistration.
 * On a successful response, postRegistration stores the returned profile in Preference and
 * replaces this screen with Home_RvcS_Screen.
 */
package com.cydarix.lite.randomvideo.livechatcall.Activity;

import android.app.DatePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.cydarix.lite.randomvideo.livechatcall.Api.Api_RvcS_Utils;
import com.cydarix.lite.randomvideo.livechatcall.BuildConfig;
import com.cydarix.lite.randomvideo.livechatcall.CommonClass.Preference;
import com.cydarix.lite.randomvideo.livechatcall.CommonClass.Utils_RvcS_;
import com.cydarix.lite.randomvideo.livechatcall.FirstTimeLaunch;
import com.cydarix.lite.randomvideo.livechatcall.R;
import com.cydarix.lite.randomvideo.livechatcall.ResponseClass.Authenti_RvcS_cationn;
import com.cydarix.lite.randomvideo.livechatcall.ResponseClass.Disconnect_RvcS_VideoCall;
import com.cydarix.lite.randomvideo.livechatcall.ResponseClass.HelpListR_RvcS_esponse;
import com.cydarix.lite.randomvideo.livechatcall.ResponseClass.JoinRen_RvcS_domCall;
import com.cydarix.lite.randomvideo.livechatcall.ResponseClass.Regi_RvcS_ster;
import com.cydarix.lite.randomvideo.livechatcall.modulemeeting.PeerConnectionHelper;
import com.cydarix.lite.randomvideo.livechatcall.modulemeeting.VideoProfile;
import com.cydarix.lite.randomvideo.livechatcall.modulemeeting.bean.MemberBean;

import java.io.File;
import java.util.Calendar;
import java.util.TimeZone;

import com.flurry.android.FlurryAgent;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class Register_RvcS_Screen extends AppCompatActivity {
    public String nameExtra;
    public String genderExtra;
    public String nickname;
    /**
     * Absolute path of the picked image, sent as the upload file; "" means nothing has been picked
     * yet, and null means the media lookup found no usable column or row.
     */
    private String photoPath = "";
    /**
     * Set to "male" or "female" by the gender views; stays "" until one is tapped, which blocks
     * registration.
     */
    public String gender = "";
    /**
     * Read from the launching intent and sent to the server as the aVersion part.
     */
    private String extraToken = "";
    private String birthday = "";
    public EditText nicknameEdit;
    public FrameLayout layoutBirthday;
    public TextView btnConfirm;
    public ImageView imgProfile;
    public TextView tvBirthday;
    public TextView tvBirthdayFillTip;
    public TextView txtPageTitle;
    public ImageView imgBack;
    public LinearLayout viewMale;
    public LinearLayout viewFemale;
    public ImageView butMale;
    public ImageView butFemale;
    private String tempPath = "";

    /**
     * Wraps the toast in runOnUiThread so it can be called from any thread; it uses the
     * application context, so it does not depend on this activity's window.
     */
    private void showToast(final String str) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getApplicationContext(), str, Toast.LENGTH_LONG).show();
            }
        });
    }


    @Override
    public void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Image picked from the gallery opened by the profile image click
        if (requestCode == 1234 && resultCode == RESULT_OK) {
            Uri selectedImageUri = data.getData();
            // The single-column projection asks the media provider for the column that holds the
            // file path.
            String[] projection = {MemberBean.decodeScrambled("")};
            Cursor cursor = getContentResolver().query(selectedImageUri, projection, null, null, null);
            // A null cursor returns early and leaves any earlier photoPath in place.
            if (cursor == null) return;
            int columnIndex = cursor.getColumnIndex(projection[0]);
            // If the column is missing or the cursor has no row, photoPath becomes null, and the
            // confirm handler then rejects the registration with a toast.
            photoPath = cursor.moveToFirst() && columnIndex >= 0 ? cursor.getString(columnIndex) : null;
            cursor.close();

            // Decodes the file at full size only for the preview; the upload later reads the file
            // from disk again through photoPath.
            Bitmap bmp = BitmapFactory.decodeFile(photoPath);
            tempPath = "";
            imgProfile.setImageBitmap(bmp);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register__xrvl_screen);

        // The null check covers only this assignment; the three extras below are read
        // unconditionally.
        if (getIntent() != null)
            extraToken = getIntent().getStringExtra("");
        nameExtra = getIntent().getStringExtra("");
        genderExtra = getIntent().getStringExtra("");
        nickname = getIntent().getStringExtra("");

        nicknameEdit = (EditText) findViewById(R.id.et_nickname);
        layoutBirthday = (FrameLayout) findViewById(R.id.layout_birthday);
        btnConfirm = (TextView) findViewById(R.id.btn_confirm);
        imgProfile = (ImageView) findViewById(R.id.imgProfile);
        tvBirthday = (TextView) findViewById(R.id.tv_birthday);
        tvBirthdayFillTip = (TextView) findViewById(R.id.tv_birthday_fill_tip);
        viewMale = (LinearLayout) findViewById(R.id.view_male);
        viewFemale = (LinearLayout) findViewById(R.id.view_female);
        txtPageTitle = (TextView) findViewById(R.id.txtPageTitle);
        imgBack = (ImageView) findViewById(R.id.imgBack);
        butMale = (ImageView) findViewById(R.id.but_male);
        butFemale = (ImageView) findViewById(R.id.but_female);


        // Prefills the nickname from the intent; the confirm handler reads the edited text again,
        // so user changes win.
        nicknameEdit.setText(nickname);
        txtPageTitle.setText(HelpListR_RvcS_esponse.decode(""));

        imgProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(Authenti_RvcS_cationn.decode(""),
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    // Opens the gallery for images; the result arrives in onActivityResult under
                    // the same 1234 code.
                    startActivityForResult(intent, 1234);
                } catch (ActivityNotFoundException e) {
                    // When no app can handle the pick intent, the trace is printed and the screen
                    // stays as it is.
                    e.printStackTrace();
                }
            }
        });


        // Resets the stored gender flag on every creation; each gender tap writes the flag again.
        Preference.setGenderFlag("");

        layoutBirthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens on today's date in the device time zone.
                Calendar calendar = Calendar.getInstance(TimeZone.getDefault());

                birthdayDialog = new DatePickerDialog(Register_RvcS_Screen.this, R.style.datepicker, onDateSetListener,
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));

                // Caps the picker at the current moment so a future birthday cannot be chosen.
                birthdayDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                // Back presses and outside taps do not close the dialog; only its buttons do.
                birthdayDialog.setCancelable(false);
                birthdayDialog.show();
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The nickname is captured at click time, so it is empty-checked against what is
                // in the field now.
                nickname = nicknameEdit.getText().toString();
                // If the network check fails, none of the validation or upload below runs.
                if (Utils_RvcS_.isNetworkAvailable(Register_RvcS_Screen.this, true)) {
                    // Checks run in order: photo path not null, photo path not empty, nickname not
                    // empty, gender chosen; the first failure shows its toast and stops.
                    if (photoPath != null) {
                        if (!photoPath.equals("")) {
                            if (!nickname.equals("")) {
                                if (!gender.equals("")) {
                                    // nameExtra and genderExtra from the intent go in as the first
                                    // two codes; the birthday picked here is not part of the call.
                                    postRegistration(nameExtra, genderExtra, photoPath, nickname, "", gender, "");
                                } else {
                                    Toast.makeText(Register_RvcS_Screen.this, JoinRen_RvcS_domCall.xorDecode(""), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(Register_RvcS_Screen.this, VideoProfile.decode(""), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(Register_RvcS_Screen.this, JoinRen_RvcS_domCall.xorDecode(""), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(Register_RvcS_Screen.this, VideoProfile.decode(""), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        viewFemale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gender = "female";
                // Dims the unselected option to 30% opacity and swaps the button icons, so exactly
                // one gender looks active.
                viewMale.setAlpha(0.3f);
                viewFemale.setAlpha(1f);
                butMale.setImageResource(R.drawable.btn_signup_genser__irvn_grey);
                butFemale.setImageResource(R.drawable.btn_signup_genser_irvn___irvn_allow);
                Preference.setGenderFlag("");
            }
        });
        viewMale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gender = "male";
                viewMale.setAlpha(1f);
                viewFemale.setAlpha(0.3f);
                butMale.setImageResource(R.drawable.btn_signup_genser_irvn___irvn_allow);
                butFemale.setImageResource(R.drawable.btn_signup_genser__irvn_grey);
                Preference.setGenderFlag("");
            }
        });
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }


    /**
     * Kept as a field so the date listener can dismiss the same dialog instance it was attached
     * to.
     */
    public DatePickerDialog birthdayDialog;

    public final DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            String invite = FirstTimeLaunch.decode("");
            String dot = Disconnect_RvcS_VideoCall.decode("");
            // DatePicker months are zero-based, so one is added; for example, 5 March 1995 arrives
            // as year 1995, month 2, day 5 and is joined as 1995, 3, 5 with the two decoded
            // separators between the parts.
            birthday = year + invite + (month + 1) + dot + dayOfMonth;

            tvBirthday.setText("" + birthday);
            tvBirthday.setTextColor(Color.BLACK);
            // Clears the fill-in hint once a date exists, and black text marks the label as
            // filled.
            tvBirthdayFillTip.setText("");

            // Dismisses only a dialog that is still showing, which avoids a second dismiss.
            if (birthdayDialog != null && birthdayDialog.isShowing())
                birthdayDialog.dismiss();
        }
    };

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Each text field becomes its own RequestBody part; the file part is built from imagePath,
     * whose bytes are read when the request is sent.
     */
    private void postRegistration(String gCode, String fCode, String imagePath, String nickname, String deviceToken, String gender, String gcmId) {
        File imageFile = new File(imagePath);
        RequestBody requestBody = RequestBody.create(MediaType.parse(MemberBean.decodeScrambled("")), imageFile);
        MultipartBody.Part image = MultipartBody.Part.createFormData("", imageFile.getName(), requestBody);

        RequestBody gCodeBody = RequestBody.create(MediaType.parse(HelpListR_RvcS_esponse.decode("")), gCode);
        RequestBody fCodeBody = RequestBody.create(MediaType.parse(MemberBean.decodeScrambled("")), fCode);
        RequestBody nameBody = RequestBody.create(MediaType.parse(HelpListR_RvcS_esponse.decode("")), nickname);
        RequestBody bodBody = RequestBody.create(MediaType.parse(MemberBean.decodeScrambled("")), HelpListR_RvcS_esponse.decode(""));
        RequestBody genderBody = RequestBody.create(MediaType.parse(MemberBean.decodeScrambled("")), gender);
        RequestBody gcmIdBody = RequestBody.create(MediaType.parse(HelpListR_RvcS_esponse.decode("")), gcmId);
        // The app's package name travels with the registration as its own part.
        RequestBody pName = RequestBody.create(MediaType.parse(MemberBean.decodeScrambled("")), this.getPackageName());
        RequestBody aVersion = RequestBody.create(MediaType.parse(HelpListR_RvcS_esponse.decode("")), extraToken);

        // The progress overlay shown here is hidden again in both onResponse and onFailure, so
        // every outcome clears it.
        Utils_RvcS_.showProgress(this);

        // The base URL and the registerUser endpoint path both come from Preference at call time,
        // and enqueue runs the request asynchronously.
        Api_RvcS_Utils.createApi(Preference.getBaseUrl())
                .registerUser(Preference.getEndpoint("registerUser"), gCodeBody, fCodeBody, image, nameBody, bodBody, genderBody, gcmIdBody, pName, aVersion)
                .enqueue(new Callback<Regi_RvcS_ster>() {
                    @Override
                    public void onResponse(@NonNull Call<Regi_RvcS_ster> call, @NonNull Response<Regi_RvcS_ster> response) {
                        Utils_RvcS_.hideLoading();
                        // A null body or a non-2xx status only hides the progress, with no message
                        // and no navigation.
                        if (response.body() != null && response.isSuccessful()) {
                            Regi_RvcS_ster task = response.body();

                            // A "false" flag means the server refused; its message is shown and
                            // the user stays on this screen to retry.
                            if (task.getFlag().equals("false")) {
                                Toast.makeText(Register_RvcS_Screen.this, task.getMessage(), Toast.LENGTH_LONG).show();
                            } else {
                                FlurryAgent.logEvent(BuildConfig.decode(""));
                                // Persists every returned profile field, including the token,
                                // before navigating, so the home screen can read them from
                                // Preference.
                                Preference.setName(task.getProfile().getName());
                                Preference.setUserId(task.getProfile().getUserId());
                                Preference.setGender(task.getProfile().getGender());
                                Preference.setBirthday(task.getProfile().getBirthday());
                                Preference.setToken(task.getProfile().getToken());
                                Preference.setProfileImage(task.getProfile().getAvatar());
                                Intent intent = new Intent(Register_RvcS_Screen.this, Home_RvcS_Screen.class);
                                // The home screen is started with this extra set to "false", and
                                // finish removes registration from the back stack.
                                intent.putExtra(PeerConnectionHelper.decode(""), "false");
                                startActivity(intent);
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<Regi_RvcS_ster> call, Throwable t) {
                        Utils_RvcS_.hideLoading();
                        // Network or parsing failures surface only as the throwable's message
                        // through showToast.
                        showToast(t.getMessage());
                    }
                });
    }
}
