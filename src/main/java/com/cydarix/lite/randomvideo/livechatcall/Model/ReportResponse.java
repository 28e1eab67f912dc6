/*
 * Carries the flag and message from a server reply, filled by Gson and read through two getters,
 * plus a static two-key XOR decodeText helper.
 */
package com.cydarix.lite.randomvideo.livechatcall.Model;

import com.google.gson.annotations.SerializedName;

public final class ReportResponse
{
    /**
     * A missing flag key leaves the boolean false, so the getter reports failure.
     */
    public boolean isLikeSucess() {return flag;}

    public String getLikeMessage() {return message;}

    @SerializedName("flag")
    private boolean flag;

    @SerializedName("message")
    private String message;



    // Decodes a string whose characters are XOR-ed with two alternating keys, starting from the end.
    public static String decodeText(Object object) {
        String str = (String) object;
        int len = str.length();
        char[] ch = new char[len];

        for (int i = len - 1; i >= 0; ) {
            // Keys alternate from the end, 0x22 then 0x04, so for length 3 they run 0x22, 0x04,
            // 0x22 from the last index down.
            ch[i] = (char) (str.charAt(i--) ^ 0x22);
            if (i >= 0) {
                ch[i] = (char) (str.charAt(i--) ^ 0x04);
            }
        }
        return (new String(ch));
    }
}
