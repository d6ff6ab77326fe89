/*
 * Bundles the parts of a consumption submission into one Parcelable so they can travel between
 * Android components together. The parts are a SubmitDetailEntity plus cost share, payee and gift
 * detail objects. Each part is written as a nested Parcelable and read back with its own class
 * loader, and reading and writing must keep the same four-field order.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 提交消费实体
 */

public class SubmitConsumptionEntity implements Parcelable {
    private SubmitDetailEntity detail;
    private CostShareDetailEntity expenseShareData;
    private PayeeDetailEntity travelExpensePayeeDetailData;
    private GiftExpenseDetailEntity expenseGiftDetailData;

    /**
     * Only detail appears in this text; the share, payee and gift parts are left out of the
     * output.
     */
    @Override
    public String toString() {
        return "SubmitConsumptionEntity{" +
                "detail=" + detail +
                '}';
    }

    public SubmitDetailEntity getDetail() {
        return detail;
    }

    public void setDetail(SubmitDetailEntity detail) {
        this.detail = detail;
    }

    public CostShareDetailEntity getExpenseShareData() {
        return expenseShareData;
    }

    public void setExpenseShareData(CostShareDetailEntity expenseShareData) {
        this.expenseShareData = expenseShareData;
    }

    public PayeeDetailEntity getTravelExpensePayeeDetailData() {
        return travelExpensePayeeDetailData;
    }

    public void setTravelExpensePayeeDetailData(PayeeDetailEntity travelExpensePayeeDetailData) {
        this.travelExpensePayeeDetailData = travelExpensePayeeDetailData;
    }

    public GiftExpenseDetailEntity getExpenseGiftDetailData() {
        return expenseGiftDetailData;
    }

    public void setExpenseGiftDetailData(GiftExpenseDetailEntity expenseGiftDetailData) {
        this.expenseGiftDetailData = expenseGiftDetailData;
    }

    /**
     * Leaves all four parts null until the setters are used.
     */
    public SubmitConsumptionEntity() {
    }

    protected SubmitConsumptionEntity(Parcel in) {
        // Each readParcelable call gets the class loader of the expected type so that the nested
        // object's CREATOR can be found. The order detail, share, payee, gift matches
        // writeToParcel.
        detail = in.readParcelable(SubmitDetailEntity.class.getClassLoader());
        expenseShareData = in.readParcelable(CostShareDetailEntity.class.getClassLoader());
        travelExpensePayeeDetailData = in.readParcelable(PayeeDetailEntity.class.getClassLoader());
        expenseGiftDetailData = in.readParcelable(GiftExpenseDetailEntity.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records each part's class name ahead of its content, which lets the
        // constructor rebuild the right type; flags are passed on unchanged.
        dest.writeParcelable(detail, flags);
        dest.writeParcelable(expenseShareData, flags);
        dest.writeParcelable(travelExpensePayeeDetailData, flags);
        dest.writeParcelable(expenseGiftDetailData, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SubmitConsumptionEntity> CREATOR = new Creator<SubmitConsumptionEntity>() {
        @Override
        public SubmitConsumptionEntity createFromParcel(Parcel in) {
            return new SubmitConsumptionEntity(in);
        }

        @Override
        public SubmitConsumptionEntity[] newArray(int size) {
            return new SubmitConsumptionEntity[size];
        }
    };
}
