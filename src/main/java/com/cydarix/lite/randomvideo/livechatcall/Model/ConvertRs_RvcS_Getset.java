/*
 * A mutable record for a coin offer, with id, coin, name, sku, rs, msg and statusLabel strings and
 * an int price. The fields are public and also have getters and setters, so a write through either
 * path is seen by both.
 */
package com.cydarix.lite.randomvideo.livechatcall.Model;

import core.app.util.ConvertRsDescendingComparator;

import java.util.Comparator;

public final class ConvertRs_RvcS_Getset {

    public String id;

    public String coin;

    public String name;

    /**
     * This is the only numeric field: it stays 0 until setPrice is called, while the string fields
     * start as null.
     */
    public int price;

    public String sku;

    public String rs;

    public String msg;

    public String statusLabel;

    /**
     * Built once when the class loads and shared by every caller that sorts these records through
     * this constant.
     */
    public static final Comparator<ConvertRs_RvcS_Getset> DESCENDING_COMPARATOR = new ConvertRsDescendingComparator();

    public void setStatusLabel(String str) {
        this.statusLabel = str;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRs() {
        return rs;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setRs(String rs) {
        this.rs = rs;
    }

    public String getMsg() {
        return msg;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getCoin() {
        return coin;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getId() {
        return id;
    }

    public String getStatusLabel() {
        return statusLabel;
    }

    public String getSku() {
        return sku;
    }

    public int getPrice() {
        return price;
    }

    public String getName() {
        return name;
    }
}
