package com.welmelin.telmevel.entity;

import android.os.Parcel;

public class SpecialTraining extends ReimbursableSupper {

    public SpecialTraining() {
    }

    protected SpecialTraining(Parcel in) {
        super(in);
    }

    public static final Creator<SpecialTraining> CREATOR = new Creator<SpecialTraining>() {
        @Override
        public SpecialTraining createFromParcel(Parcel source) {
            return new SpecialTraining(source);
        }

        @Override
        public SpecialTraining[] newArray(int size) {
            return new SpecialTraining[size];
        }
    };
}
