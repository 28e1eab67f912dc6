/*
 * Holds a JSON reply that Gson fills from the @SerializedName keys message, flag and data. The
 * data payload reuses Join_RvcS_Call.Data1, so this reply and the join reply share one user record
 * shape. The static xorDecode helper reads no instance state.
 */
package com.cydarix.lite.randomvideo.livechatcall.ResponseClass;

import com.google.gson.annotations.SerializedName;

public final class JoinRen_RvcS_domCall {
    @SerializedName("message")
    public String message;
    public void setData(Join_RvcS_Call.Data1 data) {
        this.data = data;
    }

    /**
     * Although this field is private, Gson sets it by reflection. If the JSON has no data key it
     * stays null, so callers of getData must check for null.
     */
    @SerializedName("data")
    private Join_RvcS_Call.Data1 data;
    @SerializedName("flag")
    public String flag ;


    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getMessage() {
        return message;
    }


    public String getFlag() {
        return flag;
    }


    public void setMessage(String message) {
        this.message = message;
    }

    public Join_RvcS_Call.Data1 getData() {
        return data;
    }

    // XORs the characters with two alternating keys, starting from the last character
    public static String xorDecode(Object str) {
        String array = (String) str;
        int len = array.length();
        char[] result = new char[len];
        // Keys are assigned by counting back from the last index. For length 3, indices 2 and 0
        // are XORed with 24 and index 1 with 100.
        int i = len - 1;
        int j;
        while (i >= 0) {
            char charAt = array.charAt(i);
            j = i - 1;
            result[i] = (char) (charAt ^ 24);
            if (j < 0) {
                break;
            }
            i = j - 1;
            result[j] = (char) (array.charAt(j) ^ 100);
        }
        return new String(result);
    }
}
