/*
 * Carries one page of TravelTypeEntity objects plus two counters and moves it across a Parcel. The
 * list is written generically, so each element is rebuilt through TravelTypeEntity's own CREATOR
 * and not field by field here.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of travel types with paging counts. totalPages, recordcount and items cross a Parcel.
 */
public class TravelTypeListEntity implements Parcelable {
    /**
     * totalPages and recordcount are plain values copied from the caller. Nothing here checks them
     * against items.size().
     */
    private int totalPages;
    private int recordcount;
    private List<TravelTypeEntity> items;

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public int getRecordcount() {
        return recordcount;
    }

    public void setRecordcount(int recordcount) {
        this.recordcount = recordcount;
    }

    public List<TravelTypeEntity> getItems() {
        return items;
    }

    /**
     * Keeps the caller's list reference as it is, so later changes to that list show through
     * getItems.
     */
    public void setItems(List<TravelTypeEntity> items) {
        this.items = items;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.totalPages);
        dest.writeInt(this.recordcount);
        dest.writeList(this.items);
    }

    /**
     * Mirrors writeToParcel: two ints and then items, in the same order.
     */
    protected TravelTypeListEntity(Parcel in) {
        this.totalPages = in.readInt();
        this.recordcount = in.readInt();
        // A fresh ArrayList is filled in place, so a list written as null comes back empty rather
        // than null.
        this.items = new ArrayList<TravelTypeEntity>();
        // Passes the class loader of TravelTypeEntity so that the element class named in the
        // parcel can be resolved when each item is unmarshalled.
        in.readList(this.items, TravelTypeEntity.class.getClassLoader());
    }

    public static final Creator<TravelTypeListEntity> CREATOR = new Creator<TravelTypeListEntity>() {
        @Override
        public TravelTypeListEntity createFromParcel(Parcel source) {
            return new TravelTypeListEntity(source);
        }

        @Override
        public TravelTypeListEntity[] newArray(int size) {
            return new TravelTypeListEntity[size];
        }
    };
}
