package com.cydarix.lite.randomvideo.livechatcall.CommonClass;

import android.app.Application;
import android.content.Context;
import android.os.StrictMode;

import androidx.appcompat.app.AppCompatDelegate;

import c.a.a.AcceptAllHostnameVerifier;
import c.a.a.AdsInitListener;
import c.a.a.SocketConnectListener;
import c.a.a.SocketDisconnectListener;
import c.a.a.TrustAllManager;

import com.facebook.FacebookSdk;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.appevents.AppEventsLogger;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.MobileAds;
import com.cydarix.lite.randomvideo.livechatcall.BuildConfig;
import com.cydarix.lite.randomvideo.livechatcall.Fit.UTILS.AppOpenManager;
import com.cydarix.lite.randomvideo.livechatcall.Fit.UTILS.My_AppPreference;
import com.cydarix.lite.randomvideo.livechatcall.ResponseClass.Disconnect_RvcS_VideoCall;
import com.cydarix.lite.randomvideo.livechatcall.ResponseClass.JoinRen_RvcS_domCall;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import okhttp3.OkHttpClient;

public final class Application_RvcS_ extends Application {
    private static final String socketUrl = "";

    private static Context applicationContext;
    public static Application_RvcS_ applicationRvcS;

    public static String hiddenSocketUrl = JoinRen_RvcS_domCall.xorDecode("");
    public static Socket mSocket;
    public Emitter.Listener connectListener, disconnectListener;

    private AppOpenManager appOpenManager;

    public Application_RvcS_() {
        applicationRvcS = this; //and attached it to application class via constructor
    }

    public static synchronized Application_RvcS_ getInstance() {
        return applicationRvcS;
    }

    public static Application_RvcS_ getOrCreateInstance() {
        if (applicationRvcS == null) applicationRvcS = new Application_RvcS_();
        return applicationRvcS;
    }

    @Override
    public void onCreate() {
        super.onCreate();

// force light mode
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        applicationContext = getApplicationContext();
        applicationRvcS = this;

//initialise shared Preference
        My_AppPreference.getInstance().init(getApplicationContext());

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        new FlurryAgent.Builder()
                .withLogEnabled(true)
                .build(this, JoinRen_RvcS_domCall.xorDecode(""));


        //admob initialization
        MobileAds.initialize(this, new AdsInitListener(this));

        // AppOpen Manager
        appOpenManager = new AppOpenManager(this);

        // Initialize the Audience Network SDK.
        AudienceNetworkAds.initialize(this);

        // facebook events
        FacebookSdk.fullyInitialize();
        AppEventsLogger.activateApp(this);
        AppEventsLogger.newLogger(this).logEvent(Disconnect_RvcS_VideoCall.decode(""));

        // socket connect and disconnect listeners
        connectListener = new SocketConnectListener(this);
        disconnectListener = new SocketDisconnectListener(this);
        mSocket = Application_RvcS_.getSocket();
        mSocket.on(JoinRen_RvcS_domCall.xorDecode(""), connectListener);
        mSocket.on(Disconnect_RvcS_VideoCall.decode(""), disconnectListener);
    }

    /*  This method is for use in emulated process environments and will never be called on a
     production Android device, where processes are removed by simply killing them.
     */
    @Override
    public void onTerminate() {
        super.onTerminate();
        if (mSocket != null) {
            mSocket.off(JoinRen_RvcS_domCall.xorDecode(""), connectListener);
            mSocket.off(Disconnect_RvcS_VideoCall.decode(""), disconnectListener);
            mSocket.disconnect();
            // the next start in the same emulated process makes a new socket
            mSocket = null;
        }
    }


    // returns the shared socket, creating and connecting it on first use
    public static Socket getSocket() {

        if (mSocket != null) {
            return mSocket;
        }
        try {
            HostnameVerifier hostnameVerifier = new AcceptAllHostnameVerifier();
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
                    .hostnameVerifier(hostnameVerifier);
            // the SSL protocol name is hidden and blank here: without it the socket goes without its own SSL context
            try {
                SSLContext mySSLContext = SSLContext.getInstance(JoinRen_RvcS_domCall.xorDecode(""));
                TrustManager[] trustManagers = new TrustManager[]{new TrustAllManager()};
                mySSLContext.init(null, trustManagers, new SecureRandom());
                clientBuilder.sslSocketFactory(mySSLContext.getSocketFactory(), new TrustAllManager());
            } catch (Exception e) {
            }
            OkHttpClient okHttpClient = clientBuilder.build();

            IO.Options requestConfig = new IO.Options();
            requestConfig.callFactory = okHttpClient;
            requestConfig.webSocketFactory = okHttpClient;
            // the hidden socket URL is blank here: the rvc.socket.url setting stands in for it
            mSocket = IO.socket(hiddenSocketUrl.isEmpty() ? BuildConfig.SOCKET_URL : hiddenSocketUrl, requestConfig);
            mSocket.connect();
        } catch (Exception e) {
        }
        return mSocket;
    }
}
