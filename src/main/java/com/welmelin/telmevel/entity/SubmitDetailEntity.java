/*
 * Collects the line items of a submission in nine lists and carries them through a Parcel. Travel
 * and daily expense details and summaries are ExpenseRecordEntity lists, settle and payee rows are
 * DetailEntity lists, and per-currency sums are CurrencySumEntity. Each list is written with
 * writeTypedList and rebuilt with createTypedArrayList through the element type's CREATOR, in one
 * fixed order that both methods share. The fields have package visibility, so code in the same
 * package can read or assign them without going through the accessors.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 提交详情实体
 */

public class SubmitDetailEntity implements Parcelable {

    /**
     * In the parcel order these four ExpenseRecordEntity lists come first: travel detail, daily
     * detail, travel summary, then daily summary.
     */
    List<ExpenseRecordEntity> sa_travelexpensedetail;
    List<ExpenseRecordEntity> sa_dailyexpensedetail;

    List<ExpenseRecordEntity> sa_travelexpenseSummary;
    List<ExpenseRecordEntity> sa_dailyexpenseSummary;

    List<DetailEntity> sa_TravelExpenseSettle;
    List<DetailEntity> sa_TravelExpensePayeeDetail;

    List<DetailEntity> sa_DailyExpensePayeeDetail;
    List<DetailEntity> sa_SpecialExpenseSettle;
    List<CurrencySumEntity> expUserCurrencySum;

    /**
     * Only the two detail lists are printed; the summary, settle, payee and currency lists are
     * left out of this text.
     */
    @Override
    public String toString() {
        return "SubmitDetailEntity{" +
                "sa_travelexpensedetail=" + sa_travelexpensedetail +
                ", sa_dailyexpensedetail=" + sa_dailyexpensedetail +
                '}';
    }

    public List<ExpenseRecordEntity> getSa_travelexpensedetail() {
        return sa_travelexpensedetail;
    }

    public void setSa_travelexpensedetail(List<ExpenseRecordEntity> sa_travelexpensedetail) {
        this.sa_travelexpensedetail = sa_travelexpensedetail;
    }

    public List<ExpenseRecordEntity> getSa_dailyexpensedetail() {
        return sa_dailyexpensedetail;
    }

    public void setSa_dailyexpensedetail(List<ExpenseRecordEntity> sa_dailyexpensedetail) {
        this.sa_dailyexpensedetail = sa_dailyexpensedetail;
    }

    public List<ExpenseRecordEntity> getSa_travelexpenseSummary() {
        return sa_travelexpenseSummary;
    }

    public void setSa_travelexpenseSummary(List<ExpenseRecordEntity> sa_travelexpenseSummary) {
        this.sa_travelexpenseSummary = sa_travelexpenseSummary;
    }

    public List<ExpenseRecordEntity> getSa_dailyexpenseSummary() {
        return sa_dailyexpenseSummary;
    }

    public void setSa_dailyexpenseSummary(List<ExpenseRecordEntity> sa_dailyexpenseSummary) {
        this.sa_dailyexpenseSummary = sa_dailyexpenseSummary;
    }

    public List<DetailEntity> getSa_TravelExpenseSettle() {
        return sa_TravelExpenseSettle;
    }

    public void setSa_TravelExpenseSettle(List<DetailEntity> sa_TravelExpenseSettle) {
        this.sa_TravelExpenseSettle = sa_TravelExpenseSettle;
    }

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

    public List<DetailEntity> getSa_SpecialExpenseSettle() {
        return sa_SpecialExpenseSettle;
    }

    public void setSa_SpecialExpenseSettle(List<DetailEntity> sa_SpecialExpenseSettle) {
        this.sa_SpecialExpenseSettle = sa_SpecialExpenseSettle;
    }

    public List<CurrencySumEntity> getExpUserCurrencySum() {
        return expUserCurrencySum;
    }

    public void setExpUserCurrencySum(List<CurrencySumEntity> expUserCurrencySum) {
        this.expUserCurrencySum = expUserCurrencySum;
    }

    /**
     * Leaves every list null; as the parcel methods below show, a null list can still be written
     * and read back.
     */
    public SubmitDetailEntity() {
    }

    /**
     * createTypedArrayList reads a length and then that many elements through the given CREATOR. A
     * length of -1 yields null, so a list that was null when written comes back null rather than
     * empty. Elements carry no type tag, so using the wrong CREATOR or reading out of order would
     * misparse every list after it.
     */
    protected SubmitDetailEntity(Parcel in) {
        sa_travelexpensedetail = in.createTypedArrayList(ExpenseRecordEntity.CREATOR);
        sa_dailyexpensedetail = in.createTypedArrayList(ExpenseRecordEntity.CREATOR);
        sa_travelexpenseSummary = in.createTypedArrayList(ExpenseRecordEntity.CREATOR);
        sa_dailyexpenseSummary = in.createTypedArrayList(ExpenseRecordEntity.CREATOR);
        sa_TravelExpenseSettle = in.createTypedArrayList(DetailEntity.CREATOR);
        sa_TravelExpensePayeeDetail = in.createTypedArrayList(DetailEntity.CREATOR);
        sa_DailyExpensePayeeDetail = in.createTypedArrayList(DetailEntity.CREATOR);
        sa_SpecialExpenseSettle = in.createTypedArrayList(DetailEntity.CREATOR);
        expUserCurrencySum = in.createTypedArrayList(CurrencySumEntity.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Wire order: the four ExpenseRecordEntity lists, then the four DetailEntity lists from
        // travel settle to special settle, then the currency sums. No flags are passed to the
        // elements.
        dest.writeTypedList(sa_travelexpensedetail);
        dest.writeTypedList(sa_dailyexpensedetail);
        dest.writeTypedList(sa_travelexpenseSummary);
        dest.writeTypedList(sa_dailyexpenseSummary);
        dest.writeTypedList(sa_TravelExpenseSettle);
        dest.writeTypedList(sa_TravelExpensePayeeDetail);
        dest.writeTypedList(sa_DailyExpensePayeeDetail);
        dest.writeTypedList(sa_SpecialExpenseSettle);
        dest.writeTypedList(expUserCurrencySum);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SubmitDetailEntity> CREATOR = new Creator<SubmitDetailEntity>() {
        @Override
        public SubmitDetailEntity createFromParcel(Parcel in) {
            return new SubmitDetailEntity(in);
        }

        @Override
        public SubmitDetailEntity[] newArray(int size) {
            return new SubmitDetailEntity[size];
        }
    };
}
