/*
 * Binds a reply with a flag, a message and a "data" list of ModelGetRendom_RvcS_Call through Gson.
 * The list is stored and returned as the same reference with no copy. decode is static and
 * unrelated to the fields.
 */
package com.cydarix.lite.randomvideo.livechatcall.ResponseClass;

import com.google.gson.annotations.SerializedName;
import com.cydarix.lite.randomvideo.livechatcall.Model.ModelGetRendom_RvcS_Call;

import java.util.List;

public final class GetRendo_RvcS_mCall {
    @SerializedName("flag")
     public String flag;
    @SerializedName("message")
     public String message;
    @SerializedName("data")
    private List<ModelGetRendom_RvcS_Call> data;

    // XORs the characters with two alternating keys, starting from the last one
    public static String decode(Object obj) {
        String s = (String) obj;
        // A null argument throws NullPointerException here, and an empty one returns an empty
        // string.
        char[] x = s.toCharArray();
        int i = x.length - 1;
        while (i >= 0) {
            // For length 4, indices 3 and 1 get 0x45 and indices 2 and 0 get 0x4d. Running the
            // method twice gives back the input.
            x[i] ^= 0x45;
            if (--i < 0) break;
            x[i] ^= 0x4d;
            i--;
        }
        return new String(x);
    }

    /**
     * Stores the caller's list as is, so later changes to it show through getData.
     */
    public void setData(List<ModelGetRendom_RvcS_Call> rendom_r_s_call) {
        this.data = rendom_r_s_call;
    }

    public String getFlag() {
        return this.flag;
    }

    public void setMessage(String str) {
        this.message = str;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getMessage() {
        return this.message;
    }

    public List<ModelGetRendom_RvcS_Call> getData() {
        return this.data;
    }
}
