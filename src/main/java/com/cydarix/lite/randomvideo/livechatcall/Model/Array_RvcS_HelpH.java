/*
 * Holds a status and message pair that Gson fills from the JSON keys "status" and "msg". It also
 * has a static helper that XORs each character of a string and returns a string of the same
 * length.
 */
package com.cydarix.lite.randomvideo.livechatcall.Model;

import com.google.gson.annotations.SerializedName;

public final class Array_RvcS_HelpH {

    @SerializedName("status")
    private String status;

    @SerializedName("msg")
    private String msg;

    public String getMsg() {
        return msg;
    }

    public String getStatus() {
        return status;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    // XORs the characters from the end, alternating between two keys.
    public static String decodeString(Object obj) {
        // A non-String argument fails this cast with ClassCastException, and a null one passes the
        // cast but fails on length().
        String value = (String) obj;
        char[] array = new char[value.length()];
        int i = value.length() - 1;
        while (i >= 0) {
            int i1 = i - 1;
            array[i] = (char) (value.charAt(i) ^ 'F');
            if (i1 < 0) {
                break;
            }
            i = i1 - 1;
            array[i1] = (char) (value.charAt(i1) ^ 'v');
        }
        return new String(array);
    }
}
