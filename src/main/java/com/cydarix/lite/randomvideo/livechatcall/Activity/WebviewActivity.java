/*
 * Opens in a WebView the URL passed in the launching intent under a decoded extra key.
 */
package com.cydarix.lite.randomvideo.livechatcall.Activity;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.cydarix.lite.randomvideo.livechatcall.R;
import com.cydarix.lite.randomvideo.livechatcall.modulemeeting.utils.PermissionUtil;

public final class WebviewActivity extends AppCompatActivity {
    private String url;
    private WebView webView;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_webview);
        if (getIntent() != null) {
            this.url = getIntent().getStringExtra(PermissionUtil.decode(""));
        }
        this.webView = (WebView) findViewById(R.id.webview);
        // If the intent had no such extra, url stays null when loaded.
        this.webView.loadUrl(this.url);
    }
}
