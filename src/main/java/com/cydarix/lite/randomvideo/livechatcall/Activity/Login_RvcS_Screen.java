/*
 * Signs the user in with Google or Facebook and then authenticates against the app's backend.
 * onCreate reads an intent extra, picks the sku from the female-subscription preference, clears
 * the logged-in flag, asks for two permissions, links the terms text and builds the Google client.
 * On the Google path, a listener calls startSignInFor, the chooser result comes back through
 * onActivityResult to handleSignInResult and handleGoogleAccount, and that calls loginToServer. On
 * the Facebook path, a listener hands the token to passFacebookToken, which starts a Graph "me"
 * request answered by FacebookProfileCallback. Refusing either permission closes the screen.
 */
package com.cydarix.lite.randomvideo.livechatcall.Activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import common.auth.listeners.FacebookLoginListener;
import common.auth.listeners.LoginApiCallback;
import common.auth.listeners.PrivacySpan;
import common.auth.listeners.GoogleLoginListener;
import common.auth.listeners.TermsSpan;
import common.auth.listeners.FacebookProfileCallback;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.GraphRequest;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.cydarix.lite.randomvideo.livechatcall.Api.Api_RvcS_Utils;
import com.cydarix.lite.randomvideo.livechatcall.CommonClass.Preference;
import com.cydarix.lite.randomvideo.livechatcall.CommonClass.Utils_RvcS_;
import com.cydarix.lite.randomvideo.livechatcall.Fit.UTILS.My_AppPreference;
import com.cydarix.lite.randomvideo.livechatcall.Fit.UTILS.My_Constants;
import com.cydarix.lite.randomvideo.livechatcall.Fit.UTILS.My_LogUtils;
import com.cydarix.lite.randomvideo.livechatcall.Model.ReportResponse;
import com.cydarix.lite.randomvideo.livechatcall.R;

