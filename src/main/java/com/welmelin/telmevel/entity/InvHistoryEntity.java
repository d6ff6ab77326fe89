/*
 * Carries four string fields for one invoice history entry and implements Android's Parcelable so
 * it can be flattened into a Parcel and rebuilt. writeToParcel and the protected Parcel
 * constructor must handle the fields in the same order, because a Parcel is read back by position.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class InvHistoryEntity implements Parcelable {
    private String invContent;
    private String invNumber;
    private String invDate;
    private String invAmount;

    public String getInvContent() {
        return invContent;
    }

    public void setInvContent(String invContent) {
        this.invContent = invContent;
    }

    public String getInvNumber() {
        return invNumber;
    }

    public void setInvNumber(String invNumber) {
        this.invNumber = invNumber;
    }

    public String getInvDate() {
        return invDate;
    }

    public void setInvDate(String invDate) {
        this.invDate = invDate;
    }

    public String getInvAmount() {
        return invAmount;
    }

    public void setInvAmount(String invAmount) {
        this.invAmount = invAmount;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object writes no file descriptors into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the reads in the Parcel constructor exactly. A new field must be
        // written and read at the same position in both places.
        dest.writeString(this.invContent);
        dest.writeString(this.invNumber);
        dest.writeString(this.invDate);
        dest.writeString(this.invAmount);
    }

    public InvHistoryEntity() {
    }

    /**
     * Reads the fields back in the order writeToParcel wrote them. A string written as null comes
     * back as null.
     */
    protected InvHistoryEntity(Parcel in) {
        this.invContent = in.readString();
        this.invNumber = in.readString();
        this.invDate = in.readString();
        this.invAmount = in.readString();
    }

    /**
     * Android finds this public static field by the name CREATOR to rebuild instances from a
     * Parcel. newArray returns a typed array of the requested size, with every slot null.
     */
    public static final Parcelable.Creator<InvHistoryEntity> CREATOR = new Parcelable.Creator<InvHistoryEntity>() {
        @Override
        public InvHistoryEntity createFromParcel(Parcel source) {
            return new InvHistoryEntity(source);
        }

        @Override
        public InvHistoryEntity[] newArray(int size) {
            return new InvHistoryEntity[size];
        }
    };
}
