/*
 * Shows a waiting screen while the app tries to connect the user to a video call. It rotates intro
 * texts, then checks the coin balance before asking the API for a call. onCreate first attaches
 * listeners to the shared application socket. initViews then reads intent extras, loads the
 * profile picture and schedules work on a main-looper handler: the intro runnable at once and the
 * balance check after five seconds. Listener and callback classes reach this activity's private
 * state through its static accessors, and leaving the screen drops all queued handler work and
 * finishes the activity.
 */
package com.cydarix.lite.randomvideo.livechatcall.Activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import core.app.listeners.BuyClickListener;
import core.app.listeners.CancelClickListener;
import core.app.listeners.ConnectCallback;
import core.app.listeners.ConnectingCallEventListener;
import core.app.listeners.HtmlImageGetter;
import core.app.listeners.IntroRunnable;
import core.app.listeners.MatchCallback;

import com.cydarix.lite.randomvideo.livechatcall.Api.Api_RvcS_Utils;
import com.cydarix.lite.randomvideo.livechatcall.Api.VideoCallResponse;
import com.cydarix.lite.randomvideo.livechatcall.CommonClass.Application_RvcS_;
import com.cydarix.lite.randomvideo.livechatcall.CommonClass.Preference;
import com.cydarix.lite.randomvideo.livechatcall.Fit.UTILS.My_LogUtils;
import com.cydarix.lite.randomvideo.livechatcall.R;
import com.cydarix.lite.randomvideo.livechatcall.ResponseClass.Purchase_RvcS_CoinResponse;
import com.cydarix.lite.randomvideo.livechatcall.modulemeeting.bean.MediaType;
import de.hdodenhof.circleimageview.CircleImageView;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConnectingActivity extends AppCompatActivity {
    private static final String TAG = ConnectingActivity.class.getSimpleName();
    private CircleImageView profileImage;
    private TextView introText;
    private TextView txtConnecting;
    private TextView txtNoHost;
    private ImageView backButton, imgBack;
    private String imageUrl;
    public static String socketChannel;
    private Dialog dialog;
    public static String channelId = "";
    public ArrayList<String> introTexts;
    /**
     * Starts empty, and connectToServer registers eventListener under whatever value this holds at
     * that moment, which is before initViews runs.
     */
    public String socketEvent = "";
    private String connectionId;
    private Handler handler;
    private Runnable runnable;
    private String extraString;
    /**
     * Index into introTexts; it starts at 0 so initViews shows the first entry, and IntroRunnable
     * advances it through getAndIncrementAttemptCount.
     */
    private int attemptCount = 0;
    private String extraUser;
    private String extraChannel;
    private String extraId;
    /**
     * nextInt(999999999) gives a value from 0 to 999,999,998; a fresh one is drawn before each
     * call request.
     */
    private int randomId;
    private Socket socket;
    /**
     * Built at field initialisation so the listener already exists when onCreate calls
     * connectToServer.
     */
    private Emitter.Listener eventListener = new ConnectingCallEventListener(this);

    private void initViews() {
        handler = new Handler(Looper.getMainLooper());
        randomId = new Random().nextInt(999999999);
        introTexts = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.intro_array)));

        // Without an intent the extras and imageUrl stay null.
        if (getIntent() != null) {
            extraString = getIntent().getStringExtra("");
            imageUrl = getIntent().getStringExtra(MediaType.decodeScrambled(""));
            extraUser = getIntent().getStringExtra(Purchase_RvcS_CoinResponse.xorDecode(""));
            extraChannel = getIntent().getStringExtra(MediaType.decodeScrambled(""));
            extraId = getIntent().getStringExtra(Purchase_RvcS_CoinResponse.xorDecode(""));
        }

        profileImage = findViewById(R.id.profile_image);
        txtNoHost = findViewById(R.id.txt_no_host);
        txtConnecting = findViewById(R.id.txt_connecting);
        introText = findViewById(R.id.txtIntroText);
        backButton = findViewById(R.id.img_go_back);
        imgBack = findViewById(R.id.imgBack);

        Glide.with(this).load(imageUrl).into(profileImage);
        // Needs intro_array to have at least one entry, or get(0) throws
        // IndexOutOfBoundsException.
        introText.setText(introTexts.get(attemptCount));

        runnable = new IntroRunnable(this);
        // A zero delay still runs the runnable on a later loop pass, after onCreate has returned,
        // not during this call.
        handler.postDelayed(runnable, 0);

        // Delayed balance check and connection
        handler.postDelayed(() -> checkBalanceAndConnect(), 5000);

        // Both back controls end up in onBackClick, because imgBack only forwards a click to
        // backButton.
        backButton.setOnClickListener(v -> onBackClick(v));
        imgBack.setOnClickListener(v -> onImgBackClick(v));
    }

    /**
     * Copies the channel, host uid and uid from the API response into one JSON object and emits it
     * on the socket; if any put throws JSONException, the emit is skipped and nothing is sent.
     */
    private void sendCallInfo(VideoCallResponse response) {
        JSONObject obj = new JSONObject();
        try {
            obj.put(Purchase_RvcS_CoinResponse.xorDecode(""), response.getChannel());
            obj.put(MediaType.decodeScrambled(""), response.getHostUId());
            obj.put(Purchase_RvcS_CoinResponse.xorDecode(""), response.getUId());
            socket.emit(Purchase_RvcS_CoinResponse.xorDecode(""), obj);
        } catch (JSONException ignored) {
        }
    }

    private void startMatching() {
        // Registers MatchCallback on the socket's Manager returned by io(), not on the socket
        // itself, so it hears manager-level events.
        socket.io().on(Purchase_RvcS_CoinResponse.xorDecode(""), new MatchCallback(this));
    }

    private void connectToServer() {
        try {
            IO.Options options = new IO.Options();
            options.transports = new String[]{MediaType.decodeScrambled("")};
            // Uses the socket shared through the application class rather than opening one here.
            socket = Application_RvcS_.getSocket();
            startMatching();
        } catch (Exception ignored) {
        }

        // Sits outside the try block, so an exception from startMatching does not skip this
        // registration.
        socket.on(socketEvent, eventListener);
    }

    private void checkBalanceAndConnect() {
        // Example: 40 coins against a call cost of "50" shows the buy dialog instead. A call cost
        // that is not an integer makes parseInt throw NumberFormatException, which nothing here
        // catches.
        if (Preference.getCoins() >= Integer.parseInt(Preference.getCallCost())) {
            randomId = new Random().nextInt(999999999);
            // The request runs asynchronously, and ConnectCallback handles the reply with this
            // activity as context.
            Api_RvcS_Utils.createApi(Preference.getBaseUrl())
                    .requestVideoCallDetailed(Preference.getEndpoint("requestVideoCallDetailed"), randomId, "",
                            Preference.getUserId(), "", "", getPackageName())
                    .enqueue(new ConnectCallback(this));
        } else {
            showBuyCoinsDialog();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connecting);
        // Listeners are attached before initViews posts any handler work.
        connectToServer();
        initViews();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removing every callback cancels both the intro rotation and a balance check not yet run;
        // a request already enqueued is not withdrawn. finish() means any pause ends this screen.
        if (handler != null) handler.removeCallbacksAndMessages(null);
        finish();
    }

    private void onBackClick(View view) {
        if (handler != null) handler.removeCallbacksAndMessages(null);
        onBackPressed();
    }

    private void onImgBackClick(View view) {
        backButton.performClick();
    }

    /** Returns the current intro index and advances it. */
    public static int getAndIncrementAttemptCount(ConnectingActivity activity) {
        // Post-increment: with the count at 2, this returns 2 and leaves 3.
        return activity.attemptCount++;
    }

    public static int getAttemptCount(ConnectingActivity activity) {
        return activity.attemptCount;
    }

    public static int getRandomId(ConnectingActivity activity) {
        return activity.randomId;
    }

    public static Dialog getDialog(ConnectingActivity activity) {
        return activity.dialog;
    }

    public static TextView getTxtConnecting(ConnectingActivity activity) {
        return activity.txtConnecting;
    }

    public static TextView getIntroText(ConnectingActivity activity) {
        return activity.introText;
    }

    public static TextView getTxtNoHost(ConnectingActivity activity) {
        return activity.txtNoHost;
    }

    public static Handler getHandler(ConnectingActivity activity) {
        return activity.handler;
    }

    public static ImageView getBackButton(ConnectingActivity activity) {
        return activity.backButton;
    }

    public static Runnable getRunnable(ConnectingActivity activity) {
        return activity.runnable;
    }

    public static String getTag() {
        return TAG;
    }

    public static String getConnectionId(ConnectingActivity activity) {
        return activity.connectionId;
    }

    /**
     * Returns the value it stored so callers can assign and use it in one expression.
     */
    public static String setConnectionId(ConnectingActivity activity, String value) {
        activity.connectionId = value;
        return value;
    }

    /**
     * Static bridge that lets outside listener classes call the private sendCallInfo.
     */
    public static void sendCallInfo(ConnectingActivity activity, VideoCallResponse response) {
        activity.sendCallInfo(response);
    }

    public void showBuyCoinsDialog() {
        try {
            if (!isFinishing()) {
                // Dismisses any dialog still showing so only one buy dialog is visible at a time.
                if (dialog != null && dialog.isShowing()) dialog.dismiss();
                dialog = new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setContentView(R.layout.dialog_xrvl__purchase);

                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                lp.copyFrom(dialog.getWindow().getAttributes());
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                dialog.getWindow().setAttributes(lp);
                // The dialog is not cancelable, so back presses and outside touches do not close
                // it; only the two buttons' listeners act on it.
                dialog.setCancelable(false);

                TextView textDis = dialog.findViewById(R.id.text_dis);
                Button btnCancel = dialog.findViewById(R.id.btnCancel);
                Button btnBuy = dialog.findViewById(R.id.btnBuy);

                // Formats the drawable's resource id into an HTML image fragment and appends the
                // call cost; HtmlImageGetter later turns that id into the shown image.
                String dis = String.format(MediaType.decodeScrambled(""),
                        R.drawable.filter_geder__irvn_dialog) +
                        MediaType.decodeScrambled("") +
                        Preference.getCallCost() +
                        Purchase_RvcS_CoinResponse.xorDecode("");

                // Wraps the fragment in a second template before parsing it as HTML; the null
                // argument means no custom tag handler.
                textDis.setText(Html.fromHtml(String.format(Purchase_RvcS_CoinResponse.xorDecode(""), dis),
                        new HtmlImageGetter(this), null));

                btnBuy.setOnClickListener(new BuyClickListener(this));
                btnCancel.setOnClickListener(new CancelClickListener(this));

                dialog.show();
            }
        } catch (Error | Exception ex) {
            My_LogUtils.logDebug(TAG, MediaType.decodeScrambled("") + ex.getMessage());
        }
    }
}
