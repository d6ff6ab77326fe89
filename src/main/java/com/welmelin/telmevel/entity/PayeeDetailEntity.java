/*
 * Holds two lists of DetailEntity, one for travel-expense payees and one for daily-expense payees,
 * and moves them across Android Parcels. writeToParcel writes the travel list and then the daily
 * list with writeTypedList, and the Parcel constructor reads them back in that order with
 * createTypedArrayList and DetailEntity.CREATOR.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PayeeDetailEntity implements Parcelable {

    private List<DetailEntity> sa_TravelExpensePayeeDetail;
    private List<DetailEntity> sa_DailyExpensePayeeDetail;

    public List<DetailEntity> getSa_TravelExpensePayeeDetail() {
        return sa_TravelExpensePayeeDetail;
    }

    public void setSa_TravelExpensePayeeDetail(List<DetailEntity> sa_TravelExpensePayeeDetail) {
        this.sa_TravelExpensePayeeDetail = sa_TravelExpensePayeeDetail;
    }

    public List<DetailEntity> getSa_DailyExpensePayeeDetail() {
        return sa_DailyExpensePayeeDetail;
    }

    public void setSa_DailyExpensePayeeDetail(List<DetailEntity> sa_DailyExpensePayeeDetail) {
        this.sa_DailyExpensePayeeDetail = sa_DailyExpensePayeeDetail;
    }

    /**
     * Leaves both lists null, for callers that fill them through the setters.
     */
    public PayeeDetailEntity() {
    }

    /**
     * A list written as null reads back as null, and an empty list comes back as a new empty
     * ArrayList; the travel list must stay first and the daily list second, or each would land in
     * the other's field.
     */
    protected PayeeDetailEntity(Parcel in) {
        sa_TravelExpensePayeeDetail = in.createTypedArrayList(DetailEntity.CREATOR);
        sa_DailyExpensePayeeDetail = in.createTypedArrayList(DetailEntity.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(sa_TravelExpensePayeeDetail);
        dest.writeTypedList(sa_DailyExpensePayeeDetail);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PayeeDetailEntity> CREATOR = new Creator<PayeeDetailEntity>() {
        @Override
        public PayeeDetailEntity createFromParcel(Parcel in) {
            return new PayeeDetailEntity(in);
        }

        @Override
        public PayeeDetailEntity[] newArray(int size) {
            return new PayeeDetailEntity[size];
        }
    };
}
