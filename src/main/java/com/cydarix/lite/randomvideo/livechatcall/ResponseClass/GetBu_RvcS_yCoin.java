/*
 * Binds a reply carrying a flag, a message, a lic_key string and a list of BuyCoi_RvcS_nModel
 * entries under "data". getData hands back the stored list reference itself, and setData stores
 * the given one. The static decode helper works only on its argument.
 */
package com.cydarix.lite.randomvideo.livechatcall.ResponseClass;

import com.google.gson.annotations.SerializedName;
import com.cydarix.lite.randomvideo.livechatcall.Model.BuyCoi_RvcS_nModel;

import java.util.List;

public final class GetBu_RvcS_yCoin {
    @SerializedName("flag")
    public String flag;
    /**
     * The JSON key stays lic_key, while its accessors are named getLicKey and setLicKey.
     */
    @SerializedName("lic_key")
    public String lic_key;
    @SerializedName("data")
    private List<BuyCoi_RvcS_nModel> data;
    @SerializedName("message")
    public String message;

// XORs the characters with two alternating keys, starting from the last one
public static String decode(Object obj) {
    // A null argument fails with NullPointerException and a non-String one with
    // ClassCastException.
    String s = (String) obj;
    char[] x = s.toCharArray();
    // For length 2, index 1 is XORed with 0x47 and index 0 with 0x1c. For example, 0x41 at the end
    // becomes 0x06.
    int i = x.length - 1;
    while (i >= 0) {
        x[i] ^= 0x47;
        if (--i < 0) break;
        x[i] ^= 0x1c;
        i--;
    }
    return new String(x);
}

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getFlag() {
        return this.flag;
    }

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<BuyCoi_RvcS_nModel> getData() {
        return this.data;
    }

    public void setData(List<BuyCoi_RvcS_nModel> data) {
        this.data =  data;
    }

    public String getLicKey() {
        return this.lic_key;
    }

    public void setLicKey(String lic_key) {
        this.lic_key = lic_key;
    }
}
