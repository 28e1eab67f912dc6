/*
 * Two static helpers that each only cast their argument to String; null passes, any other type
 * throws ClassCastException.
 */
package com.cydarix.lite.randomvideo.livechatcall.ResponseClass;

public final class Respons_RvcS_eData {
    public static String decrypt(Object obj) {
        return (String) obj;
    }

    public static String unscramble(Object obj) {
        return (String) obj;
    }
}
