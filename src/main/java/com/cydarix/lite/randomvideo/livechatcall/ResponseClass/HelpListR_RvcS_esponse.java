/*
 * Binds a reply with a flag, a message and a "data" list of Array_RvcS_HelpH entries through Gson.
 * getData returns the stored reference, which is null when the key is absent.
 */
package com.cydarix.lite.randomvideo.livechatcall.ResponseClass;

import com.google.gson.annotations.SerializedName;
import com.cydarix.lite.randomvideo.livechatcall.Model.Array_RvcS_HelpH;

import java.util.List;

public final class HelpListR_RvcS_esponse {
    @SerializedName("flag")
    public String flag;
    @SerializedName("message")
    public String message;
    @SerializedName("data")
    private List<Array_RvcS_HelpH> data;

    // XORs the characters with two alternating keys, starting from the last one
    public static String decode(Object obj) {
        String s = (String) obj;
        // A null argument throws NullPointerException, and an empty string comes back unchanged.
        char[] x = s.toCharArray();
        int i = x.length - 1;
        while (i >= 0) {
            // The last character takes 0x77 and the one before it 0x71, alternating toward index
            // 0. For example, 0x61 at the end becomes 0x16.
            x[i] ^= 0x77;
            if (--i < 0) break;
            x[i] ^= 0x71;
            i--;
        }
        return new String(x);
    }

    public String getMessage() {
        return this.message;
    }

    public String getFlag() {
        return this.flag;
    }

    public void setFlag(String str) {
        this.flag = str;
    }

    public void setMessage(String str) {
        this.message = str;
    }

    public List<Array_RvcS_HelpH> getData() {
        return this.data;
    }

    public void setData(List<Array_RvcS_HelpH> data) {
        this.data = data;
    }
}
