/*
 * Holds a cost center name and int id, a list of TraCostCenterEntity items and a total page count.
 * It flattens all four to and from a Parcel in the order name, id, list, pages.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.List;

public class CostCenterEntity implements Parcelable {
    private String costCenter;
    private int id;
    private List<TraCostCenterEntity> items;
    private int totalPages;

    public CostCenterEntity() {
    }

    public String getCostCenter() {
        return costCenter;
    }

    public void setCostCenter(String costCenter) {
        this.costCenter = costCenter;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<TraCostCenterEntity> getItems() {
        return items;
    }

    public void setItems(List<TraCostCenterEntity> items) {
        this.items = items;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.costCenter);
        dest.writeInt(this.id);
        // writeList records the list size and then writes each element through the Parcel's
        // generic value path, so every element must be of a type that Parcel can write. A null
        // list is marked so that reading it back gives null.
        dest.writeList(this.items);
        dest.writeInt(this.totalPages);
    }

    protected CostCenterEntity(Parcel in) {
        this.costCenter = in.readString();
        this.id = in.readInt();
        // readArrayList rebuilds the list written by writeList and resolves element classes with
        // this class's loader. Its position between the two int reads must match the order used in
        // writeToParcel.
        this.items = in.readArrayList(getClass().getClassLoader());
        this.totalPages = in.readInt();
    }

    public static final Creator<CostCenterEntity> CREATOR = new Creator<CostCenterEntity>() {
        @Override
        public CostCenterEntity createFromParcel(Parcel source) {
            return new CostCenterEntity(source);
        }

        @Override
        public CostCenterEntity[] newArray(int size) {
            return new CostCenterEntity[size];
        }
    };
}
