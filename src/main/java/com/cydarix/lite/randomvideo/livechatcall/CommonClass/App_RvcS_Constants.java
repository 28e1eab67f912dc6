/*
 * Holds string keys for data fields and a decoder for hidden strings. decodeString rebuilds a
 * string from the end: each character is XOR-ed with one of two keys, and the key switches at
 * every position.
 */
package com.cydarix.lite.randomvideo.livechatcall.CommonClass;

public final class App_RvcS_Constants {

    public static final String u__RvcS_id = "";
    public static final String id__RvcS_u = "";
    public static final String sk_RvcS_u = "";
    public static final String bo_RvcS_d = "";
    public static final String i_RvcS_d = "";
    /**
     * The named keys hold their own readable text. The other constants hold empty strings.
     */
    public static final String p_name = "p_name";
    public static final String p__RvcS_image = "p_image";
    public static final String f__RvcS_code = "f_code";
    public static final String g_code_RvcS_ = "g_code";
    public static final String name_RvcS_ = "name";
    public static final String la_RvcS_t = "lat";
    public static final String lon_RvcS_g1 = "long";
    public static final String m_RvcS_sg = "msg";
    public static final String gend_RvcS_er = "gender";
    public static final String to_RvcS_ken = "token";
    public static final String g__RvcS_status = "g_status";
    public static final String call__RvcS_status = "call_status";
    public static final String gcm__RvcS_id = "gcm_id";

    // Decodes a string XOR-ed alternately with 0x1D and 0x62, starting from its last character
    public static String decodeString(Object newStr) {
        // The argument must be a String. Any other type throws ClassCastException, and null throws
        // NullPointerException at str.length().
        String str = (String) newStr;
        char[] data = new char[str.length()];
        // Parity is counted from the end, so the last character always takes 0x1D. For length 3,
        // index 2 takes 0x1D, index 1 takes 0x62 and index 0 takes 0x1D, then the loop breaks. An
        // empty string skips the loop and comes back empty.
        for (int i = str.length() - 1; i >= 0; i--) {
            data[i] = (char) (str.charAt(i) ^ 0x1D);
            if (i > 0) {
                i--;
                data[i] = (char) (str.charAt(i) ^ 0x62);
            } else {
                break;
            }
        }

        String returnStr = new String(data);
        return returnStr;

    }


}
