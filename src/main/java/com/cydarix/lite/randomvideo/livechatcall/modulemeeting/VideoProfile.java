/*
 * Two static helpers that only cast their argument to String, throwing ClassCastException for any
 * other type.
 */
package com.cydarix.lite.randomvideo.livechatcall.modulemeeting;

public final class VideoProfile {
    public static String decode(Object obj) {
        return (String) obj;
    }

    public static String decodeText(Object obj) {
        return (String) obj;
    }
}
