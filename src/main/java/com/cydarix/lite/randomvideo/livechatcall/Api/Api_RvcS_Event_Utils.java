/*
 * Makes ApiInterface proxies on the event Retrofit and provides a two-key XOR string transform.
 */
package com.cydarix.lite.randomvideo.livechatcall.Api;

public final class Api_RvcS_Event_Utils {

    private Api_RvcS_Event_Utils() { }

    public static ApiInterface createApi(String baseUrl) {
        return Api_RvcS_Event_Client.getRetrofit(baseUrl).create(ApiInterface.class);
    }

    // XORs characters from the end with two alternating keys
    public static String xorDecode(Object obj) {
        String input = (String) obj;
        // Because XOR undoes itself, the same method both encodes and decodes with these keys.
        int k = 0x65, l = 0x2e;
        char[] result = new char[input.length()];
        int i = input.length() - 1;
        // Key choice depends on distance from the end: with length 4, indices 3 and 1 use k and 2
        // and 0 use l. A non-String argument throws ClassCastException.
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
