package com.cydarix.lite.randomvideo.livechatcall.ResponseClass;

import com.google.gson.annotations.SerializedName;

/**
 * This holds the object under the "data" key. Every field, age included, stays a String as sent
 * and is null when its key is absent.
 */
public final class Authenti_RvcS_cationn$Data1 {
    @SerializedName("age")
    private String age;
    /**
     * The JSON key "bod" fills birthDate; "p_image" and "u_id" below likewise map to differently
     * named fields.
     */
    @SerializedName("bod")
    private String birthDate;
    @SerializedName("gender")
    private String gender;
    @SerializedName("name")
    private String name;
    @SerializedName("p_image")
    private String profileImage;
    @SerializedName("u_id")
    private String userId;

    public void setBirthDate(String str) {
        this.birthDate = str;
    }

    public String getBirthDate() {
        return this.birthDate;
    }

    public void setGender(String str) {
        this.gender = str;
    }

    public String getGender() {
        return this.gender;
    }

    public void setProfileImage(String str) {
        this.profileImage = str;
    }

    public String getProfileImage() {
        return this.profileImage;
    }

    public void setAge(String str) {
        this.age = str;
    }

    public String getAge() {
        return this.age;
    }

    public void setUserId(String str) {
        this.userId = str;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setName(String str) {
        this.name = str;
    }

    public String getName() {
        return this.name;
    }
}
