/*
 * Pairs a name with an update time string and makes the pair Parcelable.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CacheItemEntity implements Parcelable {
    private String name;
    /**
     * Kept as a String, so this class never parses the time and never orders items by it.
     */
    private String updateTime;

    /**
     * Leaves both fields null until the setters are called.
     */
    public CacheItemEntity() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Name goes first and updateTime second. Both are strings, so reversing this order without
        // reversing the reads would not fail; it would silently swap the two values.
        dest.writeString(this.name);
        dest.writeString(this.updateTime);
    }

    protected CacheItemEntity(Parcel in) {
        this.name = in.readString();
        this.updateTime = in.readString();
    }

    public static final Creator<CacheItemEntity> CREATOR = new Creator<CacheItemEntity>() {
        @Override
        public CacheItemEntity createFromParcel(Parcel source) {
            return new CacheItemEntity(source);
        }

        @Override
        public CacheItemEntity[] newArray(int size) {
            return new CacheItemEntity[size];
        }
    };
}
