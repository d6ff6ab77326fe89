/*
 * Wraps one list of DetailEntity rows, held in sa_ExpenseUserGiftDetail, in a Parcelable so it can
 * pass between Android components. The list is the only field: it is written as a typed list and
 * rebuilt through DetailEntity.CREATOR.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GiftExpenseDetailEntity implements Parcelable {


    private List<DetailEntity> sa_ExpenseUserGiftDetail;

    public List<DetailEntity> getSa_ExpenseUserGiftDetail() {
        return sa_ExpenseUserGiftDetail;
    }

    public void setSa_ExpenseUserGiftDetail(List<DetailEntity> sa_ExpenseUserGiftDetail) {
        this.sa_ExpenseUserGiftDetail = sa_ExpenseUserGiftDetail;
    }

    public GiftExpenseDetailEntity() {
    }

    protected GiftExpenseDetailEntity(Parcel in) {
        sa_ExpenseUserGiftDetail = in.createTypedArrayList(DetailEntity.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a -1 length and read back as null, so an unset list does not
        // become empty after parcelling.
        dest.writeTypedList(sa_ExpenseUserGiftDetail);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GiftExpenseDetailEntity> CREATOR = new Creator<GiftExpenseDetailEntity>() {
        @Override
        public GiftExpenseDetailEntity createFromParcel(Parcel in) {
            return new GiftExpenseDetailEntity(in);
        }

        @Override
        public GiftExpenseDetailEntity[] newArray(int size) {
            return new GiftExpenseDetailEntity[size];
        }
    };
}
