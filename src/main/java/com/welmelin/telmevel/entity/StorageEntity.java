/*
 * Holds one storage record (id, code, name, address) and implements Parcelable, so it can be
 * passed in an Intent or Bundle. The platform rebuilds it through CREATOR and the Parcel
 * constructor.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class StorageEntity implements Parcelable {
    private String address;
    private String code;
    private int id;
    private String name;

    public StorageEntity() {
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order address, code, id, name must match the reads in the Parcel constructor
        // exactly, because a Parcel holds values by position; reordering one side shifts every
        // later value.
        dest.writeString(this.address);
        dest.writeString(this.code);
        dest.writeInt(this.id);
        dest.writeString(this.name);
    }

    /**
     * Reads in the same order they were written; a null string written by writeString comes back
     * as null.
     */
    protected StorageEntity(Parcel in) {
        this.address = in.readString();
        this.code = in.readString();
        this.id = in.readInt();
        this.name = in.readString();
    }

    public static final Creator<StorageEntity> CREATOR = new Creator<StorageEntity>() {
        @Override
        public StorageEntity createFromParcel(Parcel source) {
            return new StorageEntity(source);
        }

        @Override
        public StorageEntity[] newArray(int size) {
            return new StorageEntity[size];
        }
    };
}
