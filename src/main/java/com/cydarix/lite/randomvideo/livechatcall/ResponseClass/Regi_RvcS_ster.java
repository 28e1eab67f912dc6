/*
 * Gson model of the register answer; fields are filled from the JSON keys named in SerializedName,
 * and any key absent from the answer leaves its field null, the whole profile included.
 */
package com.cydarix.lite.randomvideo.livechatcall.ResponseClass;

import com.google.gson.annotations.SerializedName;

/** The registerUser answer: flag, message and the new user's profile under "data". */
public final class Regi_RvcS_ster {
    /**
     * Kept as a string rather than a boolean.
     */
    @SerializedName("flag")
    private String flag;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private Profile profile;

    public String getFlag() {
        return flag;
    }

    public String getMessage() {
        return message;
    }

    public Profile getProfile() {
        return profile;
    }

    /**
     * Only casts its argument to String; null passes through.
     */
    public static String unscramble(Object obj) {
        return (String) obj;
    }

    /**
     * Nested model of "data", whose JSON keys differ from the field names: u_id fills userId, bod
     * fills birthday and p_image fills avatar.
     */
    public static final class Profile {
        @SerializedName("u_id")
        private String userId;
        @SerializedName("name")
        private String name;
        @SerializedName("gender")
        private String gender;
        @SerializedName("bod")
        private String birthday;
        @SerializedName("token")
        private String token;
        @SerializedName("p_image")
        private String avatar;

        public String getUserId() {
            return userId;
        }

        public String getName() {
            return name;
        }

        public String getGender() {
            return gender;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getToken() {
            return token;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
