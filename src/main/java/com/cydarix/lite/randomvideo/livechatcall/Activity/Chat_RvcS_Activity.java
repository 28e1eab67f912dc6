/*
 * Runs a help chat screen: it binds the views, loads a native banner ad and asks the API for the
 * user's help list. Tapping send posts the typed text to the API. Both requests are queued
 * asynchronously with callback objects that hold this activity. Those callbacks reach the private
 * input, list and adapter through the static accessors, and can trigger another load through
 * reloadHelpList. The adapter starts null until a callback stores one with setHelpAdapter.
 */
package com.cydarix.lite.randomvideo.livechatcall.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.HelpListCallback;
import app.ui.listeners.BackClickListener;
import app.ui.listeners.HelpSendCallback;

import com.cydarix.lite.randomvideo.livechatcall.Adapter.HelpListRecycler_RvcS_ViewAdapter;
import com.cydarix.lite.randomvideo.livechatcall.Api.Api_RvcS_Utils;
import com.cydarix.lite.randomvideo.livechatcall.Api.VideoCallResponse;
import com.cydarix.lite.randomvideo.livechatcall.CommonClass.Preference;
import com.cydarix.lite.randomvideo.livechatcall.CommonClass.Utils_RvcS_;
import com.cydarix.lite.randomvideo.livechatcall.CommonClass.UtlisAd_RvcS_sFull;
import com.cydarix.lite.randomvideo.livechatcall.FirstTimeLaunch;
import com.cydarix.lite.randomvideo.livechatcall.R;

import java.util.ArrayList;
import java.util.HashMap;

public final class Chat_RvcS_Activity extends AppCompatActivity implements View.OnClickListener {

    public static String key_sta_RvcS_tus = "key_status", key_m_RvcS_sg = "key_msg";

    /**
     * Holds the text captured on the last send tap and is read by sendHelpRequest, so it must be
     * assigned before that call; it starts empty.
     */
    private String help_row = "";
    private EditText helpInput;
    public LinearLayout mainView;
    public TextView helpHeader;
    public RelativeLayout back;
    private RecyclerView helpList;
    private ImageButton sendBtn;
    private RecyclerView.LayoutManager mLayoutManager;


    /////////help list/////
    private HelpListRecycler_RvcS_ViewAdapter helpAdapter = null;
    public ArrayList<HashMap<String, String>> Help_hLi_RvcS_st;
    ////////help list///////


    @Override
    public void onClick(View v)
    {
        // The send button goes to disableView on every click, before the view check and before the
        // empty-input check, so the empty-input return below happens after this call.
        Utils_RvcS_.disableView(sendBtn, Chat_RvcS_Activity.this);

        if (v == sendBtn) {

            help_row = helpInput.getText().toString();

            // Only a zero-length string is rejected, with a toast and no request; whitespace-only
            // text counts as non-empty and is sent.
            if (help_row.isEmpty()) {
                Toast.makeText(this, getResources().getString(R.string.type_question), Toast.LENGTH_SHORT).show();
                return;
            }
            sendHelpRequest();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_health_xrvl__support);
        // Views are bound before the first list request is queued, so the callbacks' accessors
        // return bound views rather than null.
        initViews();            //initialize UI Views


        //===== banner Ad======//
        UtlisAd_RvcS_sFull.loadNativeBannerAd(Chat_RvcS_Activity.this);
        //===== banner Ad======//

        loadHelpList(VideoCallResponse.decodeString(""));
    }

    // Views Binding...........
    private void initViews() {
        mainView = (LinearLayout) findViewById(R.id.ll_MainLayout);
        helpHeader = (TextView) findViewById(R.id.txtHeader);
        back = (RelativeLayout) findViewById(R.id.rl_back);
        helpList = (RecyclerView) findViewById(R.id.rv_help_list);
        helpInput = (EditText) findViewById(R.id.edt_help_text);
        sendBtn = (ImageButton) findViewById(R.id.ibSendHelp);
        // Vertical and not reversed, so the first row of the help list sits at the top.
        mLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        helpList.setLayoutManager(mLayoutManager);
        sendBtn.setOnClickListener(this);
        back.setOnClickListener(new BackClickListener(Chat_RvcS_Activity.this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * The progress indicator is shown only when the argument matches the decoded string; any other
     * value loads the list with no indicator. A new API instance is built from the stored base URL
     * on each call, and the request sends the endpoint, user id and package name.
     */
    private void loadHelpList(String progress) {

        if (progress.equals(FirstTimeLaunch.decodeString(""))) {
            Utils_RvcS_.showProgress(Chat_RvcS_Activity.this);
        }
        Api_RvcS_Utils.createApi(Preference.getBaseUrl()).getHelpList(Preference.getEndpoint("getHelpList"),
                Preference.getUserId(), getPackageName()).enqueue(new HelpListCallback(Chat_RvcS_Activity.this));
    }


    private void sendHelpRequest()
    {
        // Unlike loadHelpList, the progress indicator is always shown here before the message is
        // sent.
        Utils_RvcS_.showProgress(Chat_RvcS_Activity.this);

        Api_RvcS_Utils.createApi(Preference.getBaseUrl()).sendHelpMessage(Preference.getEndpoint("sendHelpMessage"),
                Preference.getUserId(), help_row, getPackageName()).enqueue(new HelpSendCallback(Chat_RvcS_Activity.this));
    }

    // Accessors used by the request callbacks
    public static EditText getHelpInput(Chat_RvcS_Activity activity) {
        return activity.helpInput;
    }

    public static RecyclerView getHelpList(Chat_RvcS_Activity activity) {
        return activity.helpList;
    }

    public static HelpListRecycler_RvcS_ViewAdapter getHelpAdapter(Chat_RvcS_Activity activity) {
        return activity.helpAdapter;
    }

    /**
     * Stores the adapter on the activity and returns the same instance, so the caller can assign
     * and use it in one expression.
     */
    public static HelpListRecycler_RvcS_ViewAdapter setHelpAdapter(Chat_RvcS_Activity activity,
            HelpListRecycler_RvcS_ViewAdapter adapter) {
        activity.helpAdapter = adapter;
        return adapter;
    }

    /**
     * Static entry to the private loadHelpList; the progress argument chooses whether the
     * indicator is shown, as described there.
     */
    public static void reloadHelpList(Chat_RvcS_Activity activity, String progress) {
        activity.loadHelpList(progress);
    }

}
