/*
 * Hosts the call controls (mute, hang up, camera, hand-free) and a report dialog for a single-peer
 * chat screen run by ChatSingleActivity. Call options come from the fragment arguments in
 * onAttach. The view is inflated, bound and wired once in onCreateView. Click handling lives in
 * separate listener classes that receive this fragment. Those classes reach its private state and
 * actions only through the static accessor methods at the end of the file.
 */
package com.cydarix.lite.randomvideo.livechatcall.modulemeeting.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import chat.actions.listeners.CloseClickListener;
import chat.actions.listeners.CameraClickListener;
import chat.actions.listeners.HandFreeClickListener;
import chat.actions.listeners.HangUpClickListener;
import chat.actions.listeners.MuteClickListener;
import chat.actions.listeners.ReportCallback;
import chat.actions.listeners.ReportImageClickListener;
import chat.actions.listeners.ReportLayoutClickListener;
import chat.actions.listeners.ReportOptionClickListener;

import com.cydarix.lite.randomvideo.livechatcall.Api.Api_RvcS_Utils;
import com.cydarix.lite.randomvideo.livechatcall.CommonClass.Preference;
import com.cydarix.lite.randomvideo.livechatcall.Fit.UTILS.My_AppPreference;
import com.cydarix.lite.randomvideo.livechatcall.Fit.UTILS.My_LogUtils;
import com.cydarix.lite.randomvideo.livechatcall.R;
import com.cydarix.lite.randomvideo.livechatcall.ResponseClass.Regi_RvcS_ster;

public final class ChatSingleFragment extends Fragment {
    private static final String TAG = ChatSingleFragment.class.getSimpleName();

    public View rootView;
    private boolean audioOnly;
    private String callId;

    /**
     * Holds the peer's id; it is read only through getTargetUserId.
     */
    private String targetUserId;

    /**
     * Filled from an int argument, so it can never exceed the int range even though it is stored
     * as a long.
     */
    private long startTime;

    private ChatSingleActivity activity;

    private TextView muteSwitch;
    private TextView hangUpSwitch;
    private TextView cameraSwitch;
    private TextView handFreeSwitch;
    private ImageView reportIcon;

    private Dialog reportDialog;

    /**
     * Starts false and is changed only through setDialogShown, which also returns the value it
     * just stored.
     */
    private boolean dialogShown = false;

    /**
     * Starts true and is read and cleared only through isFirstLoad and setFirstLoad.
     */
    private boolean firstLoad = true;

    private boolean blurEnabled;

    private RelativeLayout blurLayout;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a ChatSingleActivity, or this cast throws ClassCastException. The
        // reference is kept for dialogs and for the listeners.
        activity = (ChatSingleActivity) getActivity();
        Bundle arguments = getArguments();
        // Without arguments every option keeps its Java default: false flags, null ids and zero
        // startTime. Missing keys in a present Bundle give the same defaults.
        if (arguments != null) {
            audioOnly = arguments.getBoolean(Regi_RvcS_ster.unscramble(""));
            blurEnabled = arguments.getBoolean(My_AppPreference.decodeString(""));
            targetUserId = arguments.getString(Regi_RvcS_ster.unscramble(""));
            startTime = arguments.getInt(My_AppPreference.decodeString(""));
            callId = arguments.getString(Regi_RvcS_ster.unscramble(""));
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // The inflated view is cached, so a later onCreateView returns the same tree. Binding and
        // listeners are therefore set up only on the first call.
        if (rootView == null) {
            rootView = inflateRootView(inflater, container, savedInstanceState);
            bindViews(rootView);
            setupClickListeners();
        }
        return rootView;
    }

