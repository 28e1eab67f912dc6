/*
 * Runs the home screen of a random video chat app: a camera preview, two side drawers, a socket
 * link and a set of dialogs for starting, filtering, buying and waiting for a match. onCreate
 * binds views and listeners, attaches socket listeners, checks three runtime permissions and may
 * open the purchase activity. Listener and callback classes from core.app.listeners do the click
 * and network work; they receive this activity and reach its private state through the static
 * accessors. onResume refreshes profile data and restarts the camera, onPause stops it, and
 * onDestroy removes the socket listeners that initApi added.
 */
package com.cydarix.lite.randomvideo.livechatcall.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.bumptech.glide.Glide;

import core.app.listeners.AddCoinClickListener;
import core.app.listeners.CallEventListener;
import core.app.listeners.CameraTouchListener;
import core.app.listeners.ChaseBuyClickListener;
import core.app.listeners.ChaseCancelClickListener;
import core.app.listeners.ClickAnywhereListener;
import core.app.listeners.ConnectEventListener;
import core.app.listeners.CustomerServiceClickListener;
import core.app.listeners.CuteVideosClickListener;
import core.app.listeners.EventCallback;
import core.app.listeners.ExitCancelListener;
import core.app.listeners.ExitConfirmListener;
import core.app.listeners.FaqClickListener;
import core.app.listeners.FeedbackClickListener;
import core.app.listeners.FilterCloseListener;
import core.app.listeners.GenderAllClickListener;
import core.app.listeners.GenderFemaleClickListener;
import core.app.listeners.GenderMaleClickListener;
import core.app.listeners.GoddessPriceClickListener;
import core.app.listeners.HomeClickListener;
import core.app.listeners.IntroBackClickListener;
import core.app.listeners.IntroRunnable;
import core.app.listeners.LogoutClickListener;
import core.app.listeners.MenuDrawerListener;
import core.app.listeners.MessageClickListener;
import core.app.listeners.PersonalClickListener;
import core.app.listeners.PrivacyPolicyClickListener;
import core.app.listeners.ProfileCardClickListener;
import core.app.listeners.PurchaseBuyClickListener;
import core.app.listeners.PurchaseCancelClickListener;
import core.app.listeners.ShareClickListener;
import core.app.listeners.ShowMessageRunnable;
import core.app.listeners.StartClickListener;
import core.app.listeners.StartDialogCloseListener;
import core.app.listeners.TermsClickListener;
import core.app.listeners.UserInfoCallback;
import core.app.listeners.VideoCallCallback;

import com.cydarix.lite.randomvideo.livechatcall.Api.Api_RvcS_Utils;
import com.cydarix.lite.randomvideo.livechatcall.Api.VideoCallResponse;
import com.cydarix.lite.randomvideo.livechatcall.CommonClass.Application_RvcS_;
import com.cydarix.lite.randomvideo.livechatcall.CommonClass.GPST_RvcS_racker;
import com.cydarix.lite.randomvideo.livechatcall.CommonClass.Preference;
import com.cydarix.lite.randomvideo.livechatcall.CommonClass.Utils_RvcS_;
import com.cydarix.lite.randomvideo.livechatcall.CommonClass.UtlisAd_RvcS_sFull;
import com.cydarix.lite.randomvideo.livechatcall.Fit.UTILS.My_AppPreference;
import com.cydarix.lite.randomvideo.livechatcall.Fit.UTILS.My_Constants;
import com.cydarix.lite.randomvideo.livechatcall.Fit.UTILS.My_LogUtils;
import com.cydarix.lite.randomvideo.livechatcall.R;
import com.cydarix.lite.randomvideo.livechatcall.ResponseClass.GetRendo_RvcS_mCall;
import com.cydarix.lite.randomvideo.livechatcall.ResponseClass.Respons_RvcS_eData;
import com.cydarix.lite.randomvideo.livechatcall.View.Came_RvcS_raView;
import de.hdodenhof.circleimageview.CircleImageView;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Several fields are public or reached through static accessors so that the listener classes can
 * read and change screen state; views become non-null only after setupFindViews or the dialog that
 * owns them has run.
 */
public final class Home_RvcS_Screen extends AppCompatActivity {

    private static final int DEFAULT_FLAG = 1;
    /**
     * onRequestPermissionsResult handles only results that carry this code.
     */
    private static final int PERMISSION_REQUEST_CODE = 22;
    /**
     * Static, so the value is shared by every instance and kept between instances;
     * requestVideoCall and fetchUserInfo send it to the server.
     */
    public static int userId;
    private static final String TAG = Home_RvcS_Screen.class.getSimpleName();
    /**
     * Three permission names. requestPermissionIfNeeded always requests the whole array, and
     * onRequestPermissionsResult expects a result for each of the three, by index.
     */
    private static final String[] REQUIRED_PERMISSIONS = {
            GetRendo_RvcS_mCall.decode(""),
            Respons_RvcS_eData.decrypt(""),
            GetRendo_RvcS_mCall.decode(""),
    };
    /**
     * Static like userId and sent with it by requestVideoCall.
     */
    public static String channelId = "";

