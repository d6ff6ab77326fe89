package com.welmelin.telmevel.entity;

import android.os.Parcel;

public class SignTheFreeSign extends ReimbursableSupper {

    public SignTheFreeSign() {
    }

    protected SignTheFreeSign(Parcel in) {
        super(in);
    }

    public static final Creator<SignTheFreeSign> CREATOR = new Creator<SignTheFreeSign>() {
        @Override
        public SignTheFreeSign createFromParcel(Parcel source) {
            return new SignTheFreeSign(source);
        }

        @Override
        public SignTheFreeSign[] newArray(int size) {
            return new SignTheFreeSign[size];
        }
    };
}
