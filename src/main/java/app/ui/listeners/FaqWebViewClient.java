/*
 * Web view client for the FAQ page that keeps link navigation in the same view and removes the
 * progress view after each finished page load.
 */
package app.ui.listeners;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Keeps the FAQ's links in its web view and hides the given progress view once a page is loaded. */
public final class FaqWebViewClient extends WebViewClient {
    private final View progress;

    public FaqWebViewClient(Activity activity, View progress) {
        this.progress = progress;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loading the url here and returning true keeps the link inside this WebView instead of
        // handing it to another app.
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // A null progress view is allowed; pages still load and nothing is hidden.
        if (progress != null) {
            progress.setVisibility(View.GONE);
        }
    }
}
