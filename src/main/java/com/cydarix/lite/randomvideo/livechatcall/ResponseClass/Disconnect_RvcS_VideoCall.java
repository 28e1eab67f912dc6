/*
 * Binds a reply that holds only a flag and a message from JSON through Gson, with a static decode
 * helper that shares no state with the fields.
 */
package com.cydarix.lite.randomvideo.livechatcall.ResponseClass;

import com.google.gson.annotations.SerializedName;

public final class Disconnect_RvcS_VideoCall {
    @SerializedName("flag")
    public String flag;
    @SerializedName("message")
    public String message;

    // XORs the characters with two alternating keys, starting from the last one
    public static String decode(Object obj) {
        String s = (String) obj;
        char[] x = s.toCharArray();
        // Both steps use key 9, so every character is XORed with 9 whatever the length. For
        // example, 0x41 becomes 0x48, and a second call restores it.
        for (int i = x.length - 1; i >= 0; i--) {
            x[i] ^= 9;
            // This extra decrement, plus the loop's own, moves two places per pass.
            i--;
            if (i < 0) break;
            x[i] ^= 9;
        }
        return new String(x);
    }

    public String getFlag() {
        return this.flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
