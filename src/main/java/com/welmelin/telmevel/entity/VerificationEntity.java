/*
 * Represents one expense line and moves it between components as a Parcel: an expense type and
 * code, a cost center name and id, and an amount. It can be built empty with the public
 * constructor and filled through setters, or rebuilt from a Parcel through CREATOR.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class VerificationEntity implements Parcelable {

    /**
     * Field names begin with a capital letter, so each setter assigns the bare field name, with no
     * this prefix, from a lower-case parameter.
     */
    private String ExpenseType;
    private double Amount;
    private int CostCenterId;
    private String ExpenseCode;
    private String CostCenter;

    /**
     * Leaves both strings fields and the code null, the id 0 and the amount 0.0 until setters run.
     */
    public VerificationEntity() {

    }


    /**
     * Reads ExpenseType, CostCenter, ExpenseCode, CostCenterId, Amount. That order differs from
     * the declaration order but matches writeToParcel, so both must change together or every later
     * value is misread.
     */
    protected VerificationEntity(Parcel in) {
        ExpenseType = in.readString();
        CostCenter = in.readString();
        ExpenseCode = in.readString();
        CostCenterId = in.readInt();
        Amount = in.readDouble();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ExpenseType);
        dest.writeString(CostCenter);
        dest.writeString(ExpenseCode);
        dest.writeInt(CostCenterId);
        dest.writeDouble(Amount);
    }
    public static final Parcelable.Creator<VerificationEntity> CREATOR = new Creator<VerificationEntity>() {
        @Override
        public VerificationEntity createFromParcel(Parcel in) {
            return new VerificationEntity(in);
        }

        @Override
        public VerificationEntity[] newArray(int size) {
            return new VerificationEntity[size];
        }
    };


    public String getExpenseType() {
        return ExpenseType;
    }

    public void setExpenseType(String expenseType) {
        ExpenseType = expenseType;
    }

    public double getAmount() {
        return Amount;
    }

    public void setAmount(double amount) {
        Amount = amount;
    }

    public int getCostCenterId() {
        return CostCenterId;
    }

    public void setCostCenterId(int costCenterId) {
        CostCenterId = costCenterId;
    }

    public String getExpenseCode() {
        return ExpenseCode;
    }

    public void setExpenseCode(String expenseCode) {
        ExpenseCode = expenseCode;
    }

    public String getCostCenter() {
        return CostCenter;
    }

    public void setCostCenter(String costCenter) {
        CostCenter = costCenter;
    }

    @Override
    public String toString() {
        return "VerificationEntity{" +
                "ExpenseType='" + ExpenseType + '\'' +
                ", CostCenter='" + CostCenter + '\'' +
                ", ExpenseCode=" + ExpenseCode +
                ", CostCenterId=" + CostCenterId +
                ", Amount=" + Amount +
                '}';
    }
}
