/*
 * Pairs a numeric id with a type name and lets the pair travel between Android components as a
 * Parcelable. writeToParcel writes the id and then the type, and the Parcel constructor reads them
 * back in that same order.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PurchaseSetTypeEntity implements Parcelable {
    private int id;
    private String type;

    public PurchaseSetTypeEntity() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.type);
    }

    /**
     * Must read the int before the String to match writeToParcel; swapping the two calls would
     * misread the stream.
     */
    protected PurchaseSetTypeEntity(Parcel in) {
        this.id = in.readInt();
        this.type = in.readString();
    }

    /**
     * Lets the platform rebuild instances from a Parcel or allocate a typed array of them.
     */
    public static final Creator<PurchaseSetTypeEntity> CREATOR = new Creator<PurchaseSetTypeEntity>() {
        @Override
        public PurchaseSetTypeEntity createFromParcel(Parcel source) {
            return new PurchaseSetTypeEntity(source);
        }

        @Override
        public PurchaseSetTypeEntity[] newArray(int size) {
            return new PurchaseSetTypeEntity[size];
        }
    };
}
