/*
 * Maps a coin purchase reply whose flag, message and balance all arrive as strings through Gson's
 * @SerializedName keys, so callers must parse balance if they need a number. xorDecode is an
 * independent static helper with its own key pair.
 */
package com.cydarix.lite.randomvideo.livechatcall.ResponseClass;

import com.google.gson.annotations.SerializedName;

public final class Purchase_RvcS_CoinResponse {


    public String getFlag() {
        return flag;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    @SerializedName("flag")
    public String flag;

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getMessage() {
        return message;
    }



    public String getBalance() {
        return balance;
    }

    @SerializedName("balance")
    public String balance ;

    @SerializedName("message")
    public String message ;

    // XORs the characters with two alternating keys, starting from the last character
    public static String xorDecode(Object str) {
        str = (String) str;
        int length = ((String) str).length();
        char[] charArray = new char[length];
        // For length 2, index 1 is XORed with backspace (8) and index 0 with '4' (52). An empty
        // input returns an empty string.
        int n = length - 1;
        while (n >= 0) {
            char charAt = ((String) str).charAt(n);
            final int n2 = n - 1;
            charArray[n] = (char) (charAt ^ '\b');
            if (n2 < 0) {
                break;
            }
            n = n2 - 1;
            charArray[n2] = (char) (((String) str).charAt(n2) ^ '4');
        }
        return new String(charArray);
    }
}
