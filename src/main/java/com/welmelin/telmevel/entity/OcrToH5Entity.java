/*
 * Bundles an int id, a token string and a data string into one Parcelable that can go between
 * Android components. The parcel order is the int, then token, then data, and the writer and the
 * Parcel constructor must keep that same order.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class OcrToH5Entity implements Parcelable {

    /**
     * An int, so an unset value reads as 0.
     */
    private int uId;
    private String token;
    private String data;

    public int getuId() {
        return uId;
    }

    public void setuId(int uId) {
        this.uId = uId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.uId);
        dest.writeString(this.token);
        dest.writeString(this.data);
    }

    public OcrToH5Entity() {
    }

    /**
     * Mirrors writeToParcel: the int first, then the two strings in the same order.
     */
    protected OcrToH5Entity(Parcel in) {
        this.uId = in.readInt();
        this.token = in.readString();
        this.data = in.readString();
    }

    public static final Creator<OcrToH5Entity> CREATOR = new Creator<OcrToH5Entity>() {
        @Override
        public OcrToH5Entity createFromParcel(Parcel source) {
            return new OcrToH5Entity(source);
        }

        @Override
        public OcrToH5Entity[] newArray(int size) {
            return new OcrToH5Entity[size];
        }
    };
}
