/*
 * Declares a Parcelable type with no fields, so flattening it adds no data and rebuilding it
 * consumes none.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ChooseOperatorUserEntity implements Parcelable {

    public ChooseOperatorUserEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected ChooseOperatorUserEntity(Parcel in) {
    }

    public static final Creator<ChooseOperatorUserEntity> CREATOR = new Creator<ChooseOperatorUserEntity>() {
        @Override
        public ChooseOperatorUserEntity createFromParcel(Parcel source) {
            return new ChooseOperatorUserEntity(source);
        }

        @Override
        public ChooseOperatorUserEntity[] newArray(int size) {
            return new ChooseOperatorUserEntity[size];
        }
    };
}
