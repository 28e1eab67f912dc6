/*
 * Represents a profile-update JSON reply: Gson fills flag, message and a nested Data1 holding
 * name, gender, p_image and bod from the @SerializedName keys. Unlike the join reply, this Data1
 * carries no id or token. The static xorDecode has the same shape as in the sibling response
 * classes but uses its own key pair.
 */
package com.cydarix.lite.randomvideo.livechatcall.ResponseClass;

import com.google.gson.annotations.SerializedName;

public final class Profile_RvcS_Update {
    public void setData(Data1 data) {
        this.data = data;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    @SerializedName("flag")
    public String flag ;

    public String getFlag() {
        return flag;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @SerializedName("message")
    public String message ;

    public Data1 getData() {
        return data;
    }

    @SerializedName("data")
    private Data1 data ;

    // XORs the characters with two alternating keys, starting from the last character
    public static String xorDecode(Object str) {
        String array = (String) str;
        int len = array.length();
        char[] result = new char[len];
        // Keys are assigned from the end. For length 4, indices 3 and 1 get 43 and indices 2 and 0
        // get 46, so the same character can decode differently depending on string length.
        int i = len - 1;
        int j;
        while (i >= 0) {
            char charAt = array.charAt(i);
            j = i - 1;
            result[i] = (char) (charAt ^ 43);
            // Stops when index 0 has just been handled as a last-position character, so odd
            // lengths never reach a negative index.
            if (j < 0) {
                break;
            }
            i = j - 1;
            result[j] = (char) (array.charAt(j) ^ 46);
        }
        return new String(result);
    }

    public static final class Data1 {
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
        /**
         * Kept as a raw String; no date parsing happens here.
         */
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
}
