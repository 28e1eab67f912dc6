/*
 * Holds one effect entry that Gson fills from JSON, using the key named in each @SerializedName,
 * with a getter and a setter for every field. Three getters build full addresses by putting
 * Preference.getBaseUrl() in front of the stored asset, video and thumbnail paths. The raw getters
 * return the stored relative paths. The static decodeText helper undoes a two-key character XOR
 * and touches no instance state.
 */
package com.cydarix.lite.randomvideo.livechatcall.Model;

import com.google.gson.annotations.SerializedName;
import com.cydarix.lite.randomvideo.livechatcall.CommonClass.Preference;

public final class EffectGetset_RvcS_Class {

    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("video")
    private String video;
    @SerializedName("color")
    private String color;
    /**
     * Gson leaves a primitive int at 0 when its key is missing from the JSON, so height, width,
     * duration, assetsSize and the crop sizes read 0 rather than null.
     */
    @SerializedName("height")
    private int height;
    @SerializedName("width")
    private int width;
    @SerializedName("image")
    private String image;
    @SerializedName("duration")
    private int duration;

    @SerializedName("assets")
    private String assets;

    /**
     * Here and below, the Java field name differs from the JSON key, so renaming a server key
     * means editing the annotation, not the field.
     */
    @SerializedName("vid_status")
    private String vidStatus;
    @SerializedName("thumbnail")
    private String thumbnail;

    @SerializedName("assets_size")
    private int assetsSize;

    @SerializedName("asset_name")
    private String assetName;
    @SerializedName("v_code")
    private String vCode;

    @SerializedName("crop_width")
    private int cropWidth;

    @SerializedName("crop_height")
    private int cropHeight;

    public int getCropHeight() {
        return cropHeight;
    }

    public void setCropHeight(int cropHeight) {
        this.cropHeight = cropHeight;
    }

    /**
     * Returns cropWidth even though it does not follow the getCropWidth pattern that its setter
     * setCropWidth suggests.
     */
    public int getCropWidthValue() {
        return cropWidth;
    }

    public void setCropWidth(int cropWidth) {
        this.cropWidth = cropWidth;
    }

    public String getAssets() {
        return assets;
    }

    public void setAssets(String assets) {
        this.assets = assets;
    }

    /**
     * Writes the same field as setAssets, so either setter leaves the object in the same state.
     */
    public void setAssetsValue(String assets) {
        this.assets = assets;
    }

    public int getAssetsSize() {
        return assetsSize;
    }

    public void setAssetsSize(int assetsSize) {
        this.assetsSize = assetsSize;
    }

    /**
     * Joins the two strings with no separator, so the slash must come from the base URL or the
     * stored path; a null assets field gives the base followed by the text null.
     */
    public String getAssetsUrl() {
        return Preference.getBaseUrl() + assets;
    }

    public String getAssetName() {
        return assetName;
    }

    public void setAssetName(String assetName) {
        this.assetName = assetName;
    }

    public String getVCode() {
        return vCode;
    }

    public void setVCode(String vCode) {
        this.vCode = vCode;
    }

    public int getHeight() {
        return height;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    /**
     * Writes the same field as setThumbnail; setVideoValue below mirrors setVideo in the same way.
     */
    public void setThumbnailValue(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getVidStatus() {
        return vidStatus;
    }

    public void setVidStatus(String vidStatus) {
        this.vidStatus = vidStatus;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoUrl() {
        return Preference.getBaseUrl() + video;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public void setVideoValue(String video) {
        this.video = video;
    }

    public String getThumbnailUrl() {
        return Preference.getBaseUrl() + thumbnail;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    // Decodes a string whose characters are XOR-ed with two alternating keys, starting from the end.
    public static String decodeText(Object object) {
        // A non-String argument throws ClassCastException here, and a null argument throws
        // NullPointerException at length().
        String str = (String) object;
        int len = str.length();
        char[] ch = new char[len];

        // Each pass reads up to two characters from the end, the first XOR-ed with 0x1A and the
        // second with 0x07. For length 3, index 2 gets 0x1A, index 1 gets 0x07 and index 0 gets
        // 0x1A.
        for (int i = len - 1; i >= 0; ) {
            ch[i] = (char) (str.charAt(i--) ^ 0x1A);
            if (i >= 0) {
                ch[i] = (char) (str.charAt(i--) ^ 0x07);
            }
        }
        // The output always has the same length as the input, because each character maps to
        // exactly one output character.
        return (new String(ch));
    }
}
