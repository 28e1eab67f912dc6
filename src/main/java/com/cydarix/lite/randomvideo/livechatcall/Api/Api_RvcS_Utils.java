/*
 * Makes ApiInterface proxies on either cached Retrofit of Api_RvcS_Client and provides a two-key
 * XOR string transform.
 */
package com.cydarix.lite.randomvideo.livechatcall.Api;

public final class Api_RvcS_Utils {

    private Api_RvcS_Utils() { }

    public static ApiInterface createApi(String baseUrl) {
        return Api_RvcS_Client.getRetrofit(baseUrl).create(ApiInterface.class);
    }

    /**
     * Uses the second cached instance, so its base URL is the one passed on its own first call.
     */
    public static ApiInterface createAltApi(String baseUrl) {
        return Api_RvcS_Client.getRetrofitAlt(baseUrl).create(ApiInterface.class);
    }

    // XORs characters from the end with two alternating keys
    public static String xorDecode(Object obj) {
        String input = (String) obj;
        // Running the result through this method again with the same keys gives back the input.
        int k = 0xc, l = 0x30;
        char[] result = new char[input.length()];
        int i = input.length() - 1;
        // With length 3, indices 2 and 0 use k and index 1 uses l; a null argument throws
        // NullPointerException at length().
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
