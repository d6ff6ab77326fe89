/*
 * Holds a car type as a string id, a name and an int type code, and can flatten itself into an
 * Android Parcel and be rebuilt from one. writeToParcel and the Parcel constructor work as a pair
 * and must keep the same field order.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CarTypeEntity implements Parcelable {
    private String id;
    private String name;
    private int type;

    public CarTypeEntity() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.type);
    }

    protected CarTypeEntity(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.type = in.readInt();
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild instances.
     * createFromParcel delegates to the Parcel constructor, and newArray returns an array of nulls
     * of the requested size.
     */
    public static final Creator<CarTypeEntity> CREATOR = new Creator<CarTypeEntity>() {
        @Override
        public CarTypeEntity createFromParcel(Parcel source) {
            return new CarTypeEntity(source);
        }

        @Override
        public CarTypeEntity[] newArray(int size) {
            return new CarTypeEntity[size];
        }
    };
}
