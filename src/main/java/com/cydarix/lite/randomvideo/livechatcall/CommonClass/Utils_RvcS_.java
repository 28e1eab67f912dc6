/*
 * Static helpers for the screens: a progress dialog whose shown state is tracked here so it can be
 * toggled, a connectivity check with an optional toast, a one-second click guard, and date
 * reformatting that falls back to the input.
 */
package com.cydarix.lite.randomvideo.livechatcall.CommonClass;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.cydarix.lite.randomvideo.livechatcall.R;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class Utils_RvcS_ {
    /**
     * Reflects only the calls made through showProgress and hideLoading, so toggleProgressDialog
     * acts on this flag and not on the dialog itself.
     */
    private static boolean progressShown;

    private Utils_RvcS_() { }

    public static void showProgress(Activity activity) {
        UtlisAd_RvcS_sFull.showProgressDialog(activity);
        progressShown = true;
    }

    public static void hideLoading() {
        UtlisAd_RvcS_sFull.dismissProgressDialog();
        progressShown = false;
    }

    /** Shows the progress dialog when it is not shown, else hides it. */
    public static void toggleProgressDialog(Activity activity) {
        if (progressShown) hideLoading();
        else showProgress(activity);
    }

    public static boolean isNetworkAvailable(Context context, boolean showToast) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service and a missing active network both count as offline, and
        // the toast then shows only when showToast is true.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        boolean connected = info != null && info.isConnected();
        if (!connected && showToast) {
            Toast.makeText(context, R.string.no_internet, Toast.LENGTH_SHORT).show();
        }
        return connected;
    }

    /** Blocks a second click for a second and hides the keyboard. */
    public static void disableView(View view, Activity activity) {
        view.setEnabled(false);
        // The re-enable runs through the view's own message queue after 1000 ms, so two taps
        // within that second give one click.
        view.postDelayed(() -> view.setEnabled(true), 1000);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Formats a yyyy-MM-dd date with the given pattern; a date in another form is returned as is. */
    public static String formatDate(String date, String pattern) {
        try {
            // Parses with the fixed yyyy-MM-dd form, then prints with the caller's pattern; any
            // exception, from an unparsable or null date or an invalid pattern, lands in the
            // catch.
            return new SimpleDateFormat(pattern, Locale.US).format(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date));
        } catch (Exception e) {
            return date;
        }
    }
}
