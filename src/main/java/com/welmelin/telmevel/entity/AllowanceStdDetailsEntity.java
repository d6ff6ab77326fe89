/*
 * Carries no fields, yet still meets the Parcelable contract, so an instance can be put into an
 * Intent or Bundle while writing and reading zero bytes.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class AllowanceStdDetailsEntity implements Parcelable {

    public AllowanceStdDetailsEntity() {
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are among the flattened contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * Reads nothing because writeToParcel writes nothing; any field added later has to be written
     * and read in the same position in both places.
     */
    protected AllowanceStdDetailsEntity(Parcel in) {
    }

    public static final Creator<AllowanceStdDetailsEntity> CREATOR = new Creator<AllowanceStdDetailsEntity>() {
        @Override
        public AllowanceStdDetailsEntity createFromParcel(Parcel source) {
            return new AllowanceStdDetailsEntity(source);
        }

        @Override
        public AllowanceStdDetailsEntity[] newArray(int size) {
            return new AllowanceStdDetailsEntity[size];
        }
    };
}
