package com.cydarix.lite.randomvideo.livechatcall.ResponseClass;

import com.google.gson.annotations.SerializedName;

public final class Authenti_RvcS_cationn {
    /**
     * Gson leaves flag and data null when the response omits those keys.
     */
    @SerializedName("flag")
    public String flag=null;
    @SerializedName("message")
    public String message;
    @SerializedName("data")
    private Authenti_RvcS_cationn$Data1 data=null;

    // XORs the characters with two alternating keys, starting from the last one
    public static String decode(Object obj) {
        // The cast throws for a non-String argument, and a null argument throws once toCharArray
        // is called.
        String s = (String) obj;
        char[] x = s.toCharArray();
        int i = x.length - 1;
        while (i >= 0) {
            // Counting from the end, even offsets take 0x35 and odd offsets take 0x0f, so calling
            // decode twice restores the input.
            x[i] ^= 0x35;
            if (--i < 0) break;
            x[i] ^= 0x0f;
            i--;
        }
        return new String(x);
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getFlag() {
        return this.flag;
    }

    public String getMessage() {
        return this.message;
    }

    public Authenti_RvcS_cationn$Data1 getData() {
        return this.data;
    }

    public void setData(Authenti_RvcS_cationn$Data1 data) {
        this.data = data;
    }
}
