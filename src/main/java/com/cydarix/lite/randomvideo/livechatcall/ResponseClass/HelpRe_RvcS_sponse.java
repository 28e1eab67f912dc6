/*
 * Binds a reply holding only a flag and a message through Gson, plus a static XOR decode helper
 * that touches no instance state.
 */
package com.cydarix.lite.randomvideo.livechatcall.ResponseClass;

import com.google.gson.annotations.SerializedName;

public final class HelpRe_RvcS_sponse {
    @SerializedName("flag")
    public String flag;
    @SerializedName("message")
    public String message;

    // XORs the characters with two alternating keys, starting from the last one
    public static String decode(Object obj) {
        String s = (String) obj;
        char[] x = s.toCharArray();
        int i = x.length - 1;
        // An empty input skips this loop, and the empty string comes back.
        while (i >= 0) {
            // For length 3, indices 2 and 0 take 0x23 and index 1 takes 0x08. Applying it twice
            // restores the input.
            x[i] ^= 0x23;
            if (--i < 0) break;
            x[i] ^= 0x08;
            i--;
        }
        return new String(x);
    }
    public String getFlag() {
        return this.flag;
    }

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String str) {
        this.message = str;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }
}
