/*
 * A single static helper that only casts its argument to String.
 */
package com.cydarix.lite.randomvideo.livechatcall.modulemeeting.utils;

public final class Utils {
    public static String decodeString(Object obj) {
        return (String) obj;
    }
}
