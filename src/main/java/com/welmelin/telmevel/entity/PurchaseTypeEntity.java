/*
 * Pairs a purchase code with a purchase type string and makes the pair Parcelable. writeToParcel
 * writes the code and then the type, and the protected constructor reads them in that same order.
 * toString gives a readable form; for purchaseCode "01" and a null purchaseType it yields
 * PurchaseTypeEntity{purchaseCode='01', purchaseType='null'}.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PurchaseTypeEntity implements Parcelable {
    private String purchaseCode;
    private String purchaseType;

    public String getPurchaseCode() {
        return purchaseCode;
    }

    public void setPurchaseCode(String purchaseCode) {
        this.purchaseCode = purchaseCode;
    }

    public String getPurchaseType() {
        return purchaseType;
    }

    public void setPurchaseType(String purchaseType) {
        this.purchaseType = purchaseType;
    }

    public static final Creator<PurchaseTypeEntity> CREATOR = new Creator<PurchaseTypeEntity>() {
        @Override
        public PurchaseTypeEntity createFromParcel(Parcel source) {
            return new PurchaseTypeEntity(source);
        }

        @Override
        public PurchaseTypeEntity[] newArray(int size) {
            return new PurchaseTypeEntity[size];
        }
    };

    /**
     * Returns the one static CREATOR instance each time; it does not build a new one.
     */
    public static Creator<PurchaseTypeEntity> getCREATOR() {
        return CREATOR;
    }

    @Override
    public String toString() {
        return "PurchaseTypeEntity{" +
                "purchaseCode='" + purchaseCode + '\'' +
                ", purchaseType='" + purchaseType + '\'' +
                '}';
    }

    public PurchaseTypeEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Both values are strings, so writing them in a different order from the constructor's
        // reads would raise no error and would simply swap code and type.
        dest.writeString(this.purchaseCode);
        dest.writeString(this.purchaseType);
    }

    protected PurchaseTypeEntity(Parcel in) {
        this.purchaseCode = in.readString();
        this.purchaseType = in.readString();
    }
}
