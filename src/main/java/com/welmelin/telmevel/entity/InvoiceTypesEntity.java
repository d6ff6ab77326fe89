/*
 * Describes one invoice type (code, name, tax rate, type and a default marker) and makes it
 * Parcelable so it can travel in Android bundles and intents. writeToParcel writes five values as
 * int, int, string, string, int, and the Parcel constructor reads them back in that exact
 * sequence. CREATOR rebuilds instances for the platform.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class InvoiceTypesEntity implements Parcelable {
    private int code;
    /**
     * An int rather than a boolean; nothing here limits it to 0 or 1.
     */
    private int isDefault;
    private String name;
    private String taxRate;
    private int type;

    public InvoiceTypesEntity() {
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(String taxRate) {
        this.taxRate = taxRate;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this sequence aligned with the reads in the Parcel constructor, since a Parcel
        // stores values by position, not by name.
        dest.writeInt(this.code);
        dest.writeInt(this.isDefault);
        dest.writeString(this.name);
        dest.writeString(this.taxRate);
        dest.writeInt(this.type);
    }

    protected InvoiceTypesEntity(Parcel in) {
        this.code = in.readInt();
        this.isDefault = in.readInt();
        this.name = in.readString();
        this.taxRate = in.readString();
        this.type = in.readInt();
    }

    public static final Creator<InvoiceTypesEntity> CREATOR = new Creator<InvoiceTypesEntity>() {
        @Override
        public InvoiceTypesEntity createFromParcel(Parcel source) {
            return new InvoiceTypesEntity(source);
        }

        @Override
        public InvoiceTypesEntity[] newArray(int size) {
            return new InvoiceTypesEntity[size];
        }
    };
}
