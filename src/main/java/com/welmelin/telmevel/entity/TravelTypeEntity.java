/*
 * Holds one travel type record (an int id, a type string, an int no and an English string) and
 * lets Android pass it between components as a Parcelable. writeToParcel and the Parcel
 * constructor must handle the fields in the same order.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class TravelTypeEntity implements Parcelable {
    private int id;
    private String travelType;//类型
    private int no;
    private String travelTypeEn;

    public void setId(int id) {
        this.id = id;
    }

    public void setTravelType(String travelType) {
        this.travelType = travelType;
    }

    public void setNo(int no) {
        this.no = no;
    }

    public void setTravelTypeEn(String travelTypeEn) {
        this.travelTypeEn = travelTypeEn;
    }

    public int getId() {
        return id;
    }

    public String getTravelType() {
        return travelType;
    }

    public int getNo() {
        return no;
    }

    public String getTravelTypeEn() {
        return travelTypeEn;
    }

    public TravelTypeEntity() {

    }

    /**
     * Returns 0 because no field holds a file descriptor that needs special marshalling.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.travelType);
        dest.writeInt(this.no);
        dest.writeString(this.travelTypeEn);
    }

    /**
     * Reads int, string, int, string in exactly the order writeToParcel writes them. Reordering or
     * adding a field on only one side shifts every later read.
     */
    protected TravelTypeEntity(Parcel in) {
        this.id = in.readInt();
        this.travelType = in.readString();
        this.no = in.readInt();
        this.travelTypeEn = in.readString();
    }

    /**
     * Lets the framework rebuild instances from a Parcel. newArray only allocates an array of
     * nulls for the caller to fill.
     */
    public static final Creator<TravelTypeEntity> CREATOR = new Creator<TravelTypeEntity>() {
        @Override
        public TravelTypeEntity createFromParcel(Parcel source) {
            return new TravelTypeEntity(source);
        }

        @Override
        public TravelTypeEntity[] newArray(int size) {
            return new TravelTypeEntity[size];
        }
    };
}
