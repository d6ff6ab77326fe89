/*
 * Holds amounts, a reason, a serial number, a task id and a check flag, and is written to and
 * rebuilt from a Parcel in one fixed field order.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import java.math.BigDecimal;

public class AdvanceFormsEntity implements LoanFormEntity {
    private BigDecimal advanceAmount;
    private String amount;
    /**
     * False until setCheck is called; it crosses the Parcel as a single byte.
     */
    private boolean check;
    /**
     * No setter: in this class only the Parcel constructor assigns it, so otherwise it stays null.
     */
    private String originalCurrencyAmt;
    private String reason;
    private String serialNo;
    private int taskId;

    public AdvanceFormsEntity() {
    }

    public BigDecimal getAdvanceAmount() {
        return advanceAmount;
    }

    public void setAdvanceAmount(BigDecimal advanceAmount) {
        this.advanceAmount = advanceAmount;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getOriginalCurrencyAmt() {
        return originalCurrencyAmt;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue allows advanceAmount to be null and, since BigDecimal is Serializable, writes
        // it in serialized form; readValue in the Parcel constructor restores it.
        dest.writeValue(this.advanceAmount);
        dest.writeString(this.amount);
        // The boolean goes out as 1 or 0 and is read back with any non-zero byte meaning true.
        dest.writeByte(this.check ? (byte) 1 : (byte) 0);
        dest.writeString(this.originalCurrencyAmt);
        dest.writeString(this.reason);
        dest.writeString(this.serialNo);
        dest.writeInt(this.taskId);
    }

    protected AdvanceFormsEntity(Parcel in) {
        // Reads must follow writeToParcel's order exactly; a field added to one method and not the
        // other shifts every value after it.
        this.advanceAmount = (BigDecimal) in.readValue(getClass().getClassLoader());
        this.amount = in.readString();
        this.check = in.readByte() != 0;
        this.originalCurrencyAmt = in.readString();
        this.reason = in.readString();
        this.serialNo = in.readString();
        this.taskId = in.readInt();
    }

    public static final Creator<AdvanceFormsEntity> CREATOR = new Creator<AdvanceFormsEntity>() {
        @Override
        public AdvanceFormsEntity createFromParcel(Parcel source) {
            return new AdvanceFormsEntity(source);
        }

        @Override
        public AdvanceFormsEntity[] newArray(int size) {
            // Returns an array of nulls of the requested size.
            return new AdvanceFormsEntity[size];
        }
    };
}
