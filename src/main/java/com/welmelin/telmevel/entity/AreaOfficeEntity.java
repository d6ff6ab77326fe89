/*
 * Pairs an int id with a name and makes the pair Parcelable, so it can travel in a Bundle or
 * Intent.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class AreaOfficeEntity implements Parcelable {
    private int id;
    private String name;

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


    /**
     * Sits alongside the protected Parcel constructor so callers can create an empty instance and
     * fill it through the setters.
     */
    public AreaOfficeEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The int goes first and the string second. The Parcel constructor reads them in that same
        // order, and changing one side without the other misreads both fields.
        dest.writeInt(this.id);
        dest.writeString(this.name);
    }

    protected AreaOfficeEntity(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
    }

    public static final Creator<AreaOfficeEntity> CREATOR = new Creator<AreaOfficeEntity>() {
        @Override
        public AreaOfficeEntity createFromParcel(Parcel source) {
            return new AreaOfficeEntity(source);
        }

        @Override
        public AreaOfficeEntity[] newArray(int size) {
            return new AreaOfficeEntity[size];
        }
    };
}
