package com.welmelin.telmevel.entity;

import android.os.Parcel;

public class SpecialRequire extends ReimbursableSupper {

    public SpecialRequire() {
    }

    protected SpecialRequire(Parcel in) {
        super(in);
    }

    public static final Creator<SpecialRequire> CREATOR = new Creator<SpecialRequire>() {
        @Override
        public SpecialRequire createFromParcel(Parcel source) {
            return new SpecialRequire(source);
        }

        @Override
        public SpecialRequire[] newArray(int size) {
            return new SpecialRequire[size];
        }
    };
}
