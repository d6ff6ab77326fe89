package com.welmelin.telmevel.entity;

import android.os.Parcel;

public class SpecialVehicle extends ReimbursableSupper {

    public SpecialVehicle() {
    }

    protected SpecialVehicle(Parcel in) {
        super(in);
    }

    public static final Creator<SpecialVehicle> CREATOR = new Creator<SpecialVehicle>() {
        @Override
        public SpecialVehicle createFromParcel(Parcel source) {
            return new SpecialVehicle(source);
        }

        @Override
        public SpecialVehicle[] newArray(int size) {
            return new SpecialVehicle[size];
        }
    };
}
