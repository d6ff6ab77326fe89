package com.welmelin.telmevel.entity;

import android.os.Parcel;

public class SpecialEntertain extends ReimbursableSupper {

    public SpecialEntertain() {
    }

    protected SpecialEntertain(Parcel in) {
        super(in);
    }

    public static final Creator<SpecialEntertain> CREATOR = new Creator<SpecialEntertain>() {
        @Override
        public SpecialEntertain createFromParcel(Parcel source) {
            return new SpecialEntertain(source);
        }

        @Override
        public SpecialEntertain[] newArray(int size) {
            return new SpecialEntertain[size];
        }
    };
}
