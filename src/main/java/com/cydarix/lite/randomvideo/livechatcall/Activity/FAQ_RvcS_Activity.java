/*
 * Shows a screen with a title, a back arrow and a WebView that loads one fixed address. The
 * WebView is set up with a FaqWebViewClient, automatic image loading and JavaScript before the
 * page is requested. The back arrow uses the same BackClickListener as the profile screen.
 */
package com.cydarix.lite.randomvideo.livechatcall.Activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.listeners.BackClickListener;
import app.ui.listeners.FaqWebViewClient;

import com.cydarix.lite.randomvideo.livechatcall.Model.ReportResponse;
import com.cydarix.lite.randomvideo.livechatcall.R;
import com.cydarix.lite.randomvideo.livechatcall.modulemeeting.utils.PermissionUtil;

public final class FAQ_RvcS_Activity extends AppCompatActivity {
    public WebView webView;
    public TextView pageTitleView;
    public ImageView backView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity__xrvl_faq);
        pageTitleView = findViewById(R.id.txtPageTitle);
        backView = findViewById(R.id.imgBack);
        webView = findViewById(R.id.webview);

        // The client must be installed before loadUrl runs so that it handles the first page load;
        // it receives this activity and null as its second argument.
        webView.setWebViewClient(new FaqWebViewClient(this, null));
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // The address comes from ReportResponse.decodeText and is loaded only after all the
        // settings above are applied.
        webView.loadUrl(ReportResponse.decodeText(""));


        pageTitleView.setText(PermissionUtil.decodeString(""));
        backView.setOnClickListener(new BackClickListener(this));

    }


}
