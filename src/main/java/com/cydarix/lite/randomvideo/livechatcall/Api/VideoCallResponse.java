/*
 * Holds the Gson-mapped result of requestVideoCall and requestVideoCallDetailed, plus a two-key
 * XOR string transform.
 */
package com.cydarix.lite.randomvideo.livechatcall.Api;

import com.google.gson.annotations.SerializedName;

/**
 * There are no setters, so the values come only from Gson.
 */
public final class VideoCallResponse {

    @SerializedName("channel")
    private String channel;

    @SerializedName("u_id")
    private String uId;

    @SerializedName("host_u_id")
    private String hostUId;

    /**
     * A primitive boolean, so a missing "flag" key reads as false rather than null.
     */
    @SerializedName("flag")
    private boolean flag;

    public String getChannel() { return channel; }
    public String getUId() { return uId; }
    public String getHostUId() { return hostUId; }
    public boolean isFlag() { return flag; }

    // XORs characters from the end with two alternating keys
    public static String decodeString(Object obj) {
        String input = (String) obj;
        // XOR undoes itself, so this method also reverses its own output.
        int k = 0x4f, l = 0x75;
        char[] result = new char[input.length()];
        int i = input.length() - 1;
        // Parity is counted from the end: length 2 maps index 1 to k and index 0 to l.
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
