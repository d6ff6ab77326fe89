/*
 * Holds one int and two strings and round-trips them through an Android Parcel. writeToParcel
 * writes operatorType, operatorId and receiver in that order, and CREATOR hands the Parcel to the
 * protected constructor, which reads them back in that same order.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class NoticeReceiverDtosEntity implements Parcelable {

    /**
     * A primitive, so it is 0 when unset and never null. Any int value is kept as is.
     */
    private int operatorType;
    private String operatorId;
    private String receiver;

    public int getOperatorType() {
        return operatorType;
    }

    public void setOperatorType(int operatorType) {
        this.operatorType = operatorType;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.operatorType);
        dest.writeString(this.operatorId);
        dest.writeString(this.receiver);
    }

    public NoticeReceiverDtosEntity() {
    }

    /**
     * The readInt must come first because writeToParcel writes the int before the two strings.
     * Reading a string first would misread the data and shift both later fields.
     */
    protected NoticeReceiverDtosEntity(Parcel in) {
        this.operatorType = in.readInt();
        this.operatorId = in.readString();
        this.receiver = in.readString();
    }

    public static final Parcelable.Creator<NoticeReceiverDtosEntity> CREATOR = new Parcelable.Creator<NoticeReceiverDtosEntity>() {
        @Override
        public NoticeReceiverDtosEntity createFromParcel(Parcel source) {
            return new NoticeReceiverDtosEntity(source);
        }

        @Override
        public NoticeReceiverDtosEntity[] newArray(int size) {
            return new NoticeReceiverDtosEntity[size];
        }
    };
}
