/*
 * Holds a department id and name plus a check flag, and makes all three Parcelable.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class BusDeptEntity implements Parcelable {
    /**
     * This boolean goes through the Parcel as a single byte, since the code writes it with
     * writeByte rather than a boolean call.
     */
    private boolean check;
    private int id;
    private String name;

    /**
     * Leaves check false, id 0 and name null for callers to fill through the setters.
     */
    public BusDeptEntity() {
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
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
        // Writes true as 1 and false as 0. This byte must stay first to match the read order: the
        // constructor reads byte, then int, then string.
        dest.writeByte(this.check ? (byte) 1 : (byte) 0);
        dest.writeInt(this.id);
        dest.writeString(this.name);
    }

    protected BusDeptEntity(Parcel in) {
        // Any nonzero byte reads as true, so a stray value such as 2 would also become true.
        this.check = in.readByte() != 0;
        this.id = in.readInt();
        this.name = in.readString();
    }

    public static final Creator<BusDeptEntity> CREATOR = new Creator<BusDeptEntity>() {
        @Override
        public BusDeptEntity createFromParcel(Parcel source) {
            return new BusDeptEntity(source);
        }

        @Override
        public BusDeptEntity[] newArray(int size) {
            return new BusDeptEntity[size];
        }
    };
}
