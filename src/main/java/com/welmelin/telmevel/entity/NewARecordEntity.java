/*
 * Bundles a limitHotelStandard number, one CostCHIdEntity and a list of CostCenterEntity into a
 * Parcelable. writeToParcel writes the int, then the nested parcelable, then the typed list. The
 * Parcel constructor, reached through CREATOR, reads them back in that same order, using
 * CostCHIdEntity's class loader and CostCenterEntity.CREATOR.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class NewARecordEntity implements Parcelable {
    @Override
    public String toString() {
        return "NewARecordEntity{" +
                "limitHotelStandard=" + limitHotelStandard +
                ", costCFld=" + costCFld +
                ", costCenter=" + costCenter +
                '}';
    }

    protected NewARecordEntity(Parcel in) {
        limitHotelStandard = in.readInt();
        // readParcelable needs a class loader that can see CostCHIdEntity, and it returns null
        // when a null was written.
        costCFld = in.readParcelable(CostCHIdEntity.class.getClassLoader());
        // createTypedArrayList returns null when writeTypedList was given a null list, so
        // costCenter can come back null.
        costCenter = in.createTypedArrayList(CostCenterEntity.CREATOR);
    }

    public static final Creator<NewARecordEntity> CREATOR = new Creator<NewARecordEntity>() {
        @Override
        public NewARecordEntity createFromParcel(Parcel in) {
            return new NewARecordEntity(in);
        }

        @Override
        public NewARecordEntity[] newArray(int size) {
            return new NewARecordEntity[size];
        }
    };

    public List<CostCenterEntity> getCostCenter() {
        return costCenter;
    }

    public void setCostCenter(List<CostCenterEntity> costCenter) {
        this.costCenter = costCenter;
    }

    /**
     * {"limitHotelStandard":800,"costCFld":{"tips":"","isRequired":true,"fieldName":"date","description":"业务日期"},
     * "costCenter":[]}
     */



    private CostCHIdEntity costCFld;
    private int limitHotelStandard;

    /**
     * Package-private, unlike the other fields, so classes in this package can reach it without
     * the accessors.
     */
    List<CostCenterEntity> costCenter;
    public int getLimitHotelStandard() {
        return limitHotelStandard;
    }

    public void setLimitHotelStandard(int limitHotelStandard) {
        this.limitHotelStandard = limitHotelStandard;
    }


    public CostCHIdEntity getCostCFld() {
        return costCFld;
    }

    public void setCostCFld(CostCHIdEntity costCFld) {
        this.costCFld = costCFld;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(limitHotelStandard);
        dest.writeParcelable(costCFld, flags);
        dest.writeTypedList(costCenter);
    }
}
