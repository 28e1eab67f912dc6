/*
 * Holds one parsed server reply: a flag, a message and a nested record of six profile strings,
 * each bound to its JSON key by Gson's SerializedName. Callers read the nested record through
 * getData, which gives null when the reply has no "data" object. The static decode helper is
 * independent of any instance and needs no call order.
 */
package com.cydarix.lite.randomvideo.livechatcall.ResponseClass;

import com.google.gson.annotations.SerializedName;

public final class Authenti_RvcS_cationn {
    @SerializedName("flag")
    public String flag=null;
    @SerializedName("message")
    public String message;
    @SerializedName("data")
    private Data1 data=null;

    // XORs the characters with two alternating keys, starting from the last one
    public static String decode(Object obj) {
        // A non-String argument throws ClassCastException here, and a null one throws
        // NullPointerException at toCharArray.
        String s = (String) obj;
        char[] x = s.toCharArray();
        // For an empty string i starts at -1, the loop never runs, and an empty string is
        // returned.
        int i = x.length - 1;
        while (i >= 0) {
            // For length 3, index 2 gets 0x35, index 1 gets 0x0f and index 0 gets 0x35 again. So
            // which key a character gets depends on the length's parity. Because XOR is its own
            // inverse, decoding twice restores the input.
            x[i] ^= 0x35;
            // With an odd length this stops the pass once index 0 has taken the first key.
            if (--i < 0) break;
            x[i] ^= 0x0f;
            i--;
        }
        return new String(x);
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getFlag() {
        return this.flag;
    }

    public String getMessage() {
        return this.message;
    }

    public Data1 getData() {
        return this.data;
    }

    public void setData(Data1 data) {
        this.data = data;
    }

    /**
     * Three keys differ from the field names: "bod" maps to birthDate, "p_image" to profileImage
     * and "u_id" to userId. Any key missing from the JSON leaves its field null.
     */
    public static final class Data1 {
        @SerializedName("age")
        private String age;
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
}
