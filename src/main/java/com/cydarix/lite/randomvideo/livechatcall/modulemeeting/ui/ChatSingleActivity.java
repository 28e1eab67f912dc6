/*
 * Runs a one-to-one call screen. It reads the call settings from the launching intent, passes them
 * to a ChatSingleFragment, and for video calls sets up two WebRTC renderers fed through two
 * ProxyVideoSink objects whose targets can be swapped. WebRTCManager is started directly, after a
 * permission result, or not at all when an audio-only filtered call lacks coins, in which case a
 * recharge dialog appears. Static accessors expose private state and actions to other classes.
 * Teardown sends the user id on the shared socket, leaves the room, then frees the sinks,
 * renderers and EGL context in that order.
 */
package com.cydarix.lite.randomvideo.livechatcall.modulemeeting.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.chat.listeners.BuyPurchaseListener;
import app.chat.listeners.BuyRechargeListener;
import app.chat.listeners.CancelPurchaseListener;
import app.chat.listeners.CancelRechargeListener;
import core.app.listeners.HtmlImageGetter;
import app.chat.listeners.StatusCallback;
import app.chat.listeners.TokenCallback;
import app.chat.listeners.VideoStreamCallback;

import com.cydarix.lite.randomvideo.livechatcall.Api.Api_RvcS_Utils;
import com.cydarix.lite.randomvideo.livechatcall.CommonClass.Application_RvcS_;
import com.cydarix.lite.randomvideo.livechatcall.CommonClass.Preference;
import com.cydarix.lite.randomvideo.livechatcall.R;
import com.cydarix.lite.randomvideo.livechatcall.ResponseClass.GetBu_RvcS_yCoin;
import com.cydarix.lite.randomvideo.livechatcall.modulemeeting.ProxyVideoSink;
import com.cydarix.lite.randomvideo.livechatcall.modulemeeting.WebRTCManager;
import com.cydarix.lite.randomvideo.livechatcall.modulemeeting.bean.MemberBean;
import com.cydarix.lite.randomvideo.livechatcall.modulemeeting.utils.PermissionUtil;

import io.socket.client.IO;
import io.socket.client.Socket;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.EglBase;
import org.webrtc.RendererCommon;
import org.webrtc.SurfaceViewRenderer;

public final class ChatSingleActivity extends AppCompatActivity {

    private static final String EMPTY = "";

    public Runnable pendingRunnable;
    /**
     * Shared application-wide socket, taken from Application_RvcS_ in onCreate; emitUserInfo is
     * its only user here.
     */
    private Socket socket;
    /**
     * One EGL context shared by both renderers and passed to WebRTCManager.init; created in
     * readIntentExtras and released last in releaseResources.
     */
    private EglBase eglBase;

    private SurfaceViewRenderer localRenderer;
    private SurfaceViewRenderer remoteRenderer;

    private ProxyVideoSink localSink;
    private ProxyVideoSink remoteSink;

    private boolean isAudioOnly;
    private boolean isVideoCall;
    private int callType;

    private String roomId;
    private String extraInfo;
    /**
     * When true, local camera frames are drawn in remoteRenderer and remote frames in
     * localRenderer, the draggable overlay; video calls start with true.
     */
    private boolean isSwappedFeeds;

    private WebRTCManager webRtcManager;

    /**
     * Created with the activity's thread looper; every pending message is cleared in onPause and
     * releaseResources.
     */
    public Handler handler = new Handler();

    /**
     * Coin purchase dialog; purchase_dialog_RvcS__MF below holds the recharge dialog, and each is
     * replaced on every show.
     */
    public Dialog purchase_dialog_RvcS__F;
    /**
     * Set to false whenever either purchase dialog is built; never set back to true in this class.
     */
    public boolean isDraggable = true;

    /**
     * touchStart holds the ACTION_DOWN point relative to the view; touchLast is non-zero only
     * after a move in the current gesture and is reset on ACTION_UP.
     */
    private int touchStartX;
    private int touchStartY;
    private int touchLastX;
    private int touchLastY;