    public RelativeLayout rlFaq;
    private Came_RvcS_raView cameraView;
    public Runnable pendingRunnable;
    private boolean isStarted;
    public Runnable exitRunnable;
    private TextView tvNoHost;
    public RelativeLayout rlTerms;
    public TextView tvAgeGender;
    private TextView tvIntroText;
    public RelativeLayout rlShare;
    public Runnable introRunnable;
    public TextView txtCallStatus;
    /**
     * Filled from the intro_array resource in onCreate; showIntroDialog shows the entry at index
     * counter, so counter must stay within its size.
     */
    public ArrayList<String> introTexts;
    public LinearLayout layoutIntro;
    public View viewTop;
    public RelativeLayout rlPrivacyPolicy;
    public RelativeLayout rlGoddessPrice;
    private String statusText;
    public ImageButton butPersonal;
    public ImageButton butMessage;
    private Socket socket;
    private boolean flagLoaded;
    public TextView tvChannelStatus;
    public AlertDialog exitDialog;
    public RelativeLayout tvLogout;
    public TextView tvGender;
    public TextView tvGoldSum;
    public ImageView ivHome;
    public RelativeLayout rlCustomerService;
    public RelativeLayout rlFeedback;
    private String hostInfo;
    public RelativeLayout rlCute;
    public AlertDialog.Builder exitDialogBuilder;
    public TextView tvName;
    private TextView tvConnecting;
    private FrameLayout rightMenu;
    private Dialog startDialog;
    public CircleImageView ivIcon1;
    public DrawerLayout mainDrawerLayout;
    private ImageView ivGoBack;
    private FrameLayout leftMenu;
    public Dialog di_RvcS_alog;
    public Dialog intro_dialog;
    public Dialog pur_RvcS_chase_dialog;
    public Dialog purchase_dialog_RvcS__MF;
    public boolean isLoading = false;
    /**
     * Each no-argument Handler binds to the looper of the thread that creates the activity, so
     * runnables posted to it run on the main thread.
     */
    public Handler uiHandler = new Handler();
    public Handler introHandler = new Handler();
    /**
     * Index into introTexts for the text shown when the intro dialog opens.
     */
    public int counter = 0;
    public Handler timerHandler = new Handler();
    private String pendingEventName = "";
    private String pendingUrl = "";
    private String pendingCallId = "";
    public String socketEvent = "";
    /**
     * Both listeners are built once per instance so that onDestroy can remove the same objects
     * that initApi registered.
     */
    private Emitter.Listener eventListener = new CallEventListener(this);
    private Emitter.Listener connectListener = new ConnectEventListener(this);
    public boolean introEnabled = true;

    /**
     * Static accessors like this one expose private fields to code that holds a screen reference.
     * Dialog views such as tvConnecting stay null until showIntroDialog has run.
     */
    public static TextView getConnectingText(Home_RvcS_Screen screen) {
        return screen.tvConnecting;
    }

    public static Dialog getStartDialog(Home_RvcS_Screen screen) {
        return screen.startDialog;
    }

    public static TextView getIntroText(Home_RvcS_Screen screen) {
        return screen.tvIntroText;
    }

    public static ImageView getGoBackImage(Home_RvcS_Screen screen) {
        return screen.ivGoBack;
    }

    public static String getStatusText(Home_RvcS_Screen screen) {
        return screen.statusText;
    }

    public static TextView getNoHostText(Home_RvcS_Screen screen) {
        return screen.tvNoHost;
    }

    /**
     * Returns the value it stores so that a caller can assign and use it in one expression.
     */
    public static String setHostInfo(Home_RvcS_Screen screen, String value) {
        screen.hostInfo = value;
        return value;
    }

    public static String getTag() {
        return TAG;
    }

    public static String getHostInfo(Home_RvcS_Screen screen) {
        return screen.hostInfo;
    }

    public static String setStatusText(Home_RvcS_Screen screen, String value) {
        screen.statusText = value;
        return value;
    }

    /**
     * Passes through to the private sendCallEvent, so the socket must already exist when this is
     * called.
     */
    public static void emitCallEvent(Home_RvcS_Screen screen, VideoCallResponse response) {
        screen.sendCallEvent(response);
    }