    private View inflateRootView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.wr_fragment_room_control_single, container, false);
    }

    private void showReportDialog() {
        try {
            // Does nothing while the activity is finishing, since a dialog cannot be shown on a
            // window that is going away.
            if (!activity.isFinishing()) {
                // Dismisses any report dialog still on screen before the field is replaced, so at
                // most one stays open and none is left unreachable.
                if (reportDialog != null && reportDialog.isShowing()) {
                    reportDialog.dismiss();
                }

                reportDialog = new Dialog(activity);
                reportDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                reportDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                reportDialog.setContentView(R.layout.dialog_report);
                reportDialog.setCancelable(true);
                reportDialog.show();

                // These lookups only find views after setContentView has installed dialog_report.
                LinearLayout reportOptionLayout = reportDialog.findViewById(R.id.txt_report);
                LinearLayout anotherOptionLayout = reportDialog.findViewById(R.id.txt_report_2);
                ImageView closeIcon = reportDialog.findViewById(R.id.ic_close);

                reportOptionLayout.setOnClickListener(new ReportLayoutClickListener(this));

                anotherOptionLayout.setOnClickListener(new ReportOptionClickListener(this));

                closeIcon.setOnClickListener(new CloseClickListener(this));
            }
        } catch (Exception e) {
            // Any failure is logged, including a missing view leading to a NullPointerException or
            // a show error, and the fragment carries on.
            My_LogUtils.logDebug(TAG, My_AppPreference.decodeString("") + e.getMessage());
        }
    }

    private void submitReport(String message) {
        try {
             // Sends the report asynchronously with the stored user id parsed as a long. A
             // non-numeric id throws NumberFormatException, which the catch below logs, and no
             // request is made. The response goes to ReportCallback with this fragment.
             Api_RvcS_Utils.createApi(Preference.getBaseUrl()).reportUser(
                    Preference.getEndpoint("reportUser"), Long.parseLong(Preference.getUserId()), message)
                    .enqueue(new ReportCallback(this));
        } catch (Exception e) {
            My_LogUtils.logDebug(TAG, My_AppPreference.decodeString("") + e.getMessage());
        }
    }

    private void setupClickListeners() {
        // Each listener receives this fragment and acts through the static accessors below.
        muteSwitch.setOnClickListener(new MuteClickListener(this));

        hangUpSwitch.setOnClickListener(new HangUpClickListener(this));

        cameraSwitch.setOnClickListener(new CameraClickListener(this));

        handFreeSwitch.setOnClickListener(new HandFreeClickListener(this));
    }

    private void bindViews(View rootView) {
        muteSwitch = rootView.findViewById(R.id.wr_switch_mute);
        hangUpSwitch = rootView.findViewById(R.id.wr_switch_hang_up);
        cameraSwitch = rootView.findViewById(R.id.wr_switch_camera);
        handFreeSwitch = rootView.findViewById(R.id.wr_hand_free);
        reportIcon = rootView.findViewById(R.id.img_report);
        blurLayout = rootView.findViewById(R.id.rl_blur);
        // In audio-only mode the camera switch is shown and the hand-free switch hidden; otherwise
        // it is the reverse. Only one of the two is ever visible.
        if (audioOnly) {
            handFreeSwitch.setVisibility(View.GONE);
            cameraSwitch.setVisibility(View.VISIBLE);
        } else {
            handFreeSwitch.setVisibility(View.VISIBLE);
            cameraSwitch.setVisibility(View.GONE);
        }

        // The report icon is wired here rather than in setupClickListeners. Like the others, it is
        // wired only once with the cached view.
        reportIcon.setOnClickListener(new ReportImageClickListener(this));

    }

    public static String getLogTag() {
        return TAG;
    }

    /**
     * The static accessors below take the fragment as an explicit argument so the listener classes
     * can read and change its private fields.
     */
    public static TextView getMuteSwitch(ChatSingleFragment ref) {
        return ref.muteSwitch;
    }

    public static boolean isBlurEnabled(ChatSingleFragment ref) {
        return ref.blurEnabled;
    }

    public static TextView getHandFreeSwitch(ChatSingleFragment ref) {
        return ref.handFreeSwitch;
    }

    public static ChatSingleActivity getChatActivity(ChatSingleFragment ref) {
        return ref.activity;
    }

    public static boolean isDialogShown(ChatSingleFragment ref) {
        return ref.dialogShown;
    }

    /**
     * Stores z and returns it, so a caller can set and test the flag in one expression.
     */
    public static boolean setDialogShown(ChatSingleFragment ref, boolean z) {
        ref.dialogShown = z;
        return ref.dialogShown;
    }

    public static boolean isFirstLoad(ChatSingleFragment ref) {
        return ref.firstLoad;
    }

    public static boolean setFirstLoad(ChatSingleFragment ref, boolean z) {
        ref.firstLoad = z;
        return ref.firstLoad;
    }

    public static RelativeLayout getBlurLayout(ChatSingleFragment ref) {
        return ref.blurLayout;
    }

    public static Dialog getReportDialog(ChatSingleFragment ref) {
        return ref.reportDialog;
    }

    /**
     * Lets listeners open the report dialog, which otherwise stays private.
     */
    public static void showReportDialogFor(ChatSingleFragment ref) {
        ref.showReportDialog();
    }

    /**
     * Lets listeners send a report with the given message through the private submitReport.
     */
    public static void submitReportFor(ChatSingleFragment ref, String str) {
        ref.submitReport(str);
    }

    public static String getTargetUserId(ChatSingleFragment ref) {
        return ref.targetUserId;
    }
}
