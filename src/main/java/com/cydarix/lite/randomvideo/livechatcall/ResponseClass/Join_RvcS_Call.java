/*
 * Models a join-call JSON reply: Gson fills message, flag and a nested Data1 user record from the
 * @SerializedName keys, and callers read or overwrite these through the getters and setters. Data1
 * is also the payload type of JoinRen_RvcS_domCall. The static xorDecode shares no state with the
 * fields.
 */
package com.cydarix.lite.randomvideo.livechatcall.ResponseClass;

import com.google.gson.annotations.SerializedName;

public final class Join_RvcS_Call {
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
        // A non-String argument fails this cast with ClassCastException, and null fails at
        // length() with NullPointerException.
        str = (String) str;
        int length = ((String) str).length();
        char[] charArray = new char[length];
        // An empty string skips the loop and returns an empty string.
        int n = length - 1;
        while (n >= 0) {
            char charAt = ((String) str).charAt(n);
            final int n2 = n - 1;
            charArray[n] = (char) (charAt ^ '\u0073');
            // For odd lengths, index 0 is handled as a last-position character and the loop exits
            // here. For example, length 3 XORs indices 2 and 0 with 0x73 and index 1 with 0x63.
            if (n2 < 0) {
                break;
            }
            n = n2 - 1;
            charArray[n2] = (char) (((String) str).charAt(n2) ^ '\u0063');
        }
        return new String(charArray);
    }

    public static final class Data1 {
        @SerializedName("name")
        private String name ;
        /**
         * A missing id_u key leaves this at 0, because Gson only sets fields whose keys appear in
         * the JSON.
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
