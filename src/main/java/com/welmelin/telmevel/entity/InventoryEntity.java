/*
 * Holds one inventory item as Parcelable strings: brand, code, id, name, pending and current
 * quantities, price, spec and unit. writeToParcel writes the nine strings in declaration order,
 * and the protected constructor, reached through CREATOR, reads them back in the same order.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class InventoryEntity implements Parcelable {
    private String brand;
    private String code;
    private String id;
    private String name;
    /**
     * pendingQty and qty are separate strings; neither is derived from the other, and both need
     * parsing for arithmetic.
     */
    private String pendingQty;
    /**
     * price is text, so a total such as price times qty can only be computed after parsing both.
     */
    private String price;
    private String qty;
    private String spec;
    private String unit;

    public String getBrand() {
        return brand;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPendingQty() {
        return pendingQty;
    }

    public void setPendingQty(String pendingQty) {
        this.pendingQty = pendingQty;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }


    /**
     * Leaves all nine fields null; the Parcel constructor below is the other way to build an
     * instance.
     */
    public InventoryEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null field is written as null and read back as null by readString.
        dest.writeString(this.brand);
        dest.writeString(this.code);
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.pendingQty);
        dest.writeString(this.price);
        dest.writeString(this.qty);
        dest.writeString(this.spec);
        dest.writeString(this.unit);
    }

    /**
     * There are nine reads in write order, so a new field must be added at the same position in
     * writeToParcel.
     */
    protected InventoryEntity(Parcel in) {
        this.brand = in.readString();
        this.code = in.readString();
        this.id = in.readString();
        this.name = in.readString();
        this.pendingQty = in.readString();
        this.price = in.readString();
        this.qty = in.readString();
        this.spec = in.readString();
        this.unit = in.readString();
    }

    public static final Creator<InventoryEntity> CREATOR = new Creator<InventoryEntity>() {
        @Override
        public InventoryEntity createFromParcel(Parcel source) {
            return new InventoryEntity(source);
        }

        @Override
        public InventoryEntity[] newArray(int size) {
            return new InventoryEntity[size];
        }
    };
}
