/*
 * Wraps a single DetileDateEntity so it can travel in an Android Parcel. Writing and reading each
 * handle only that one nested value, so the parcel layout is just the nested object.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class DefaultFormDateEntity implements Parcelable {

    private DetileDateEntity detail;//明细

    public DetileDateEntity getDetail() {
        return detail;
    }

    public void setDetail(DetileDateEntity detail) {
        this.detail = detail;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Passes 0 instead of the incoming flags, so the nested object is always written with no
        // flags set.
        dest.writeParcelable(this.detail, 0);
    }

    public DefaultFormDateEntity() {
    }

    protected DefaultFormDateEntity(Parcel in) {
        // Uses DetileDateEntity's class loader so the nested class can be resolved on read; a null
        // written by writeParcelable comes back as null.
        this.detail = in.readParcelable(DetileDateEntity.class.getClassLoader());
    }

    public static final Parcelable.Creator<DefaultFormDateEntity> CREATOR = new Parcelable.Creator<DefaultFormDateEntity>() {
        @Override
        public DefaultFormDateEntity createFromParcel(Parcel source) {
            return new DefaultFormDateEntity(source);
        }

        @Override
        public DefaultFormDateEntity[] newArray(int size) {
            return new DefaultFormDateEntity[size];
        }
    };

    @Override
    public String toString() {
        // DetileDateEntity does not override toString, so detail prints as its default class name
        // and hash.
        return "DefaultFormDateEntity{" +
                "detail=" + detail +
                '}';
    }
}
