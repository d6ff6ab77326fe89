package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class FormInvExpEntity implements Parcelable {
    private String invoiceCode;
    private String invoiceNumber;

    public FormInvExpEntity() {
    }

    public FormInvExpEntity(String invoiceCode, String invoiceNumber) {
        this.invoiceCode = invoiceCode;
        this.invoiceNumber = invoiceNumber;
    }

    public String getInvoiceCode() {
        return invoiceCode;
    }

    public void setInvoiceCode(String invoiceCode) {
        this.invoiceCode = invoiceCode;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.invoiceCode);
        dest.writeString(this.invoiceNumber);
    }

    protected FormInvExpEntity(Parcel in) {
        this.invoiceCode = in.readString();
        this.invoiceNumber = in.readString();
    }

    public static final Creator<FormInvExpEntity> CREATOR = new Creator<FormInvExpEntity>() {
        @Override
        public FormInvExpEntity createFromParcel(Parcel source) {
            return new FormInvExpEntity(source);
        }

        @Override
        public FormInvExpEntity[] newArray(int size) {
            return new FormInvExpEntity[size];
        }
    };
}
