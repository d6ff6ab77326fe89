/*
 * Holds a string id and a string name and flattens them to and from a Parcel. writeToParcel writes
 * id then name, and the Parcel constructor reads them back in that same order.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ContractPmtTypsEntity implements Parcelable {
    private String id;
    private String name;

    public ContractPmtTypsEntity() {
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
    }

    protected ContractPmtTypsEntity(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
    }

    /**
     * Android reads this static CREATOR field to rebuild the object. createFromParcel calls the
     * Parcel constructor, and newArray returns an array of nulls of the requested size.
     */
    public static final Creator<ContractPmtTypsEntity> CREATOR = new Creator<ContractPmtTypsEntity>() {
        @Override
        public ContractPmtTypsEntity createFromParcel(Parcel source) {
            return new ContractPmtTypsEntity(source);
        }

        @Override
        public ContractPmtTypsEntity[] newArray(int size) {
            return new ContractPmtTypsEntity[size];
        }
    };
}
