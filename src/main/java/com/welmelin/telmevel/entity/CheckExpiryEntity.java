/*
 * Carries an expiry flag, an admin flag and a day count, and can be parceled to pass between
 * Android components.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CheckExpiryEntity implements Parcelable {
    /**
     * The booleans are parceled as one byte each, 1 for true and 0 for false.
     */
    private boolean isExpiry;
    private boolean isAdmin;
    private int days;

    public boolean isExpiry() {
        return isExpiry;
    }

    public void setExpiry(boolean expiry) {
        isExpiry = expiry;
    }

    public boolean isAdmin() {
        return isAdmin;
    }

    public void setAdmin(boolean admin) {
        isAdmin = admin;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public CheckExpiryEntity() {
    }

    /**
     * Any non-zero byte reads as true, so a written 1 restores true. The two bytes are read before
     * the int, matching the order in writeToParcel.
     */
    protected CheckExpiryEntity(Parcel in) {
        isExpiry = in.readByte() != 0;
        isAdmin = in.readByte() != 0;
        days = in.readInt();
    }

    /**
     * Writes isExpiry, then isAdmin, then days. Changing this order without changing the
     * constructor to match makes each value land in the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(isExpiry ? (byte) 1 : (byte) 0);
        dest.writeByte(isAdmin ? (byte) 1 : (byte) 0);
        dest.writeInt(days);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CREATOR delegates to the Parcel constructor, and newArray gives a null-filled array of the
     * requested size.
     */
    public static final Creator<CheckExpiryEntity> CREATOR = new Creator<CheckExpiryEntity>() {
        @Override
        public CheckExpiryEntity createFromParcel(Parcel in) {
            return new CheckExpiryEntity(in);
        }

        @Override
        public CheckExpiryEntity[] newArray(int size) {
            return new CheckExpiryEntity[size];
        }
    };
}
