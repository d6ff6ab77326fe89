package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One page of travel types with paging counts. Only totalPages and recordcount cross a Parcel;
 * items is not written.
 */
public class TravelTypeListEntity implements Parcelable {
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

    public void setItems(List<TravelTypeEntity> items) {
        this.items = items;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // items is not written, so a copy rebuilt from a Parcel always has items null even when
        // the sender had a list.
        dest.writeInt(this.totalPages);
        dest.writeInt(this.recordcount);
    }

    /**
     * Mirrors writeToParcel: two ints in the same order. Adding items here without also writing it
     * would misread the stream.
     */
    protected TravelTypeListEntity(Parcel in) {
        this.totalPages = in.readInt();
        this.recordcount = in.readInt();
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
