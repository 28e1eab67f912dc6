/*
 * Eagerly created singleton; init must run, with any context, before the first get or put. Reads
 * default to false and to an empty string, and writes are applied in the background.
 */
package com.cydarix.lite.randomvideo.livechatcall.Fit.UTILS;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Flags and values of the onboarding screens, keyed by My_Constants. Booleans and strings are kept in
 * two files, so a boolean and a string under the same key do not clash.
 */
public final class My_AppPreference {
    private static final My_AppPreference instance = new My_AppPreference();
    private SharedPreferences flags, values;

    private My_AppPreference() { }

    public static My_AppPreference getInstance() {
        return instance;
    }

    public void init(Context context) {
        flags = context.getSharedPreferences("my_app_flags", Context.MODE_PRIVATE);
        values = context.getSharedPreferences("my_app_values", Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key) {
        return flags.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        flags.edit().putBoolean(key, value).apply();
    }

    public String getString(String key) {
        return values.getString(key, "");
    }

    public void putString(String key, String value) {
        values.edit().putString(key, value).apply();
    }

    /**
     * Only casts its argument to String; any other type throws ClassCastException.
     */
    public static String decodeString(Object obj) {
        return (String) obj;
    }
}