import androidx.core.content.ContextCompat;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Login_RvcS_Screen extends AppCompatActivity {

    /**
     * One request code serves both permission prompts, and onRequestPermissionsResult ignores any
     * other code.
     */
    private static final int PERMISSION_REQUEST = 22;
    /**
     * Both entries are requested together, so the grant results are expected in this index order.
     */
    private static final String[] PERMISSIONS = {ReportResponse.decodeText(""), My_LogUtils.decodeXorString("")};

    public ImageView googleButton;

    public TextView termsText;

    public ImageView facebookButton;
    /**
     * Tells the Google chooser result apart from other results in onActivityResult.
     */
    private static final int RC_SIGN_IN = 9001;
    public CallbackManager callbackManager;

    public GoogleSignInClient googleSignInClient;
    /**
     * Sent with every authenticate call; it is empty unless a female subscription is active.
     */
    private String sku;


    /**
     * Must run after onCreate has looked up both buttons, or the calls on the null fields throw.
     */
    public void setupClickListeners() {
        facebookButton.setOnClickListener(new FacebookLoginListener(this));
        googleButton.setOnClickListener(new GoogleLoginListener(this));
    }

    private String extraValue = "";

    /**
     * Static accessor so classes outside this activity can read the private extra.
     */
    public static String getExtraValue(Login_RvcS_Screen login_RvcS_Screen) {
        return login_RvcS_Screen.extraValue;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        try {
            // The Facebook callback manager sees every result first, then the Google request code
            // is checked; any exception is printed and not rethrown.
            callbackManager.onActivityResult(requestCode, resultCode, data);
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode == RC_SIGN_IN) {
                Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
                handleSignInResult(task);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_login__xrvl_screen);
        if (getIntent() != null) {
            // getStringExtra returns null when the extra is absent, which replaces the empty
            // default.
            extraValue = getIntent().getStringExtra("");
        }
        if (Preference.hasFemaleSubscription()) {
            sku = My_AppPreference.getInstance().getString(My_Constants.FEMALE_SKU);
        } else {
            sku = "";
        }

        // The flag is cleared each time this screen is created.
        Preference.setLoggedIn(false);
        // The second permission is checked only if the first is already granted; otherwise
        // checkPermission has already asked for both at once, so a second prompt is avoided.
        if (checkPermission(PERMISSIONS[0], PERMISSION_REQUEST)) {
            checkPermission(PERMISSIONS[1], PERMISSION_REQUEST);
        }

        // Digests each signing certificate; the result is not used.
        try {
            PackageInfo info = getPackageManager().getPackageInfo(this.getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {

                MessageDigest md = MessageDigest.getInstance(ReportResponse.decodeText(""));
                md.update(signature.toByteArray());
            }
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
        }


        callbackManager = CallbackManager.Factory.create();
        this.facebookButton = (ImageView) findViewById(R.id.btnFacebook);
        this.googleButton = (ImageView) findViewById(R.id.btnGoogle);
        this.termsText = (TextView) findViewById(R.id.txtTerm);
        SpannableString spannableString = new SpannableString(Html.fromHtml(getResources().getString(R.string.term)));
        TermsSpan termsSpan = new TermsSpan(this);
        PrivacySpan privacySpan = new PrivacySpan(this);
        // Clickable ranges inside the R.string.term text
        spannableString.setSpan(termsSpan, 93, 109, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(privacySpan, 114, 128, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.termsText.setText(spannableString);
        // Lets taps inside the text reach the span objects set above.
        this.termsText.setMovementMethod(LinkMovementMethod.getInstance());
        // requestEmail is needed because handleGoogleAccount drops accounts whose email is empty.
        this.googleSignInClient = GoogleSignIn.getClient(this,
                new GoogleSignInOptions.Builder(
                        GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build());
        setupClickListeners();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        if (requestCode != PERMISSION_REQUEST) {
            return;
        }
        // Any denial, or fewer than two results such as an interrupted request with empty arrays,
        // finishes the activity; for example, {GRANTED, DENIED} closes the screen.
        if (grantResults.length < 2 || grantResults[0] != PackageManager.PERMISSION_GRANTED || grantResults[1] != PackageManager.PERMISSION_GRANTED) {
            finish();
        }

    }

    /**
     * Static bridge so the Google listener can reach the private startGoogleSignIn.
     */
    public static void startSignInFor(Login_RvcS_Screen login_RvcS_Screen) {
        login_RvcS_Screen.startGoogleSignIn();
    }

    /**
     * Static bridge so the Facebook listener can reach the private handleFacebookToken.
     */
    public static void passFacebookToken(Login_RvcS_Screen login_RvcS_Screen, AccessToken accessToken) {
        login_RvcS_Screen.handleFacebookToken(accessToken);
    }

    public void handleGoogleAccount(GoogleSignInAccount account) {
        // Null arrives when sign-in failed or was cancelled, and then nothing happens and no
        // message is shown.
        if (account != null) {
            try {
                String id = account.getId();
                String name = account.getDisplayName();
                String email = account.getEmail();
                // All three fields must be non-empty and the network available; otherwise no
                // request is sent. The empty Facebook id marks this as the Google path.
                if (id != null && name != null && email != null &&
                        !TextUtils.isEmpty(id) && !TextUtils.isEmpty(name) &&
                        !TextUtils.isEmpty(email) && Utils_RvcS_.isNetworkAvailable(this, true)) {
                    loginToServer(id, "", name);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void startGoogleSignIn() {
        try {
            startActivityForResult(this.googleSignInClient.getSignInIntent(), RC_SIGN_IN);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleSignInResult(Task<GoogleSignInAccount> task) {
        GoogleSignInAccount googleSignInAccount;
        try {
            // getResult throws ApiException on failure or cancellation, which maps to the
            // null-account branch.
            googleSignInAccount = task.getResult(ApiException.class);
        } catch (ApiException e) {
            handleGoogleAccount(null);
            return;
        }
        handleGoogleAccount(googleSignInAccount);
    }

    private void handleFacebookToken(AccessToken accessToken) {
        try {
            String userId = accessToken.getUserId();
            // The callback gets this activity and the user id, and runs when the asynchronous
            // Graph response arrives.
            GraphRequest newMeRequest = GraphRequest.newMeRequest(accessToken, new FacebookProfileCallback(this, userId));
            Bundle bundle = new Bundle();
            bundle.putString(ReportResponse.decodeText(""), My_LogUtils.decodeXorString(""));
            // Parameters must be set before executeAsync, which returns at once.
            newMeRequest.setParameters(bundle);
            newMeRequest.executeAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void loginToServer(String googleId, String facebookId, String name) {
        try {
            // The progress indicator is shown before the request is queued, so it covers the
            // asynchronous call.
            Utils_RvcS_.showProgress(this);
            // The same endpoint serves both providers; the unused provider's id is sent empty, and
            // LoginApiCallback gets both ids and the name to handle the reply.
            Api_RvcS_Utils.createApi(Preference.getBaseUrl()).authenticate(Preference.getEndpoint("authenticate"), googleId, facebookId, getPackageName(), sku).enqueue(new LoginApiCallback(this, googleId, facebookId, name));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean checkPermission(String permission, int requestCode) {
        // An already granted permission returns true without a prompt.
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // The whole array is always requested, whichever permission failed, so the results carry
        // both entries as onRequestPermissionsResult expects.
        ActivityCompat.requestPermissions(this, PERMISSIONS, requestCode);
        return false;
    }

}
