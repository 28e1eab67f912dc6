/*
 * Carries one ICE server entry (URI plus optional credentials) and lets Android write it to a
 * Parcel and rebuild it from one.
 */
package com.cydarix.lite.randomvideo.livechatcall.modulemeeting.bean;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.parcel.MyIceServerCreator;

public final class MyIceServer implements Parcelable {
    /**
     * Android looks up this static CREATOR field to recreate instances from a Parcel.
     */
    public static final Parcelable.Creator<MyIceServer> CREATOR = new MyIceServerCreator();

    public final String uri;

    public final String username;

    public final String password;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The Parcel constructor reads the fields back in this same order: uri, username,
        // password.
        parcel.writeString(this.uri);
        parcel.writeString(this.username);
        parcel.writeString(this.password);
    }

    public MyIceServer(String str) {
        // Credentials default to empty strings, not null.
        this(str, "", "");
    }

    public MyIceServer(String uri, String username, String password) {
        this.uri = uri;
        this.username = username;
        this.password = password;
    }

    public MyIceServer(Parcel parcel) {
        this.uri = parcel.readString();
        this.username = parcel.readString();
        this.password = parcel.readString();
    }
}
