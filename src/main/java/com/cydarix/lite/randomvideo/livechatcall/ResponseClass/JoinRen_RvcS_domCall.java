package com.cydarix.lite.randomvideo.livechatcall.ResponseClass;

import com.google.gson.annotations.SerializedName;

/**
 * Gson fills these fields by reflection under the SerializedName keys; keys absent from the JSON
 * leave their fields null.
 */
public final class JoinRen_RvcS_domCall {
    @SerializedName("message")
    public String message;
    public void setData(Data1 data) {
        this.data = data;
    }

    @SerializedName("data")
    private Data1 data;
    @SerializedName("flag")
    public String flag ;


    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getMessage() {
        return message;
    }


    public String getFlag() {
        return flag;
    }


    public void setMessage(String message) {
        this.message = message;
    }

    public Data1 getData() {
        return data;
    }

    // XORs the characters with two alternating keys, starting from the last character
    public static String xorDecode(Object str) {
        // Null or a non-String argument throws; empty input returns an empty string.
        String array = (String) str;
        int len = array.length();
        char[] result = new char[len];
        int i = len - 1;
        int j;
        while (i >= 0) {
            char charAt = array.charAt(i);
            j = i - 1;
            result[i] = (char) (charAt ^ 24);
            // For length 5, indices 4, 2 and 0 take 24; indices 3 and 1 take 100.
            if (j < 0) {
                break;
            }
            i = j - 1;
            result[j] = (char) (array.charAt(j) ^ 100);
        }
        return new String(result);
    }

    /**
     * Gson sets these fields directly, not through the setters; any string key missing from the JSON
     * stays null.
     */
    public static final class Data1 {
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
}
