/*
 * Pairs an expense code and type with a list of StandardsEntity and moves them through a Parcel.
 * It writes the two strings and then the list, and reads them back in that order, with
 * StandardsEntity.CREATOR rebuilding each element.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class HotelStdEntity implements Parcelable{

    private String expenseCode;
    private String expenseType;
    private List<StandardsEntity> list;

    /**
     * The only constructor declared. Its reads must stay in the order writeToParcel writes.
     */
    protected HotelStdEntity(Parcel in) {
        expenseCode = in.readString();
        expenseType = in.readString();
        // A null list was written as -1 and comes back null; an empty list comes back as an empty
        // ArrayList.
        list = in.createTypedArrayList(StandardsEntity.CREATOR);
    }

    public String getExpenseCode() {
        return expenseCode;
    }

    public void setExpenseCode(String expenseCode) {
        this.expenseCode = expenseCode;
    }

    public String getExpenseType() {
        return expenseType;
    }

    public List<StandardsEntity> getList() {
        return list;
    }

    public void setList(List<StandardsEntity> list) {
        this.list = list;
    }

    public void setExpenseType(String expenseType) {
        this.expenseType = expenseType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(expenseCode);
        dest.writeString(expenseType);
        dest.writeTypedList(list);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HotelStdEntity> CREATOR = new Creator<HotelStdEntity>() {
        @Override
        public HotelStdEntity createFromParcel(Parcel in) {
            return new HotelStdEntity(in);
        }

        @Override
        public HotelStdEntity[] newArray(int size) {
            return new HotelStdEntity[size];
        }
    };
}
