/*
 * Holds the Gson-mapped "flag" and "message" strings returned by getAnimation, plus a two-key XOR
 * string transform.
 */
package com.cydarix.lite.randomvideo.livechatcall.Api;

import com.google.gson.annotations.SerializedName;

public final class FaildLoadResponse_Animation {

    /**
     * Gson leaves a field null when its key is missing from the JSON.
     */
    @SerializedName("flag")
    public String flag;

    @SerializedName("message")
    public String message;

    public String getFlag() { return flag; }
    public String getMessage() { return message; }

    public void setMessage(String message) { this.message = message; }
    public void setFlag(String flag) { this.flag = flag; }

    // XORs characters from the end with two alternating keys
    public static String decodeString(Object obj) {
        // Applying this method twice with these keys returns the original string.
        String input = (String) obj;
        int k = 0xa, l = 0x78;
        char[] result = new char[input.length()];
        int i = input.length() - 1;
        // Walks from the last index down, pairing index n-1 with k and n-2 with l, so length 5
        // ends with index 0 using k.
        while (i >= 0) {
            result[i] = (char) (input.charAt(i) ^ k);
            i--;
            if (i < 0) break;
            result[i] = (char) (input.charAt(i) ^ l);
            i--;
        }
        return new String(result);
    }
}
