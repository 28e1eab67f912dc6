/*
 * Remembers in a private preference file whether the app has been launched before; reading is also
 * the write, so only the very first call returns true.
 */
package com.cydarix.lite.randomvideo.livechatcall;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/** Tells whether the app is launched for the first time; the first query records the launch. */
public final class FirstTimeLaunch {
    private final SharedPreferences preferences;

    public FirstTimeLaunch(Activity activity) {
        preferences = activity.getSharedPreferences("first_time_launch", Context.MODE_PRIVATE);
    }

    public boolean isFirstTimeLaunch() {
        boolean first = preferences.getBoolean("first", true);
        // apply writes to disk in the background, but the in-memory value changes at once, so a
        // second call right after already gets false.
        if (first) preferences.edit().putBoolean("first", false).apply();
        return first;
    }

    /**
     * Both helpers only cast their argument: null passes through, and any non-String throws
     * ClassCastException.
     */
    public static String decode(Object obj) {
        return (String) obj;
    }

    public static String decodeString(Object obj) {
        return (String) obj;
    }
}
