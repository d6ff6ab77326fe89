package com.welmelin.telmevel.entity;

import android.os.Parcel;

public class LoanFormEntity extends ReimbursableSupper {

    public LoanFormEntity() {
    }

    protected LoanFormEntity(Parcel in) {
        super(in);
    }

    public static final Creator<LoanFormEntity> CREATOR = new Creator<LoanFormEntity>() {
        @Override
        public LoanFormEntity createFromParcel(Parcel source) {
            return new LoanFormEntity(source);
        }

        @Override
        public LoanFormEntity[] newArray(int size) {
            return new LoanFormEntity[size];
        }
    };
}
