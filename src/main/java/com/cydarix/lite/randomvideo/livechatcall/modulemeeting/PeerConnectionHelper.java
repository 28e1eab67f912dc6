/*
 * One static helper that only casts its argument to String.
 */
package com.cydarix.lite.randomvideo.livechatcall.modulemeeting;

public final class PeerConnectionHelper {
    public static String decode(Object obj) {
        return (String) obj;
    }
}
