/*
 * Pairs a pay mode with a pay code, can be passed through Android Parcels, and prints both values
 * in toString.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PaymentTypeEntity implements Parcelable{
    private String payMode;
    private String payCode;

    public String getPayMode() {
        return payMode;
    }

    public void setPayMode(String payMode) {
        this.payMode = payMode;
    }

    public String getPayCode() {
        return payCode;
    }

    public void setPayCode(String payCode) {
        this.payCode = payCode;
    }

    /**
     * Returns the same static CREATOR field the framework uses, so callers can also reach it
     * through a getter.
     */
    public static Creator<PaymentTypeEntity> getCREATOR() {
        return CREATOR;
    }

    /**
     * Prints payCode before payMode, for example PaymentTypeEntity{payCode='A', payMode='B'}; a
     * null field prints as null inside the quotes.
     */
    @Override
    public String toString() {
        return "PaymentTypeEntity{" +
                "payCode='" + payCode + '\'' +
                ", payMode='" + payMode + '\'' +
                '}';
    }

    public PaymentTypeEntity() {
    }

    /**
     * Reads payMode then payCode, the order in which writeToParcel writes them.
     */
    protected PaymentTypeEntity(Parcel in) {
        payMode = in.readString();
        payCode = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(payMode);
        dest.writeString(payCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PaymentTypeEntity> CREATOR = new Creator<PaymentTypeEntity>() {
        @Override
        public PaymentTypeEntity createFromParcel(Parcel in) {
            return new PaymentTypeEntity(in);
        }

        @Override
        public PaymentTypeEntity[] newArray(int size) {
            return new PaymentTypeEntity[size];
        }
    };
}
