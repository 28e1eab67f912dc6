package com.cydarix.lite.randomvideo.livechatcall.ResponseClass;

import com.google.gson.annotations.SerializedName;

/**
 * Gson sets these fields directly; keys absent from the JSON stay null, and "bod" stays an
 * unparsed String.
 */
public final class Profile_RvcS_Update$Data1 {
    public void setGender(String gender) {
        this.gender = gender;
    }

    @SerializedName("gender")
    private String gender;

    public void setPImage(String pImage) {
        this.pImage = pImage;
    }


    public void setBod(String bod) {
        this.bod = bod;
    }

    @SerializedName("p_image")
    private String pImage;
    @SerializedName("bod")
    private String bod;

    public String getPImage() {
        return pImage;
    }

    public String getBod() {
        return bod;
    }

    public String getGender() {
        return gender;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @SerializedName("name")
    private String name;
}
