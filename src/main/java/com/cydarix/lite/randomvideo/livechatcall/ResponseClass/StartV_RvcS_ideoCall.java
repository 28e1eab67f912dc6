/*
 * Gson model of the start-call answer holding only its flag, a string that stays null when the key
 * is missing, plus a casting helper.
 */
package com.cydarix.lite.randomvideo.livechatcall.ResponseClass;

import com.google.gson.annotations.SerializedName;

/** The startVideoCall answer. */
public final class StartV_RvcS_ideoCall {
    @SerializedName("flag")
    private String flag;

    public String getFlag() {
        return flag;
    }

    public static String unscramble(Object obj) {
        return (String) obj;
    }
}
