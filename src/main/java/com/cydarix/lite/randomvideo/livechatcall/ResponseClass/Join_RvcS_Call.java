package com.cydarix.lite.randomvideo.livechatcall.ResponseClass;

import com.google.gson.annotations.SerializedName;

/**
 * Gson response body; keys missing from the JSON leave their fields null, including data.
 */
public final class Join_RvcS_Call {
    @SerializedName("message")
    public String message;
    public void setData(Join_RvcS_Call$Data1 data) {
        this.data = data;
    }

    @SerializedName("data")
    private Join_RvcS_Call$Data1 data;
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

    public Join_RvcS_Call$Data1 getData() {
        return data;
    }

    // XORs the characters with two alternating keys, starting from the last character
    public static String xorDecode(Object str) {
        // Null or a non-String argument throws; empty input returns an empty string.
        str = (String) str;
        int length = ((String) str).length();
        char[] charArray = new char[length];
        int n = length - 1;
        while (n >= 0) {
            char charAt = ((String) str).charAt(n);
            final int n2 = n - 1;
            charArray[n] = (char) (charAt ^ '\u0073');
            if (n2 < 0) {
                break;
            }
            n = n2 - 1;
            charArray[n2] = (char) (((String) str).charAt(n2) ^ '\u0063');
        }
        return new String(charArray);
    }
}
