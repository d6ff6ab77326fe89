/*
 * Carries four integer budget settings (year, whether a budget exists, budget type and limit mode)
 * and parcels them as four ints in declaration order. CREATOR rebuilds an instance through the
 * protected Parcel constructor, and toString renders all four fields on one line.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class BudGetSettingEntity implements Parcelable{
    private int budgetYear;
    private int hasBudget;
    private int budgetType;
    private int limitMode;

    public int getBudgetYear() {
        return budgetYear;
    }

    public void setBudgetYear(int budgetYear) {
        this.budgetYear = budgetYear;
    }

    public int getHasBudget() {
        return hasBudget;
    }

    public void setHasBudget(int hasBudget) {
        this.hasBudget = hasBudget;
    }

    public int getBudgetType() {
        return budgetType;
    }

    public void setBudgetType(int budgetType) {
        this.budgetType = budgetType;
    }

    public int getLimitMode() {
        return limitMode;
    }

    public void setLimitMode(int limitMode) {
        this.limitMode = limitMode;
    }

    /**
     * This is the sole constructor, so instances come from CREATOR or a subclass. Values are read
     * by position in the order writeToParcel writes them, budgetYear first and limitMode last.
     */
    protected BudGetSettingEntity(Parcel in) {
        this.budgetYear = in.readInt();
        this.hasBudget = in.readInt();
        this.budgetType = in.readInt();
        this.limitMode = in.readInt();
    }

    public static final Creator<BudGetSettingEntity> CREATOR = new Creator<BudGetSettingEntity>() {
        @Override
        public BudGetSettingEntity createFromParcel(Parcel source) {
            return new BudGetSettingEntity(source);
        }

        @Override
        public BudGetSettingEntity[] newArray(int size) {
            return new BudGetSettingEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here must match the Parcel constructor. For example, swapping the hasBudget and
     * budgetType writes would make a restored object report the budget type as hasBudget.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.budgetYear);
        dest.writeInt(this.hasBudget);
        dest.writeInt(this.budgetType);
        dest.writeInt(this.limitMode);
    }

    /**
     * For fields 7, 1, 0 and 2 it yields BudGetSettingEntity{budgetYear=7, hasBudget=1,
     * budgetType=0, limitMode=2}.
     */
    @Override
    public String toString() {
        return "BudGetSettingEntity{" +
                "budgetYear=" + budgetYear +
                ", hasBudget=" + hasBudget +
                ", budgetType=" + budgetType +
                ", limitMode=" + limitMode +
                '}';
    }
}
