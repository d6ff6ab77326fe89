/*
 * Parcelable wrapper around a list of ApprovalRecordsEntity. writeToParcel writes the list as a
 * typed list, and the Parcel constructor reads it back through ApprovalRecordsEntity.CREATOR, so
 * both sides must agree on the element type.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 审批记录列表
 */
public class ApprovaRecordsListEntity implements Parcelable{
    List<ApprovalRecordsEntity> result ;

    @Override
    public String toString() {
        return "ApprovaRecordsListEntity{" +
                "result=" + result +
                '}';
    }

    public List<ApprovalRecordsEntity> getResult() {
        return result;
    }

    public void setResult(List<ApprovalRecordsEntity> result) {
        this.result = result;
    }
    /**
     * This is the only constructor, so code outside the package and subclasses obtains instances
     * through CREATOR.
     */
    protected ApprovaRecordsListEntity(Parcel in) {
        result = in.createTypedArrayList(ApprovalRecordsEntity.CREATOR);
    }

    public static final Creator<ApprovaRecordsListEntity> CREATOR = new Creator<ApprovaRecordsListEntity>() {
        @Override
        public ApprovaRecordsListEntity createFromParcel(Parcel in) {
            return new ApprovaRecordsListEntity(in);
        }

        @Override
        public ApprovaRecordsListEntity[] newArray(int size) {
            return new ApprovaRecordsListEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a -1 length marker, and createTypedArrayList turns that back
        // into null rather than an empty list.
        dest.writeTypedList(result);
    }
}
