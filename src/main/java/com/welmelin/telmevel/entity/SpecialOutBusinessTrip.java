package com.welmelin.telmevel.entity;

import android.os.Parcel;

public class SpecialOutBusinessTrip extends ReimbursableSupper {

    public SpecialOutBusinessTrip() {
    }

    protected SpecialOutBusinessTrip(Parcel in) {
        super(in);
    }

    public static final Creator<SpecialOutBusinessTrip> CREATOR = new Creator<SpecialOutBusinessTrip>() {
        @Override
        public SpecialOutBusinessTrip createFromParcel(Parcel source) {
            return new SpecialOutBusinessTrip(source);
        }

        @Override
        public SpecialOutBusinessTrip[] newArray(int size) {
            return new SpecialOutBusinessTrip[size];
        }
    };
}
