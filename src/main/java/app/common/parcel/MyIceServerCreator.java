/*
 * Parcelable.Creator for MyIceServer. Unparcelling delegates to MyIceServer's Parcel constructor,
 * and newArray returns an array of the requested size whose slots are all null.
 */
package app.common.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.cydarix.lite.randomvideo.livechatcall.modulemeeting.bean.MyIceServer;

public final class MyIceServerCreator implements Parcelable.Creator<MyIceServer> {
    @Override
    public MyIceServer createFromParcel(Parcel parcel) {
        return new MyIceServer(parcel);
    }

    @Override
    public MyIceServer[] newArray(int size) {
        return new MyIceServer[size];
    }
}
