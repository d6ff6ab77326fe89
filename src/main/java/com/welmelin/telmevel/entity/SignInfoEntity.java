/*
 * Holds three receipt strings (a user name, a department and a receipt date) and carries them
 * through a Parcel. writeToParcel writes them in that order, and the Parcel constructor used by
 * CREATOR reads them back in the same order.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SignInfoEntity implements Parcelable {

    private String receiptUserName;
    private String requestorDept;
    private String receiptDate;

    public SignInfoEntity() {
    }

    public String getReceiptUserName() {
        return receiptUserName;
    }

    public void setReceiptUserName(String receiptUserName) {
        this.receiptUserName = receiptUserName;
    }

    public String getRequestorDept() {
        return requestorDept;
    }

    public void setRequestorDept(String requestorDept) {
        this.requestorDept = requestorDept;
    }

    /**
     * The accessors are spelled getReceiptdate/setReceiptdate with a lower-case d, but act on
     * receiptDate.
     */
    public String getReceiptdate() {
        return receiptDate;
    }

    public void setReceiptdate(String receiptDate) {
        this.receiptDate = receiptDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.receiptUserName);
        dest.writeString(this.requestorDept);
        dest.writeString(this.receiptDate);
    }

    /**
     * All three slots are strings, so a change in read order would not fail; it would silently
     * swap values, such as a department landing in receiptUserName.
     */
    protected SignInfoEntity(Parcel in) {
        this.receiptUserName = in.readString();
        this.requestorDept = in.readString();
        this.receiptDate = in.readString();
    }

    public static final Creator<SignInfoEntity> CREATOR = new Creator<SignInfoEntity>() {
        @Override
        public SignInfoEntity createFromParcel(Parcel source) {
            return new SignInfoEntity(source);
        }

        @Override
        public SignInfoEntity[] newArray(int size) {
            return new SignInfoEntity[size];
        }
    };
}
