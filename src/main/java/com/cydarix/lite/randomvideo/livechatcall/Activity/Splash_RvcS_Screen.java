/*
 * Launch screen that switches to fullscreen and asks Firebase Realtime Database once for a value,
 * handing the result to ConfigValueListener. sendEvent enqueues a request whose response goes to
 * EventCallback. onFinished opens My_StartActivity and closes this screen. Both listener classes
 * receive this activity.
 */
package com.cydarix.lite.randomvideo.livechatcall.Activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.util.Base64;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import core.app.listeners.ConfigValueListener;
import core.app.listeners.EventCallback;

import com.facebook.ads.InterstitialAd;
import com.google.firebase.database.FirebaseDatabase;
import com.cydarix.lite.randomvideo.livechatcall.Api.Api_RvcS_Event_Utils;
import com.cydarix.lite.randomvideo.livechatcall.CommonClass.Preference;
import com.cydarix.lite.randomvideo.livechatcall.Fit.ACTIVITY.My_StartActivity;
import com.cydarix.lite.randomvideo.livechatcall.Model.EffectGetset_RvcS_Class;
import com.cydarix.lite.randomvideo.livechatcall.R;

import java.security.MessageDigest;

public final class Splash_RvcS_Screen extends AppCompatActivity {
    private static final String TAG = Splash_RvcS_Screen.class.getSimpleName();
    /**
     * Public static fields that start empty and are not set in this class.
     */
    public static String g_second = "";
    public static String second = "";
    private InterstitialAd interstitialAd;

    public static String getTag() {
        return TAG;
    }

    public void sendEvent() {
        try {
            Api_RvcS_Event_Utils.createApi(Preference.getEventBaseUrl()).getAnimation(Preference.getEndpoint("getAnimation"), Preference.getEventId()).enqueue(new EventCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onFinished() {
        startActivity(new Intent(this, My_StartActivity.class));
        // Finishing removes the splash from the back stack, so back does not return here.
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity__xrvl_splash_screen);
        // The window flag hides the status bar for this screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        try {
            // Hashes each signing certificate; the result is not used
            PackageManager packageManager = getPackageManager();
            // 64 is PackageManager.GET_SIGNATURES, which fills the signatures array.
            Signature[] signatureArr = packageManager.getPackageInfo(getPackageName(), 64).signatures;
            int length = signatureArr.length;
            int i = 0;
            while (i < length) {
                Signature signature = signatureArr[i];
                // The digest algorithm name comes from decodeText; an unknown name throws, and the
                // empty catch below swallows it.
                MessageDigest instance = MessageDigest.getInstance(EffectGetset_RvcS_Class.decodeText(""));
                instance.update(signature.toByteArray());
                new String(Base64.encode(instance.digest(), 0));
                i++;
            }
        } catch (Exception e) {
        }
        // A single-value listener fires once and is then removed, so later database changes do not
        // reach this screen.
        FirebaseDatabase.getInstance().getReference().child("").addListenerForSingleValueEvent(new ConfigValueListener(this));
    }
}
