/*
 * Binds a reply of nine string fields through Gson: a flag, a message, three amount fields and
 * four call fields. All of them stay text, so callers must parse any number themselves. Several
 * accessors are renamed from their JSON keys. decode is a static helper unconnected to the fields.
 */
package com.cydarix.lite.randomvideo.livechatcall.ResponseClass;

import com.google.gson.annotations.SerializedName;

public final class Home_RvcS_GetData {
    @SerializedName("flag")
    public String flag;
    /**
     * Balance, debit and credit are kept as strings exactly as the JSON gives them, so they are
     * not summed or checked here.
     */
    @SerializedName("balance")
    public String balance;
    @SerializedName("debit")
    public String debit;
    @SerializedName("credit")
    public String credit;
    @SerializedName("message")
    public String message;
    /**
     * The four call fields are read by getAllCall, getMaleCall, getFemaleCall and
     * getRandomGirlCall. Any key absent from the reply leaves its field null.
     */
    @SerializedName("all_call")
    public String all_call;
    @SerializedName("male_call")
    public String male_call;
    @SerializedName("female_call")
    public String female_call;
    @SerializedName("rendom_girl_call")
    public String rendom_girl_call;

    // XORs the characters with two alternating keys, starting from the last one
    public static String decode(Object obj) {
        String s = (String) obj;
        // A null argument throws NullPointerException, and an empty one returns an empty string.
        char[] x = s.toCharArray();
        int i = x.length - 1;
        while (i >= 0) {
            // For length 2, index 1 gets 0x6e and index 0 gets 0x78. For example, 0x41 at the end
            // becomes 0x2f.
            x[i] ^= 0x6e;
            if (--i < 0) break;
            x[i] ^= 0x78;
            i--;
        }
        return new String(x);
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getFlag() {
        return this.flag;
    }

    public String getBalance() {
        return this.balance;
    }

    public String getDebit() {
        return this.debit;
    }

    public void setDebit(String str) {
        this.debit = str;
    }

    public String getCredit() {
        return this.credit;
    }

    public String getAllCall() {
        return this.all_call;
    }

    public void setCredit(String str) {
        this.credit = str;
    }

    public void setAllCall(String all_call) {
        this.all_call = all_call;
    }

    public String getFemaleCall() {
        return this.female_call;
    }

    public void setFemaleCall(String female_call) {
        this.female_call = female_call;
    }

    /**
     * This getter, named for random, reads the field bound to the JSON key "rendom_girl_call".
     */
    public String getRandomGirlCall() {
        return this.rendom_girl_call;
    }

    public void setRandomGirlCall(String str) {
        this.rendom_girl_call = str;
    }

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String str) {
        this.message = str;
    }

    public String getMaleCall() {
        return this.male_call;
    }

    public void setMaleCall(String male_call) {
        this.male_call = male_call;
    }
}
