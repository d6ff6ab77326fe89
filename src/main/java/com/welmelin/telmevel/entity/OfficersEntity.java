/*
 * Parcelable type with no fields. writeToParcel adds nothing to the parcel and the Parcel
 * constructor reads nothing, so a round trip through CREATOR yields a fresh empty object. It can
 * still go into an Intent or Bundle wherever a Parcelable is required.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class OfficersEntity implements Parcelable {

    public OfficersEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected OfficersEntity(Parcel in) {
    }

    public static final Creator<OfficersEntity> CREATOR = new Creator<OfficersEntity>() {
        @Override
        public OfficersEntity createFromParcel(Parcel source) {
            return new OfficersEntity(source);
        }

        @Override
        public OfficersEntity[] newArray(int size) {
            return new OfficersEntity[size];
        }
    };
}
