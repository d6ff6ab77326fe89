/*
 * Holds one budget detail record: cost center, account item, project, the budget, surplus, total
 * and over amounts, expense classification and period fields. It can travel between Android
 * components as a Parcelable. Callers fill it through setters after the no-argument constructor.
 * writeToParcel flattens the twelve strings and then the four ints, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order. Both methods depend on one shared
 * field order.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class BudDetailsEntity implements Parcelable {
    private String costCenter;
    private String accountItem;
    private String projName;//项目名称
    /**
     * Amounts are kept as strings exactly as set, so this class does no arithmetic. Any parsing,
     * sum or comparison among the budget, surplus, total and over amounts happens outside it.
     */
    private String budAmount;
    private String surplusAmount;
    private String totalAmount;
    private String overAmount;
    private String expenseType;
    private String expenseCat;
    private String projectActivityLv1Name;
    private String projectActivityLv2Name;
    /**
     * The budget year is a String here, unlike the int budget year in BudGetSettingEntity, so a
     * value moved between the two needs conversion.
     */
    private String budgetYear;
    /**
     * These four int fields start at 0 when never set, and that 0 is written to and read back from
     * the parcel like any other value.
     */
    private int dimType;
    private int budgetType;
    private int budgetMth;
    private int type;

    public String getCostCenter() {
        return costCenter;
    }

    public void setCostCenter(String costCenter) {
        this.costCenter = costCenter;
    }

    public String getAccountItem() {
        return accountItem;
    }

    public void setAccountItem(String accountItem) {
        this.accountItem = accountItem;
    }

    public String getBudAmount() {
        return budAmount;
    }

    public void setBudAmount(String budAmount) {
        this.budAmount = budAmount;
    }

    public String getSurplusAmount() {
        return surplusAmount;
    }

    public void setSurplusAmount(String surplusAmount) {
        this.surplusAmount = surplusAmount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getOverAmount() {
        return overAmount;
    }

    public void setOverAmount(String overAmount) {
        this.overAmount = overAmount;
    }

    public String getExpenseType() {
        return expenseType;
    }

    public void setExpenseType(String expenseType) {
        this.expenseType = expenseType;
    }

    public String getProjName() {
        return projName;
    }

    public void setProjName(String projName) {
        this.projName = projName;
    }

    /**
     * Public no-argument constructor for callers that build the record with setters; every string
     * starts null and every int 0.
     */
    public BudDetailsEntity(){}

    public int getDimType() {
        return dimType;
    }

    public void setDimType(int dimType) {
        this.dimType = dimType;
    }

    public int getBudgetType() {
        return budgetType;
    }

    public void setBudgetType(int budgetType) {
        this.budgetType = budgetType;
    }

    public int getBudgetMth() {
        return budgetMth;
    }

    public void setBudgetMth(int budgetMth) {
        this.budgetMth = budgetMth;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getExpenseCat() {
        return expenseCat;
    }

    public void setExpenseCat(String expenseCat) {
        this.expenseCat = expenseCat;
    }

    public String getProjectActivityLv1Name() {
        return projectActivityLv1Name;
    }

    public void setProjectActivityLv1Name(String projectActivityLv1Name) {
        this.projectActivityLv1Name = projectActivityLv1Name;
    }

    public String getProjectActivityLv2Name() {
        return projectActivityLv2Name;
    }

    public void setProjectActivityLv2Name(String projectActivityLv2Name) {
        this.projectActivityLv2Name = projectActivityLv2Name;
    }

    public String getBudgetYear() {
        return budgetYear;
    }

    public void setBudgetYear(String budgetYear) {
        this.budgetYear = budgetYear;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the twelve strings first and then the four ints, and flags is not consulted. A null
     * string is written by Parcel.writeString and comes back from readString as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order matters because the Parcel constructor reads by position. Inserting, removing or
        // reordering a write here without the matching read there shifts every later value into
        // the wrong field.
        dest.writeString(this.costCenter);
        dest.writeString(this.accountItem);
        dest.writeString(this.projName);
        dest.writeString(this.budAmount);
        dest.writeString(this.surplusAmount);
        dest.writeString(this.totalAmount);
        dest.writeString(this.overAmount);
        dest.writeString(this.expenseType);
        dest.writeString(this.expenseCat);
        dest.writeString(this.projectActivityLv1Name);
        dest.writeString(this.projectActivityLv2Name);
        dest.writeString(this.budgetYear);
        dest.writeInt(this.dimType);
        dest.writeInt(this.budgetType);
        dest.writeInt(this.budgetMth);
        dest.writeInt(this.type);
    }

    /**
     * Rebuilds the record by reading in exactly the order writeToParcel wrote, costCenter first
     * and type last. It is protected, so code outside the package and its subclasses reaches it
     * through CREATOR.
     */
    protected BudDetailsEntity(Parcel in) {
        this.costCenter = in.readString();
        this.accountItem = in.readString();
        this.projName = in.readString();
        this.budAmount = in.readString();
        this.surplusAmount = in.readString();
        this.totalAmount = in.readString();
        this.overAmount = in.readString();
        this.expenseType = in.readString();
        this.expenseCat = in.readString();
        this.projectActivityLv1Name = in.readString();
        this.projectActivityLv2Name = in.readString();
        this.budgetYear = in.readString();
        this.dimType = in.readInt();
        this.budgetType = in.readInt();
        this.budgetMth = in.readInt();
        this.type = in.readInt();
    }

    /**
     * The Parcelable framework reads this static CREATOR field to unparcel instances.
     * createFromParcel delegates to the Parcel constructor, and newArray returns an array of the
     * given size whose slots are all null.
     */
    public static final Creator<BudDetailsEntity> CREATOR = new Creator<BudDetailsEntity>() {
        @Override
        public BudDetailsEntity createFromParcel(Parcel source) {
            return new BudDetailsEntity(source);
        }

        @Override
        public BudDetailsEntity[] newArray(int size) {
            return new BudDetailsEntity[size];
        }
    };
}
