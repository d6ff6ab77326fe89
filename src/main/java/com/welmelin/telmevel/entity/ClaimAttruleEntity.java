/*
 * Carries an amount and an expense code, both as strings, and flattens them into an Android Parcel
 * so they can travel inside a parent Parcelable such as a form rule's list.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ClaimAttruleEntity implements Parcelable {
    /**
     * Kept as the text the JSON gave, such as "500", and never parsed to a number here.
     */
    private String amount;
    private String expenseCode;

    public ClaimAttruleEntity() {
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getExpenseCode() {
        return expenseCode;
    }

    public void setExpenseCode(String expenseCode) {
        this.expenseCode = expenseCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written amount first, then expenseCode, the same order the Parcel constructor reads them
        // in.
        dest.writeString(this.amount);
        dest.writeString(this.expenseCode);
    }

    protected ClaimAttruleEntity(Parcel in) {
        this.amount = in.readString();
        this.expenseCode = in.readString();
    }

    public static final Creator<ClaimAttruleEntity> CREATOR = new Creator<ClaimAttruleEntity>() {
        @Override
        public ClaimAttruleEntity createFromParcel(Parcel source) {
            return new ClaimAttruleEntity(source);
        }

        @Override
        public ClaimAttruleEntity[] newArray(int size) {
            return new ClaimAttruleEntity[size];
        }
    };
}