    public Dialog purchase_dialog_RvcS__MF;

    /**
     * Each of these static accessors forwards to the given instance so other classes can read or
     * act on its private state.
     */
    public static boolean isVideoCallOf(ChatSingleActivity activity) {
        return activity.isVideoCall;
    }

    public static boolean isAudioOnlyOf(ChatSingleActivity activity) {
        return activity.isAudioOnly;
    }

    public static void releaseResourcesOf(ChatSingleActivity activity) {
        activity.releaseResources();
    }

    public static void sendUserInfoOf(ChatSingleActivity activity) {
        activity.emitUserInfo();
    }

    public static String getRoomId(ChatSingleActivity activity) {
        return activity.roomId;
    }

    public static ProxyVideoSink getRemoteSink(ChatSingleActivity activity) {
        return activity.remoteSink;
    }

    /**
     * Goes through updateVideoLayout so isSwappedFeeds and both sink targets change together;
     * needs both sinks, so only valid for video calls before release.
     */
    public static void setSwappedFeedsOf(ChatSingleActivity activity, boolean swapped) {
        activity.updateVideoLayout(swapped);
    }

    public static ProxyVideoSink getLocalSink(ChatSingleActivity activity) {
        return activity.localSink;
    }

    /**
     * Packs the five call settings as intent extras; readIntentExtras reads them back when the new
     * activity is created.
     */
    public static void launch(Activity activity, boolean isVideoCall, boolean isAudioOnly, String roomId, int callType, String extraInfo) {
        Intent intent = new Intent(activity, ChatSingleActivity.class);
        intent.putExtra(GetBu_RvcS_yCoin.decode(""), isVideoCall);
        intent.putExtra(MemberBean.decodeScrambled(""), isAudioOnly);
        intent.putExtra(GetBu_RvcS_yCoin.decode(""), roomId);
        intent.putExtra(MemberBean.decodeScrambled(""), callType);
        intent.putExtra(GetBu_RvcS_yCoin.decode(""), extraInfo);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this precedes
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Lets an incoming call appear over the lock screen, wake the display and keep it on while
        // the call lasts.
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
        );

        super.onCreate(savedInstanceState);
        setContentView(R.layout.wr_activity_chat_single);

