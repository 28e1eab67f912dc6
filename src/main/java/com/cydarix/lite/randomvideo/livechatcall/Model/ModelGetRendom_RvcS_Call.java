/*
 * Holds one random-call profile entry that Gson fills from JSON, with public fields that also have
 * accessors. The image, video and thumbnail paths have setters, but their getters only return full
 * addresses built by putting Preference.getBaseUrl() in front of the stored path. Id, country,
 * live, name and like have plain getters and setters. The static decodeText helper undoes a
 * two-key character XOR and does not use the fields.
 */
package com.cydarix.lite.randomvideo.livechatcall.Model;

import com.google.gson.annotations.SerializedName;
import com.cydarix.lite.randomvideo.livechatcall.CommonClass.Preference;

public final class ModelGetRendom_RvcS_Call
{

    /**
     * Every field is public, so callers can also read or write it directly, bypassing the
     * accessors.
     */
    @SerializedName("id")
    public String id;


    @SerializedName("country")
    public String country;

    @SerializedName("p_image")
    public String p_image;

    @SerializedName("video")
    public String video;

    @SerializedName("live")
    public String live;

    @SerializedName("thumb")
    public String thumb;

    @SerializedName("name")
    public String name;

    @SerializedName("like")
    public String like;



    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public String getCountry() {return country;}

    public void setCountry(String country)
    {
        this.country = country;
    }

    /**
     * Adds no separator; a null p_image gives the base followed by the text null, and the same
     * holds for video and thumb below.
     */
    public String getPImageUrl()
    {
        return Preference.getBaseUrl() + p_image;
    }

    public void setPImage(String p_image) {this.p_image = p_image;}

    public String getVideoUrl()
    {
        return Preference.getBaseUrl() + video;
    }

    public void setVideo(String video) {this.video = video;}

    public String getLive() {
        return live;
    }

    public void setLive(String live) {
        this.live = live;
    }

    public String getThumbUrl()
    {
        return Preference.getBaseUrl() + thumb;
    }

    public void setThumb(String thumb) {this.thumb = thumb;}

    public String getName() {
        return name;
    }


    public void setName(String name) {
        this.name = name;
    }

    public String getLike() {
        return like;
    }

    public void setLike(String like) {
        this.like = like;
    }



    // Decodes a string whose characters are XOR-ed with two alternating keys, starting from the end.
    public static String decodeText(Object object) {
        String str = (String) object;
        int len = str.length();
        char[] ch = new char[len];

        // The last character is XOR-ed with 0x44 and the one before it with 0x75. For length 2,
        // index 1 gets 0x44 and index 0 gets 0x75.
        for (int i = len - 1; i >= 0; ) {
            ch[i] = (char) (str.charAt(i--) ^ 0x44);
            if (i >= 0) {
                ch[i] = (char) (str.charAt(i--) ^ 0x75);
            }
        }
        return (new String(ch));
    }
}
