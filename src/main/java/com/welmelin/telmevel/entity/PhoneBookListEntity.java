/*
 * Wraps a list of PhoneBookEntity records under allusers, with a getter and setter, and declares
 * the Parcelable contract through a CREATOR that builds instances with the protected Parcel
 * constructor.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PhoneBookListEntity implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    /**
     * The setter stores the caller's list by reference without copying, so later changes to that
     * list show through getAllusers.
     */
    private List<PhoneBookEntity> allusers;


    protected PhoneBookListEntity(Parcel in) {

    }




    public List<PhoneBookEntity> getAllusers() {
        return allusers;
    }

    public void setAllusers(List<PhoneBookEntity> allusers) {
        this.allusers = allusers;
    }

    public static final Parcelable.Creator<PhoneBookListEntity> CREATOR = new Parcelable.Creator<PhoneBookListEntity>() {
        @Override
        public PhoneBookListEntity createFromParcel(Parcel in) {
            return new PhoneBookListEntity(in);
        }

        @Override
        public PhoneBookListEntity[] newArray(int size) {
            return new PhoneBookListEntity[size];
        }
    };
}
