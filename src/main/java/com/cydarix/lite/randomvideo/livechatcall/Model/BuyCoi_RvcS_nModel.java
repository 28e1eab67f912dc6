/*
 * Carries one coin package record that Gson reads from the JSON keys id, name, coin, sku and rs,
 * all kept as strings with plain getters and setters. It also has a static character-XOR helper
 * that does not touch instance state.
 */
package com.cydarix.lite.randomvideo.livechatcall.Model;

import com.google.gson.annotations.SerializedName;

public final class BuyCoi_RvcS_nModel {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("coin")
    private String coin;

    @SerializedName("sku")
    private String sku;

    @SerializedName("rs")
    private String rs;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public String getCoin() {
        return coin;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRs() {
        return this.rs;
    }

    public void setRs(String rs) {
        this.rs = rs;
    }

    public String getSku() {
        return sku;
    }

    // XORs the characters from the end, alternating between two keys.
    public static String decodeString(Object obj) {
        String value = (String) obj;
        char[] array = new char[value.length()];
        // The last character always takes key 1 and the keys alternate leftward, so for length 3
        // indices 2, 1 and 0 get 1, '}' and 1. Applying the same call twice restores the input.
        int i = value.length() - 1;
        while (i >= 0) {
            int i1 = i - 1;
            array[i] = (char) (value.charAt(i) ^ 1);
            if (i1 < 0) {
                break;
            }
            i = i1 - 1;
            array[i1] = (char) (value.charAt(i1) ^ '}');
        }
        return new String(array);
    }
}
