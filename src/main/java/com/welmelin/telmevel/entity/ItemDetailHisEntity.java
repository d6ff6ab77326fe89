/*
 * Holds one item row (a type name, item name and spec plus four optional Double quantities) and
 * moves it between Android components as a Parcelable. writeToParcel sends the three strings
 * first. It then handles allQty, pendingQty, qty and overQty in that order, writing a presence
 * byte for each and following it with the double only when the value is not null. The Parcel
 * constructor reads everything back in the same order. The fields are public and also have getters
 * and setters, so both routes touch the same state.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ItemDetailHisEntity  implements Parcelable {

    /**
     * typeName : 飞机
     * itemName : 成人票
     * spec : 国内经济舱
     * allQty : 9.0
     * pendingQty : 1.0
     * qty : 11.0
     * overQty : 3.0
     */

    public String typeName;
    public String itemName;
    public String spec;
    public Double allQty;
    public Double pendingQty;
    public Double qty;
    public Double overQty;

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public Double getAllQty() {
        return allQty;
    }

    public void setAllQty(Double allQty) {
        this.allQty = allQty;
    }

    public Double getPendingQty() {
        return pendingQty;
    }

    public void setPendingQty(Double pendingQty) {
        this.pendingQty = pendingQty;
    }

    public Double getQty() {
        return qty;
    }

    public void setQty(Double qty) {
        this.qty = qty;
    }

    public Double getOverQty() {
        return overQty;
    }

    public void setOverQty(Double overQty) {
        this.overQty = overQty;
    }

    /**
     * Must read in exactly the order writeToParcel writes, since a Parcel carries no field names.
     * A 0 flag restores null without reading a double: for a sender whose pendingQty is null, only
     * the byte 0 is read at that point, and the next byte is qty's flag.
     */
    protected ItemDetailHisEntity(Parcel in) {
        typeName = in.readString();
        itemName = in.readString();
        spec = in.readString();
        if (in.readByte() == 0) {
            allQty = null;
        } else {
            allQty = in.readDouble();
        }
        if (in.readByte() == 0) {
            pendingQty = null;
        } else {
            pendingQty = in.readDouble();
        }
        if (in.readByte() == 0) {
            qty = null;
        } else {
            qty = in.readDouble();
        }
        if (in.readByte() == 0) {
            overQty = null;
        } else {
            overQty = in.readDouble();
        }
    }

    /**
     * Android finds this Creator by the name CREATOR when it unparcels the class; newArray only
     * makes an array of nulls of the requested size.
     */
    public static final Creator<ItemDetailHisEntity> CREATOR = new Creator<ItemDetailHisEntity>() {
        @Override
        public ItemDetailHisEntity createFromParcel(Parcel in) {
            return new ItemDetailHisEntity(in);
        }

        @Override
        public ItemDetailHisEntity[] newArray(int size) {
            return new ItemDetailHisEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(typeName);
        dest.writeString(itemName);
        dest.writeString(spec);
        // The flag byte goes first because a null Double cannot be unboxed for writeDouble. An
        // allQty of 9.0 writes 1 and then 9.0, while a null allQty writes 0 alone.
        if (allQty == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(allQty);
        }
        if (pendingQty == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(pendingQty);
        }
        if (qty == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(qty);
        }
        if (overQty == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(overQty);
        }
    }
}
