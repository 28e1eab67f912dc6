package com.cydarix.lite.randomvideo.livechatcall.Fit.UTILS;

public final class My_LogUtils {
    public static void logInfo(String TAG, String message) {
    }


    public static void logWarning(String TAG, String message) {
    }


    public static void logError(String TAG, String message) {
    }



    public static void logVerbose(String TAG, String message) {
    }

    public static void logDebug(String TAG, String message) {
    }

    // Undoes the string scrambling: from the last char backwards, XOR keys 0x23 and 0x0e alternate.
    public static String decodeXorString(Object input) {
        String str = (String) input;
        char[] charArray = new char[str.length()];
        for (int i = charArray.length - 1; i >= 0; i -= 2) {
            charArray[i] = (char) (str.charAt(i) ^ '#');
            if (i - 1 < 0) {
                break;
            }
            charArray[i - 1] = (char) (str.charAt(i - 1) ^ '\u000e');
        }
        return new String(charArray);
    }
}
