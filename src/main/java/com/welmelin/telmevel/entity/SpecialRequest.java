package com.welmelin.telmevel.entity;

import android.os.Parcel;

public class SpecialRequest extends ReimbursableSupper {

    public SpecialRequest() {
    }

    protected SpecialRequest(Parcel in) {
        super(in);
    }

    public static final Creator<SpecialRequest> CREATOR = new Creator<SpecialRequest>() {
        @Override
        public SpecialRequest createFromParcel(Parcel source) {
            return new SpecialRequest(source);
        }

        @Override
        public SpecialRequest[] newArray(int size) {
            return new SpecialRequest[size];
        }
    };
}
