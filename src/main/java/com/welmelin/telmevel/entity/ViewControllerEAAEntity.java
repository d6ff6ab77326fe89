/*
 * Groups five lists of ViewInfoEntity, each named for a part of an expense screen, and moves them
 * across a Parcel as typed lists. Writing and reading use ViewInfoEntity.CREATOR and follow one
 * fixed list order, so both sides must change together. A list that is null before parceling comes
 * back null, not empty.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ViewControllerEAAEntity implements Parcelable {

    /**
     * These three lists are package-private, so other classes in this package can read or replace
     * them directly as well as through the getters. The last two lists are private.
     */
    List<ViewInfoEntity> detailFld;
    List<ViewInfoEntity> mainFld;
    List<ViewInfoEntity> detailFilesFld;
    private List<ViewInfoEntity> expenseSettleFields;
    private List<ViewInfoEntity> travelExpensePayeeDetailFields;


    public List<ViewInfoEntity> getDetailFld() {
        return detailFld;
    }

    public void setDetailFld(List<ViewInfoEntity> detailFld) {
        this.detailFld = detailFld;
    }

    public List<ViewInfoEntity> getMainFld() {
        return mainFld;
    }

    public void setMainFld(List<ViewInfoEntity> mainFld) {
        this.mainFld = mainFld;
    }

    public List<ViewInfoEntity> getDetailFilesFld() {
        return detailFilesFld;
    }

    public void setDetailFilesFld(List<ViewInfoEntity> detailFilesFld) {
        this.detailFilesFld = detailFilesFld;
    }

    public List<ViewInfoEntity> getExpenseSettleFields() {
        return expenseSettleFields;
    }

    public void setExpenseSettleFields(List<ViewInfoEntity> expenseSettleFields) {
        this.expenseSettleFields = expenseSettleFields;
    }

    public List<ViewInfoEntity> getTravelExpensePayeeDetailFields() {
        return travelExpensePayeeDetailFields;
    }

    public void setTravelExpensePayeeDetailFields(List<ViewInfoEntity> travelExpensePayeeDetailFields) {
        this.travelExpensePayeeDetailFields = travelExpensePayeeDetailFields;
    }

    @Override
    public String toString() {
        return "ViewControllerEAAEntity{" +
                "detailFld=" + detailFld +
                ", mainFld=" + mainFld +
                '}';
    }

    /**
     * Leaves all five lists null until their setters are called.
     */
    public ViewControllerEAAEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Typed lists carry no class names, only a length and each element's fields. A null list
        // is written as a length of -1.
        dest.writeTypedList(this.detailFld);
        dest.writeTypedList(this.mainFld);
        dest.writeTypedList(this.detailFilesFld);
        dest.writeTypedList(this.expenseSettleFields);
        dest.writeTypedList(this.travelExpensePayeeDetailFields);
    }

    protected ViewControllerEAAEntity(Parcel in) {
        // Each createTypedArrayList reads one length and returns null for -1, or otherwise a new
        // ArrayList built with ViewInfoEntity.CREATOR. The five calls must keep the write order:
        // for example, swapping mainFld and detailFld here would load each list into the other
        // field without any error.
        this.detailFld = in.createTypedArrayList(ViewInfoEntity.CREATOR);
        this.mainFld = in.createTypedArrayList(ViewInfoEntity.CREATOR);
        this.detailFilesFld = in.createTypedArrayList(ViewInfoEntity.CREATOR);
        this.expenseSettleFields = in.createTypedArrayList(ViewInfoEntity.CREATOR);
        this.travelExpensePayeeDetailFields = in.createTypedArrayList(ViewInfoEntity.CREATOR);
    }

    /**
     * Rebuilds instances through the protected Parcel constructor; newArray only allocates an
     * array of nulls.
     */
    public static final Creator<ViewControllerEAAEntity> CREATOR = new Creator<ViewControllerEAAEntity>() {
        @Override
        public ViewControllerEAAEntity createFromParcel(Parcel source) {
            return new ViewControllerEAAEntity(source);
        }

        @Override
        public ViewControllerEAAEntity[] newArray(int size) {
            return new ViewControllerEAAEntity[size];
        }
    };
}