    public static void requestUserInfo(Home_RvcS_Screen screen, boolean isFriend) {
        screen.fetchUserInfo(isFriend);
    }

    /**
     * Sets both drawer widths, may send the location to the server, and attaches the drawer,
     * camera and bottom-bar listeners.
     */
    public void setupDrawer() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Both drawers are given the full screen width, so an open drawer covers the whole screen,
        // not the usual partial width.
        DrawerLayout.LayoutParams layoutParamsLeft = new DrawerLayout.LayoutParams(dm.widthPixels, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParamsLeft.gravity = Gravity.START;
        leftMenu.setLayoutParams(layoutParamsLeft);
        DrawerLayout.LayoutParams layoutParamsRight = new DrawerLayout.LayoutParams(dm.widthPixels, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParamsRight.gravity = Gravity.END;
        rightMenu.setLayoutParams(layoutParamsRight);

        // Location is posted only when a network is available; when it is not, postEvent is
        // skipped and no home data is requested from here.
        if (Utils_RvcS_.isNetworkAvailable(this, true)) {
            GPST_RvcS_racker tracker = new GPST_RvcS_racker(this);
            postEvent(String.valueOf(tracker.getLongitude()), String.valueOf(tracker.getLatitude()));
        }

        // The viewTop listener set here replaces the one setupListenersAll set just before,
        // because setupFindViews calls setupListenersAll first.
        mainDrawerLayout.addDrawerListener(new MenuDrawerListener(this));
        cameraView.setOnTouchListener(new CameraTouchListener(this, this));
        ivHome.setOnClickListener(new HomeClickListener(this));
        viewTop.setOnClickListener(new ProfileCardClickListener(this));
        butMessage.setOnClickListener(new MessageClickListener(this));
        butPersonal.setOnClickListener(new PersonalClickListener(this));
    }

    public void setupNavListeners() {
        rlCute.setOnClickListener(new CuteVideosClickListener(this));
        rlCustomerService.setOnClickListener(new CustomerServiceClickListener(this));
    }

    /**
     * Takes the socket held by the application class and registers the connect listener and the
     * event listener on it.
     */
    private void initApi() {
        try {
            IO.Options config = new IO.Options();
            config.transports = new String[]{GetRendo_RvcS_mCall.decode("")};
            // The socket is shared through the application class rather than created here, so the
            // Options object built above has no effect on it.
            socket = Application_RvcS_.getSocket();
            loadData();
        } catch (Exception e) {
            // connection setup failures are ignored
        }
        // Any exception above is swallowed, including the NullPointerException loadData throws
        // when no socket exists; the event listener is still attached whenever a socket was
        // obtained. onDestroy removes it by the name socketEvent holds then, so that name must not
        // change in between.
        if (socket != null) socket.on(socketEvent, eventListener);
    }

    /**
     * Registers on the socket's manager (io()), not on the socket itself, which is why onDestroy
     * also removes this listener through io().
     */
    private void loadData() {
        socket.io().on(GetRendo_RvcS_mCall.decode(""), connectListener);
    }

    /**
     * Called from onPause; onResume gives the view a camera again through setCameraInstance.
     */
    private void stopCamera() {
        cameraView.stopPreview();
    }

    /**
     * Sends the static userId and channelId to the video-call endpoint; VideoCallCallback handles
     * the reply asynchronously.
     */
    private void requestVideoCall() {
        Api_RvcS_Utils.createAltApi(Preference.getVideoBaseUrl()).requestVideoCall(Preference.getEndpoint("requestVideoCall"), userId, channelId)
                .enqueue(new VideoCallCallback(this));
    }

    /**
     * Shows the one-time start dialog; any failure is logged and no dialog appears.
     */
    private void showStartDialog() {
        try {
            if (!isFinishing()) {
                // A start dialog that is still showing is dismissed before the field is replaced,
                // so the old one is not left on screen with no reference to it.
                if (startDialog != null && startDialog.isShowing()) {
                    startDialog.dismiss();
                }
                startDialog = new Dialog(this);
                // Not cancelable, so the dialog closes only through the listeners on the two image
                // views below.
                startDialog.setCancelable(false);
                startDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                startDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                startDialog.setContentView(R.layout.dialog_start);
                startDialog.show();

                // The views are found after show(), once the dialog's content is in place; the
                // view named close is the start button and ic_close is the close icon.
                ImageView close = (ImageView) startDialog.findViewById(R.id.txt_start);
                ImageView ic_close = (ImageView) startDialog.findViewById(R.id.ic_close);
                close.setOnClickListener(new StartClickListener(this));
                ic_close.setOnClickListener(new StartDialogCloseListener(this));
            }
        } catch (Exception e) {
            My_LogUtils.logDebug(TAG, Respons_RvcS_eData.decrypt("") + e.getMessage());
        }
    }

    /**
     * Returns the index of the first camera that faces the front, or -1 when the device has none,
     * for example when its only camera faces back.
     */
    private int findFrontCameraId() {
        int cameraId = -1;
        int numberOfCameras = Camera.getNumberOfCameras();
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                cameraId = i;
                break;
            }
        }
        return cameraId;
    }

    /**
     * Lets the camera view resolve the front camera id itself and gives it that camera; called
     * from onResume after onPause stopped the preview.
     */
    private void setCameraInstance() {
        cameraView.setCameraInstance(Came_RvcS_raView.getCameraId(Camera.CameraInfo.CAMERA_FACING_FRONT));
    }

    /**
     * Asks for a detailed video call using the static userId, the stored user id, the gender
     * filter and the package name; UserInfoCallback gets isFriend to handle the reply.
     */
    private void fetchUserInfo(boolean isFriend) {
        Api_RvcS_Utils.createAltApi(Preference.getVideoBaseUrl()).
                requestVideoCallDetailed(Preference.getEndpoint("requestVideoCallDetailed"), userId, "", Preference.getUserId(), "",
                        Preference.getGenderFilter(), getPackageName()).
                enqueue(new UserInfoCallback(this, isFriend));

    }

    /**
     * Opens the left drawer and sets the three bottom icons so that only the profile icon looks
     * selected.
     */
    public void selectPersonalTab() {
        mainDrawerLayout.openDrawer(Gravity.LEFT);
        butPersonal.setImageResource(R.drawable.ic_home_profile__irvn_selected);
        ivHome.setImageResource(R.drawable.ic_start_match_un_irvn_focus);
        butMessage.setImageResource(R.drawable.ic_home_chat__irvn_unfocus);
    }

    /**
     * Sends the channel, host id and user id from a call response as one JSON object over the
     * socket. The socket must be non-null here, since only JSONException is caught.
     */
    private void sendCallEvent(VideoCallResponse response) {
        JSONObject data = new JSONObject();
        try {
            data.put(GetRendo_RvcS_mCall.decode(""), response.getChannel());
            data.put(Respons_RvcS_eData.decrypt(""), response.getHostUId());
            data.put(GetRendo_RvcS_mCall.decode(""), response.getUId());
            socket.emit(GetRendo_RvcS_mCall.decode(""), data);
        } catch (JSONException e) {
            // event is skipped if it cannot be built
        }
    }


    /**
     * Builds the exit dialog and stores it, but does not show it; the confirm and cancel buttons
     * are handled by ExitConfirmListener and ExitCancelListener.
     */
    public void buildExitDialog() {
        exitDialogBuilder = new AlertDialog.Builder(this);
        exitDialogBuilder.setTitle(Respons_RvcS_eData.decrypt(""));
        exitDialogBuilder.setMessage(GetRendo_RvcS_mCall.decode(""));
        exitDialogBuilder.setPositiveButton(Respons_RvcS_eData.decrypt(""), new ExitConfirmListener(this));
        exitDialogBuilder.setNegativeButton(GetRendo_RvcS_mCall.decode(""), new ExitCancelListener(this));
        exitDialog = exitDialogBuilder.create();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main__xrvl_screen);
        // Keeps the screen on while this activity is visible, so the display does not sleep during
        // the camera preview.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // initApi runs before setupFindViews, so the socket listeners are in place before
        // setupDrawer sends the first home-data request.
        initApi();
        Preference.setMatchFilter("");
        setupFindViews();

        // introTexts is set only after setupFindViews, so nothing in the view setup can use it
        // yet.
        introTexts = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.intro_array)));
        // Because && stops early, the first permission that is missing triggers a request for all
        // three and skips the rest. The purchase activity opens here only when all three are
        // already granted and the purchase status, plan type, account type and purchase flag all
        // match.
        if (requestPermissionIfNeeded(REQUIRED_PERMISSIONS[0], PERMISSION_REQUEST_CODE)
                && requestPermissionIfNeeded(REQUIRED_PERMISSIONS[1], PERMISSION_REQUEST_CODE)
                && requestPermissionIfNeeded(REQUIRED_PERMISSIONS[2], PERMISSION_REQUEST_CODE)
                && Preference.getPurchaseStatus().equals("") && Preference.getPlanType().equals(GetRendo_RvcS_mCall.decode("")) && !Preference.getAccountType().equals(Respons_RvcS_eData.decrypt("")) && Preference.isPurchaseEnabled()) {

            Intent intent = new Intent(Home_RvcS_Screen.this, InAppPurchase_RvcS_Activity.class);
            startActivity(intent);
        }

        // The start dialog appears whenever this stored flag is true, whatever the permission and
        // purchase checks above decided.
        if (My_AppPreference.getInstance().getBoolean(My_Constants.ONE_TIME_POPUP)) {
            showStartDialog();
        }
    }

    /**
     * Stops the camera preview when the activity leaves the foreground; onResume gives the view a
     * camera again.
     */
    @Override
    public void onPause() {
        super.onPause();
        stopCamera();
    }

    /**
     * Removes both listeners that initApi attached, so the shared socket does not keep calling
     * into a destroyed activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Needed because initApi can leave socket null when the application holds no socket.
        if (socket != null) {
            socket.off(socketEvent, eventListener);
            socket.io().off(GetRendo_RvcS_mCall.decode(""), connectListener);
        }
    }

    /**
     * Opens the right drawer and highlights only the chat icon among the three bottom icons.
     */
    public void selectMessageTab() {
        mainDrawerLayout.openDrawer(Gravity.RIGHT);
        butPersonal.setImageResource(R.drawable.ic_home_profile__irvn_unfocus);
        ivHome.setImageResource(R.drawable.ic_start_match_un_irvn_focus);
        butMessage.setImageResource(R.drawable.ic_home_irvn__chats);
    }

    /**
     * Attaches listeners to the profile card and the menu rows; setupFindViews calls it once,
     * after the views are bound.
     */
    public void setupListenersAll() {
        tvName.setOnClickListener(new ProfileCardClickListener(this));
        viewTop.setOnClickListener(new ProfileCardClickListener(this));
        rlGoddessPrice.setOnClickListener(new GoddessPriceClickListener(this));
        rlFaq.setOnClickListener(new FaqClickListener(this));
        rlFeedback.setOnClickListener(new FeedbackClickListener(this));
        rlTerms.setOnClickListener(new TermsClickListener(this));
        rlPrivacyPolicy.setOnClickListener(new PrivacyPolicyClickListener(this));
        rlShare.setOnClickListener(new ShareClickListener(this));
        tvLogout.setOnClickListener(new LogoutClickListener(this));
    }

    /**
     * Returns true when the permission is already granted. Otherwise it requests every entry of
     * REQUIRED_PERMISSIONS, not only the one asked about, and returns false; the answer arrives
     * later in onRequestPermissionsResult.
     */
    private boolean requestPermissionIfNeeded(String permission, int requestCode) {
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, REQUIRED_PERMISSIONS, requestCode);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Handles the reply to the permission request sent from onCreate.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // Needs at least three results, all granted; a result array that is shorter, for
            // example when the request was cancelled, counts as a refusal. Unlike onCreate, this
            // purchase check does not read the purchase flag.
            if (grantResults.length > 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                if (Preference.getPurchaseStatus().equals("") && Preference.getPlanType().equals(Respons_RvcS_eData.decrypt("")) && !Preference.getAccountType().equals(GetRendo_RvcS_mCall.decode("")))
                {
                    Intent intent = new Intent(Home_RvcS_Screen.this, InAppPurchase_RvcS_Activity.class);
                    startActivity(intent);
                }
            } else {
                // On refusal a message is shown and the activity finishes, so the screen is not
                // usable without all three permissions.
                showMessage(GetRendo_RvcS_mCall.decode(""));
                finish();
            }
        }
    }


    /**
     * Builds and shows the gender filter dialog with the coin counts for each gender and the gold
     * total; the filter argument is not read here.
     */
    public void showFilterDialog(Activity activity, String filter, String maleCount, String femaleCount, String goldCount) {
        try {
            if (!activity.isFinishing()) {
                di_RvcS_alog = new Dialog(activity);
                di_RvcS_alog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                di_RvcS_alog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                di_RvcS_alog.setContentView(R.layout.dialog_explore__xrvl_filter);
                di_RvcS_alog.setCancelable(true);
                di_RvcS_alog.show();

                LinearLayout btnGenderAll = (LinearLayout) di_RvcS_alog.findViewById(R.id.btn_gender_all);
                LinearLayout btnGenderFemale = (LinearLayout) di_RvcS_alog.findViewById(R.id.btn_gender_female);
                LinearLayout btnGenderMale = (LinearLayout) di_RvcS_alog.findViewById(R.id.btn_gender_male);
                RelativeLayout addCoin = (RelativeLayout) di_RvcS_alog.findViewById(R.id.ib_add_coin);
                ImageView imgAll = (ImageView) di_RvcS_alog.findViewById(R.id.gender_all_box);
                ImageView imgFemale = (ImageView) di_RvcS_alog.findViewById(R.id.gender_female_box);
                ImageView imgMale = (ImageView) di_RvcS_alog.findViewById(R.id.gender_male_box);
                TextView femaleCoin = (TextView) di_RvcS_alog.findViewById(R.id.txtFemaleCoin);
                TextView maleCoin = (TextView) di_RvcS_alog.findViewById(R.id.txtMaleCoin);
                // Kept in a field, not a local, so that onResume can refresh the gold total after
                // the dialog has been shown once.
                tvGoldSum = (TextView) di_RvcS_alog.findViewById(R.id.tv_gold_sum);
                ImageView dialogClose = (ImageView) di_RvcS_alog.findViewById(R.id.img_close);

                // Sets the gender and match filters in preferences from the stored gender and
                // ticks the matching box, so the dialog opens with the current choice selected.
                if (Preference.getSelectedGender().equals("")) {
                    Preference.setMatchFilter("");
                    Preference.setGenderFilter("");
                    imgAll.setSelected(true);
                    imgFemale.setSelected(false);
                    imgMale.setSelected(false);
                } else if (Preference.getSelectedGender().equals(Respons_RvcS_eData.decrypt(""))) {
                    Preference.setGenderFilter(GetRendo_RvcS_mCall.decode(""));
                    Preference.setMatchFilter("");

                    imgAll.setSelected(false);
                    imgFemale.setSelected(false);
                    imgMale.setSelected(true);
                } else if (Preference.getSelectedGender().equals(Respons_RvcS_eData.decrypt(""))) {
                    Preference.setGenderFilter(GetRendo_RvcS_mCall.decode(""));
                    Preference.setMatchFilter("");
                    imgAll.setSelected(false);
                    imgFemale.setSelected(true);
                    imgMale.setSelected(false);
                }


                femaleCoin.setText(femaleCount);
                maleCoin.setText(maleCount);
                tvGoldSum.setText(goldCount);

                // Each gender listener receives all three box images so it can switch the
                // selection; the female and male listeners also receive that gender's coin count.
                dialogClose.setOnClickListener(new FilterCloseListener(this));
                btnGenderAll.setOnClickListener(new GenderAllClickListener(this, imgAll, imgFemale, imgMale));
                btnGenderFemale.setOnClickListener(new GenderFemaleClickListener(this, femaleCount, imgAll, imgFemale, imgMale));
                btnGenderMale.setOnClickListener(new GenderMaleClickListener(this, maleCount, imgAll, imgFemale, imgMale));

                addCoin.setOnClickListener(new AddCoinClickListener(this));
            }
        } catch (IllegalArgumentException e2) {
            My_LogUtils.logDebug(TAG, Respons_RvcS_eData.decrypt("") + e2.getMessage());
        } catch (Error e) {
            My_LogUtils.logDebug(TAG, GetRendo_RvcS_mCall.decode("") + e.getMessage());
        } catch (Exception e) {
            My_LogUtils.logDebug(TAG, Respons_RvcS_eData.decrypt("") + e.getMessage());
        }
    }

    /**
     * Posts the message through runOnUiThread so that callers on any thread, such as network
     * callbacks, can use it.
     */
    private void showMessage(final String message) {
        runOnUiThread(new ShowMessageRunnable(this, message));
    }

    /**
     * Refreshes the gold total, avatar, name, age and gender label from preferences each time the
     * screen returns, then gives the camera view its camera again.
     */
    @Override
    public void onResume() {
        super.onResume();

        // tvGoldSum is null until showFilterDialog has run once.
        if (tvGoldSum != null) {
            tvGoldSum.setText("" + Preference.getCoins());
        }
        // The avatar address is the base URL joined to the stored profile image path.
        Glide.with(this)
                .load(Preference.getBaseUrl() + Preference.getProfileImage())
                .into(ivIcon1);
        tvName.setText(Preference.getName());
        tvAgeGender.setText(Preference.getAgeGender());
        setCameraInstance();
        if (Preference.getSelectedGender().equals("")) {
            Preference.setMatchFilter("");
            tvGender.setText(GetRendo_RvcS_mCall.decode(""));
        } else if (Preference.getSelectedGender().equals(Respons_RvcS_eData.decrypt(""))) {
            Preference.setMatchFilter("");
            tvGender.setText(GetRendo_RvcS_mCall.decode(""));
        } else if (Preference.getSelectedGender().equals(Respons_RvcS_eData.decrypt(""))) {
            Preference.setMatchFilter("");
            tvGender.setText(GetRendo_RvcS_mCall.decode(""));
        }

        // A pending call id passed in the launching intent starts a video call request when it
        // matches the expected value.
        if (getIntent() != null) {
            My_LogUtils.logDebug(TAG, Respons_RvcS_eData.decrypt("") + getIntent().getStringExtra(GetRendo_RvcS_mCall.decode("")));
            pendingCallId = getIntent().getStringExtra(Respons_RvcS_eData.decrypt(""));
            if (pendingCallId != null) {
                if (pendingCallId.equals(GetRendo_RvcS_mCall.decode(""))) {
                    requestVideoCall();
                    // The extra is removed once used, so later calls to onResume with the same
                    // intent do not send the request again.
                    getIntent().removeExtra(Respons_RvcS_eData.decrypt(""));
                }
            }
        }
    }

    /**
     * Binds all views of the main layout, then attaches listeners. It must run after
     * setContentView, and setupDrawer, which it calls, uses cameraView and the drawer views bound
     * here.
     */
    private void setupFindViews() {
        leftMenu = findViewById(R.id.left_menu);
        rightMenu = findViewById(R.id.right_menu);
        butMessage = findViewById(R.id.but_message);
        butPersonal = findViewById(R.id.but_personal);
        ivHome = findViewById(R.id.but_home);
        mainDrawerLayout = findViewById(R.id.main_drawer_layout);
        viewTop = findViewById(R.id.card_left);
        layoutIntro = findViewById(R.id.text_left);
        ivIcon1 = findViewById(R.id.iv_icon1);
        rlGoddessPrice = findViewById(R.id.goddess_price);
        tvName = findViewById(R.id.tv_name1);
        rlFaq = findViewById(R.id.faq);
        rlShare = findViewById(R.id.share);
        rlFeedback = findViewById(R.id.feedback);
        tvLogout = findViewById(R.id.logout);
        tvAgeGender = findViewById(R.id.tv_age_gender);
        rlTerms = findViewById(R.id.termsof);
        rlPrivacyPolicy = findViewById(R.id.pp);
        tvGender = findViewById(R.id.but_gender);
        rlCute = findViewById(R.id.rl_cute_videos);
        rlCustomerService = findViewById(R.id.rl_customer_service);
        txtCallStatus = findViewById(R.id.txtClickAnywhere);
        tvChannelStatus = findViewById(R.id.card_name);
        cameraView = (Came_RvcS_raView) findViewById(R.id.camera_view);
        // Turns on the camera view's orientation listener so the preview can follow how the device
        // is turned.
        cameraView.setUseOrientationListener(true);
        Animation bi = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
        txtCallStatus.startAnimation(bi);
        txtCallStatus.setOnClickListener(new ClickAnywhereListener(this));
        // The order matters: setupDrawer runs after setupListenersAll and replaces the viewTop
        // listener that setupListenersAll set.
        setupListenersAll();
        setupDrawer();
        setupNavListeners();
    }

    /**
     * Shows a full-screen, non-cancelable purchase dialog whose buy and skip buttons are handled
     * by PurchaseBuyClickListener and PurchaseCancelClickListener.
     */
    public void showPurchaseDialog(Activity activity) {

        try {
            // Cleared before the finishing check, so introEnabled becomes false even when no
            // dialog is shown.
            introEnabled = false;

            if (!activity.isFinishing()) {
                if (purchase_dialog_RvcS__MF != null && purchase_dialog_RvcS__MF.isShowing()) {
                    purchase_dialog_RvcS__MF.dismiss();
                }

                purchase_dialog_RvcS__MF = new Dialog(activity);
                purchase_dialog_RvcS__MF.requestWindowFeature(Window.FEATURE_NO_TITLE);
                purchase_dialog_RvcS__MF.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                purchase_dialog_RvcS__MF.setContentView(R.layout.dialog_xrvl__purchase);
                // The window attributes are copied, widened to fill the screen in both directions
                // and written back, so the dialog covers the whole screen.
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                lp.copyFrom(purchase_dialog_RvcS__MF.getWindow().getAttributes());
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                purchase_dialog_RvcS__MF.getWindow().setAttributes(lp);

                // Not cancelable, so back and outside taps do not close it; only the two buttons
                // can.
                purchase_dialog_RvcS__MF.setCancelable(false);

                TextView tvText = (TextView) purchase_dialog_RvcS__MF.findViewById(R.id.text_dis);
                Button btnSkip = (Button) purchase_dialog_RvcS__MF.findViewById(R.id.btnCancel);
                Button btnPaypal = (Button) purchase_dialog_RvcS__MF.findViewById(R.id.btnBuy);

                tvText.setText(Respons_RvcS_eData.decrypt(""));

                btnPaypal.setOnClickListener(new PurchaseBuyClickListener(this));

                btnSkip.setOnClickListener(new PurchaseCancelClickListener(this));


                purchase_dialog_RvcS__MF.show();
            }
        } catch (IllegalArgumentException e2) {
            e2.printStackTrace();
        } catch (Error e2) {
            e2.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same layout as showPurchaseDialog but the chase buy and cancel listeners, and does
     * not change introEnabled.
     */
    public void showChasePurchaseDialog(Activity activity) {

        try {
            if (!activity.isFinishing()) {
                if (pur_RvcS_chase_dialog != null && pur_RvcS_chase_dialog.isShowing()) {
                    pur_RvcS_chase_dialog.dismiss();
                }

                pur_RvcS_chase_dialog = new Dialog(activity);
                pur_RvcS_chase_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                pur_RvcS_chase_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                pur_RvcS_chase_dialog.setContentView(R.layout.dialog_xrvl__purchase);
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                lp.copyFrom(pur_RvcS_chase_dialog.getWindow().getAttributes());
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                pur_RvcS_chase_dialog.getWindow().setAttributes(lp);

                pur_RvcS_chase_dialog.setCancelable(false);

                TextView tvText = pur_RvcS_chase_dialog.findViewById(R.id.text_dis);
                Button btnSkip = pur_RvcS_chase_dialog.findViewById(R.id.btnCancel);
                Button btnPaypal = pur_RvcS_chase_dialog.findViewById(R.id.btnBuy);

                tvText.setText(Respons_RvcS_eData.decrypt(""));

                btnPaypal.setOnClickListener(new ChaseBuyClickListener(this));

                btnSkip.setOnClickListener(new ChaseCancelClickListener(this));

                pur_RvcS_chase_dialog.show();
            }
        } catch (IllegalArgumentException e2) {
            e2.printStackTrace();
        } catch (Error e2) {
            e2.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the full-screen waiting dialog, fills it with the intro text at index counter and a
     * native ad, and schedules IntroRunnable.
     */
    public void showIntroDialog(Activity activity) {

        try {
            if (!activity.isFinishing()) {
                if (intro_dialog != null && intro_dialog.isShowing()) {
                    intro_dialog.dismiss();
                }

                intro_dialog = new Dialog(activity);
                intro_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                intro_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                intro_dialog.setContentView(R.layout.loading_intro__xrvl_view);

                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                lp.copyFrom(intro_dialog.getWindow().getAttributes());
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                intro_dialog.getWindow().setAttributes(lp);

                intro_dialog.setCancelable(false);
                // These dialog views are kept in fields because the static accessors hand them to
                // other classes; they are replaced each time this method runs.
                tvIntroText = intro_dialog.findViewById(R.id.txtIntroText);
                tvConnecting = intro_dialog.findViewById(R.id.txt_connecting);
                tvNoHost = intro_dialog.findViewById(R.id.txt_no_host);
                ivGoBack = intro_dialog.findViewById(R.id.img_go_back);

                // If counter is outside the range of introTexts, the exception is caught by the
                // last catch below and the dialog is never shown.
                tvIntroText.setText(introTexts.get(counter));
                ivGoBack.setOnClickListener(view -> hideIntroDialog(view));

                UtlisAd_RvcS_sFull.loadNativeAdsManager(intro_dialog, Home_RvcS_Screen.this);

                // IntroRunnable first runs 3000 ms after the dialog is built, on introHandler,
                // which runs it on the main thread.
                introRunnable = new IntroRunnable(this);
                introHandler.postDelayed(introRunnable, 3000L);

                ImageView imgFor = intro_dialog.findViewById(R.id.imgBack);
                imgFor.setOnClickListener(new IntroBackClickListener(this));

                intro_dialog.show();
            }
        } catch (IllegalArgumentException e2) {
            e2.printStackTrace();
        } catch (Error e2) {
            e2.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses the intro dialog only when it is showing; the view argument is not used.
     */
    private void hideIntroDialog(View view) {
        if (intro_dialog != null && intro_dialog.isShowing()) {
            intro_dialog.dismiss();
        }
    }

    /**
     * Calls the default back behavior, then closes this task's whole stack of activities, so back
     * from home leaves the app.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finishAffinity();
    }

    /**
     * Shows a progress indicator and requests home data for the user, location and package;
     * EventCallback handles the reply. An exception while building the request is only printed.
     */
    public void postEvent(final String longitude, final String latitude) {
        try {
            Utils_RvcS_.showProgress(this);
            Api_RvcS_Utils.createApi(Preference.getBaseUrl()).getHomeData(
                    Preference.getEndpoint("getHomeData"), Preference.getUserId(), longitude, latitude, getPackageName())
                    .enqueue(new EventCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