        // setupDragListener reads localRenderer, which readIntentExtras assigns, so these calls
        // must keep this order.
        initSocket();
        readIntentExtras();
        setupDragListener();
    }

    private void initSocket() {
        try {
            IO.Options options = new IO.Options();
            options.transports = new String[]{GetBu_RvcS_yCoin.decode("")};
            // Reuses the application's socket instead of connecting anew; any exception is
            // swallowed, leaving the field unset.
            this.socket = Application_RvcS_.getSocket();
        } catch (Exception e) {
        }
    }

    /**
     * The callback is registered before init so stream events reach this activity; if permissions
     * are still needed, init is left to onRequestPermissionsResult.
     */
    private void initWebRtc() {
        webRtcManager = WebRTCManager.getInstance();
        webRtcManager.setCallback(new VideoStreamCallback(this));

        if (!PermissionUtil.isNeedRequestPermission(this)) {
            webRtcManager.init(getApplicationContext(), eglBase);
        }
    }

    /**
     * Assumes initWebRtc has run; on the recharge-dialog path webRtcManager is never assigned.
     */
    public void endCall(){
        webRtcManager.endCall();
    }

    @Override
    public void onDestroy() {
        // Can run after closeActivity already released; the null checks skip freed objects, but
        // emitUserInfo and leaveRoom run again.
        releaseResources();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed, so the call can only be left through closeActivity or other
        // in-app actions.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The first denied permission finishes the activity and returns, so init runs only when
        // every result is granted; an empty result array skips the loop and still inits.
        for (int i = 0; i < permissions.length; i++) {
            Log.i("", GetBu_RvcS_yCoin.decode("") + permissions[i] + MemberBean.decodeScrambled("")
                    + (grantResults[i] == PackageManager.PERMISSION_GRANTED ? GetBu_RvcS_yCoin.decode("") : MemberBean.decodeScrambled("")));
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                finish();
                return;
            }
        }
        webRtcManager.init(getApplicationContext(), eglBase);
    }

    /**
     * Sends the same startVideoCall request as requestCallStatus; the two differ only in whether
     * TokenCallback or StatusCallback handles the reply.
     */
    public void requestCallToken(String callStatus) {
        try {
            Api_RvcS_Utils.createApi(Preference.getBaseUrl()).startVideoCall(Preference.getEndpoint("startVideoCall"), Preference.getUserId(), Preference.getGenderFilter(), callStatus, getPackageName()).enqueue(new TokenCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void requestCallStatus(String callStatus) {
        try {
            Api_RvcS_Utils.createApi(Preference.getBaseUrl()).startVideoCall(Preference.getEndpoint("startVideoCall"), Preference.getUserId(), Preference.getGenderFilter(), callStatus, getPackageName()).enqueue(new StatusCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Releases before finish so the room is left at once instead of waiting for onDestroy.
     */
    public void closeActivity(){
        releaseResources();
        finish();
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        isVideoCall = intent.getBooleanExtra(MemberBean.decodeScrambled(""), false);
        isAudioOnly = intent.getBooleanExtra(GetBu_RvcS_yCoin.decode(""), false);
        roomId = intent.getStringExtra(MemberBean.decodeScrambled(""));
        callType = intent.getIntExtra(GetBu_RvcS_yCoin.decode(""), 0);
        extraInfo = intent.getStringExtra(MemberBean.decodeScrambled(""));

        // The fragment receives the same five values through its arguments bundle.
        ChatSingleFragment fragment = new ChatSingleFragment();
        replaceFragment(fragment, isVideoCall, isAudioOnly, roomId, callType, extraInfo);

        // Must exist before the renderers are initialised and before initWebRtc, both of which use
        // its context.
        eglBase = EglBase.create();

        if (isVideoCall) {
            localRenderer = findViewById(R.id.local_view_render);
            remoteRenderer = findViewById(R.id.remote_view_render);

            // The local view keeps its aspect ratio and is drawn above the other surface via
            // setZOrderMediaOverlay; both views are mirrored.
            localRenderer.init(eglBase.getEglBaseContext(), null);
            localRenderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT);
            localRenderer.setZOrderMediaOverlay(true);
            localRenderer.setMirror(true);
            localSink = new ProxyVideoSink();

            remoteRenderer.init(eglBase.getEglBaseContext(), null);
            remoteRenderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_BALANCED);
            remoteRenderer.setMirror(true);
            remoteSink = new ProxyVideoSink();

            // Starts swapped, so local frames go to remoteRenderer; tapping localRenderer flips
            // the routing.
            updateVideoLayout(true);
            localRenderer.setOnClickListener(this::toggleSwappedFeeds);
        }

        if (isAudioOnly) {
            // Without a gender filter, or with enough coins, the call starts right away
            if (Preference.getGenderFilter().equals("")) {
                initWebRtc();
            } else if (Preference.getCoins() >= Integer.parseInt(Preference.getFilterPrice())) {
                // Reached when coins cover the filter price, e.g. 50 coins against a price of "40"
                // passes since 50 >= 40; Integer.parseInt throws on a non-numeric price.
                initWebRtc();
            } else {
                // The call is not started here; webRtcManager stays unassigned until something
                // else calls initWebRtc.
                showRechargeDialog(this);
            }
        } else {
            // Calls that are not audio-only skip the coin check entirely.
            initWebRtc();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupDragListener() {
        // Only video calls have a localRenderer to drag.
        if (isVideoCall) {
            localRenderer.setOnTouchListener(this::onDragTouch);
        }
    }

    /**
     * Coordinates are relative to the view, which moves with each step, so every MOVE shifts the
     * margins by the offset from the down point: down at (20,30) then a move at (35,30) adds 15 to
     * leftMargin.
     */
    private boolean onDragTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchStartX = (int) event.getX();
                touchStartY = (int) event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                int x = (int) event.getX();
                int y = (int) event.getY();
                touchLastX = (int) event.getX();
                touchLastY = (int) event.getY();
                RelativeLayout.LayoutParams xLParams =
                        (RelativeLayout.LayoutParams) localRenderer.getLayoutParams();
                // Alignment rules are cleared so that the left and top margins alone fix the
                // position once dragging begins.
                xLParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
                xLParams.addRule(RelativeLayout.ALIGN_PARENT_END, 0);
                xLParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
                xLParams.addRule(RelativeLayout.ALIGN_PARENT_START, 0);
                int left = xLParams.leftMargin + (x - touchStartX);
                int top = xLParams.topMargin + (y - touchStartY);
                xLParams.leftMargin = left;
                xLParams.topMargin = top;
                view.setLayoutParams(xLParams);
                break;
            case MotionEvent.ACTION_UP:
                // No movement since the last release: treat as a click
                if (touchLastX == 0 && touchLastY == 0) {
                    view.performClick();
                }
                // Reset so the next gesture can again be detected as a tap; a final move reported
                // at exactly (0,0) also counts as one.
                touchLastX = 0;
                touchLastY = 0;
                break;
        }
        // Every event is consumed, so the click listener fires only through performClick above.
        return true;
    }

    /**
     * Requires both sinks, so it only works for video calls and before releaseResources nulls
     * them.
     */
    private void updateVideoLayout(boolean showLocalOnRemote) {
        isSwappedFeeds = showLocalOnRemote;
        localSink.setTarget(showLocalOnRemote ? remoteRenderer : localRenderer);
        remoteSink.setTarget(showLocalOnRemote ? localRenderer : remoteRenderer);
    }

    private void toggleSwappedFeeds(View v) {
        updateVideoLayout(!isSwappedFeeds);
    }

    public void setAudioEnabled(boolean isEnable){
        webRtcManager.setAudioEnabled(isEnable);
    }

    public void setSpeakerEnabled(boolean isEnable){
        webRtcManager.setSpeakerEnabled(isEnable);
    }

    /**
     * Sinks are detached before the renderers are released so no frame reaches a released surface,
     * and the EGL context goes after the renderers built on it.
     */
    private void releaseResources() {
        emitUserInfo();
        if (webRtcManager != null) {
            webRtcManager.leaveRoom();
        }

        if (localSink != null) {
            localSink.setTarget(null);
            localSink = null;
        }

        if (remoteSink != null) {
            remoteSink.setTarget(null);
            remoteSink = null;
        }

        if (localRenderer != null) {
            localRenderer.release();
            localRenderer = null;
        }

        if (remoteRenderer != null) {
            remoteRenderer.release();
            remoteRenderer = null;
        }

        if (eglBase != null) {
            eglBase.release();
            eglBase = null;
        }

        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Sends a JSON object holding the user id on the shared socket; only put can throw the caught
     * JSONException.
     */
    private void emitUserInfo() {
        JSONObject data = new JSONObject();
        try {
            data.put(GetBu_RvcS_yCoin.decode(""), Preference.getUserId());
            socket.emit(GetBu_RvcS_yCoin.decode(""), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses any earlier recharge dialog first so only one shows, skips everything if the
     * activity is finishing, and is not cancelable, so only its two buttons close it.
     */
    public void showRechargeDialog(Activity activity) {
        try {
            isDraggable = false;

            if (!activity.isFinishing()) {
                if (purchase_dialog_RvcS__MF != null && purchase_dialog_RvcS__MF.isShowing()) {
                    purchase_dialog_RvcS__MF.dismiss();
                }

                purchase_dialog_RvcS__MF = new Dialog(activity);
                purchase_dialog_RvcS__MF.requestWindowFeature(Window.FEATURE_NO_TITLE);
                purchase_dialog_RvcS__MF.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                purchase_dialog_RvcS__MF.setContentView(R.layout.dialog_xrvl__purchase);
                // Copies the current window attributes, then widens them to fill the screen over a
                // transparent background.
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                lp.copyFrom(purchase_dialog_RvcS__MF.getWindow().getAttributes());
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                purchase_dialog_RvcS__MF.getWindow().setAttributes(lp);
                purchase_dialog_RvcS__MF.setCancelable(false);

                final TextView displayText = purchase_dialog_RvcS__MF.findViewById(R.id.text_dis);
                final Button btnCancel = purchase_dialog_RvcS__MF.findViewById(R.id.btnCancel);
                final Button btnOk = purchase_dialog_RvcS__MF.findViewById(R.id.btnBuy);
                displayText.setText(GetBu_RvcS_yCoin.decode(""));

                btnOk.setOnClickListener(new BuyRechargeListener(this));

                btnCancel.setOnClickListener(new CancelRechargeListener(this));

                purchase_dialog_RvcS__MF.show();
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Built like the recharge dialog but stored in purchase_dialog_RvcS__F and wired to the
     * purchase listeners.
     */
    public void showCoinPurchaseDialog(Activity activity) {
        try {
            isDraggable = false;

            if (!activity.isFinishing()) {
                if (purchase_dialog_RvcS__F != null && purchase_dialog_RvcS__F.isShowing()) {
                    purchase_dialog_RvcS__F.dismiss();
                }

                purchase_dialog_RvcS__F = new Dialog(activity);
                purchase_dialog_RvcS__F.requestWindowFeature(Window.FEATURE_NO_TITLE);
                purchase_dialog_RvcS__F.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                purchase_dialog_RvcS__F.setContentView(R.layout.dialog_xrvl__purchase);
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                lp.copyFrom(purchase_dialog_RvcS__F.getWindow().getAttributes());
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                purchase_dialog_RvcS__F.getWindow().setAttributes(lp);
                purchase_dialog_RvcS__F.setCancelable(false);

                final TextView displayText = purchase_dialog_RvcS__F.findViewById(R.id.text_dis);
                final Button btnCancel = purchase_dialog_RvcS__F.findViewById(R.id.btnCancel);
                final Button btnOk = purchase_dialog_RvcS__F.findViewById(R.id.btnBuy);
                // The drawable resource id is formatted into the first template; the combined text
                // is parsed by Html.fromHtml, with HtmlImageGetter supplying drawables for any img
                // tags.
                String message = String.format(GetBu_RvcS_yCoin.decode(""), R.drawable.filter_geder__irvn_price);
                displayText.setText(Html.fromHtml(String.format(MemberBean.decodeScrambled(""), message + GetBu_RvcS_yCoin.decode("") + Preference.getFilterPriceText() + MemberBean.decodeScrambled("")), new HtmlImageGetter(this), null));

                btnOk.setOnClickListener(new BuyPurchaseListener(this));

                closeActivity();

                btnCancel.setOnClickListener(new CancelPurchaseListener(this));

                purchase_dialog_RvcS__F.show();
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces whatever sits in wr_container; commit is asynchronous, and calling it from onCreate
     * keeps it before any saved state.
     */
    private void replaceFragment(Fragment fragment, boolean isVideoCall, boolean isAudioOnly,
                                 String roomId, int callType, String extraInfo) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(GetBu_RvcS_yCoin.decode(""), isVideoCall);
        bundle.putBoolean(MemberBean.decodeScrambled(""), isAudioOnly);
        bundle.putString(GetBu_RvcS_yCoin.decode(""), roomId);
        bundle.putInt(MemberBean.decodeScrambled(""), callType);
        bundle.putString(GetBu_RvcS_yCoin.decode(""), extraInfo);
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.wr_container, fragment).commit();
    }
}
