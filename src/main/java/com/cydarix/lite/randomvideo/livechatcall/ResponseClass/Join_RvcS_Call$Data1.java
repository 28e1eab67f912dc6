package com.cydarix.lite.randomvideo.livechatcall.ResponseClass;

import com.google.gson.annotations.SerializedName;

/**
 * Gson sets these fields directly, not through the setters; any string key missing from the JSON
 * stays null.
 */
public final class Join_RvcS_Call$Data1 {
    @SerializedName("name")
    private String name ;
    /**
     * A missing or null "id_u" leaves 0, so 0 cannot be told apart from an absent id.
     */
    @SerializedName("id_u")
    private int idU;
    @SerializedName("token")
    public String token ;

    public String getCName() {
        return cName;
    }

    public void setCName(String cName) {
        this.cName = cName;
    }

    public String getToken() {
        return token;
    }

    public void setPImage(String pImage) {
        this.pImage = pImage;
    }

    public void setIdU(int idU) {
        this.idU = idU;
    }

    @SerializedName("gender")
    private String gender ;
    @SerializedName("c_name")
    private String cName ;
    @SerializedName("p_image")
    private String pImage ;



    public int getIdU() {
        return idU;
    }

    public String getName() {
        return name;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getPImage() {
        return pImage;
    }

    public void setName(String name) {
        this.name = name;
    }
}
