/*
 * A flat purchase-request record: a selection flag, a task id, a serial number, several amounts,
 * supplier bank details, and expense codes with their display values. Amounts are kept as strings
 * exactly as set, so no arithmetic or rounding happens here. The record goes into an Android
 * Parcel as eighteen values in one fixed order, which writeToParcel and the protected Parcel
 * constructor share. Copies are rebuilt through CREATOR.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;

public class PurchaseListEntity implements PurchaseEntity, SignTheFreeSign {

    /**
     * Selection state; it is included in the parcel as a single byte, so a rebuilt copy keeps it.
     */
    private boolean check;
    private int taskId;
    private String serialNo;
    private String reason;
    /**
     * All amounts are strings; comparing or summing them needs parsing by the caller, and a null
     * stays null through a parcel.
     */
    private String localCyAmount;
    private String estimatedAmount;
    private String totalAmount;
    private String paidAmount;
    private int supplierId;
    private String supplierName;
    private String depositBank;
    private String bankAccount;
    private String expenseCode;
    private String expenseType;
    private String expenseCatCode;
    private String expenseCat;
    private String expenseIcon;
    private String purchaseType;

    public boolean isCheck() {
        return check;
    }

    /**
     * Despite the parameter name, this sets the same flag that isCheck returns.
     */
    public void setCheck(boolean mIsShowCheckBox) {
        this.check = mIsShowCheckBox;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getLocalCyAmount() {
        return localCyAmount;
    }

    public void setLocalCyAmount(String localCyAmount) {
        this.localCyAmount = localCyAmount;
    }

    public String getEstimatedAmount() {
        return estimatedAmount;
    }

    public void setEstimatedAmount(String estimatedAmount) {
        this.estimatedAmount = estimatedAmount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(String paidAmount) {
        this.paidAmount = paidAmount;
    }

    /**
     * Builds an empty record for the setters: ints start at 0, strings at null and check at false.
     */
    public PurchaseListEntity() {
    }

    public int getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(int supplierId) {
        this.supplierId = supplierId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getDepositBank() {
        return depositBank;
    }

    public void setDepositBank(String depositBank) {
        this.depositBank = depositBank;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getExpenseCode() {
        return expenseCode;
    }

    public void setExpenseCode(String expenseCode) {
        this.expenseCode = expenseCode;
    }

    public String getExpenseType() {
        return expenseType;
    }

    public void setExpenseType(String expenseType) {
        this.expenseType = expenseType;
    }

    public String getExpenseCatCode() {
        return expenseCatCode;
    }

    public void setExpenseCatCode(String expenseCatCode) {
        this.expenseCatCode = expenseCatCode;
    }

    public String getExpenseCat() {
        return expenseCat;
    }

    public void setExpenseCat(String expenseCat) {
        this.expenseCat = expenseCat;
    }

    public String getExpenseIcon() {
        return expenseIcon;
    }

    public void setExpenseIcon(String expenseIcon) {
        this.expenseIcon = expenseIcon;
    }

    public String getPurchaseType() {
        return purchaseType;
    }

    public void setPurchaseType(String purchaseType) {
        this.purchaseType = purchaseType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean is encoded as 1 for true and 0 for false; the constructor maps any non-zero
        // byte back to true.
        dest.writeByte(this.check ? (byte) 1 : (byte) 0);
        // The remaining values follow field-declaration order, two ints among sixteen strings, and
        // the constructor must read them in this same order because Parcel reads by position;
        // moving supplierId after supplierName, for example, would make readInt consume string
        // data.
        dest.writeInt(this.taskId);
        dest.writeString(this.serialNo);
        dest.writeString(this.reason);
        dest.writeString(this.localCyAmount);
        dest.writeString(this.estimatedAmount);
        dest.writeString(this.totalAmount);
        dest.writeString(this.paidAmount);
        dest.writeInt(this.supplierId);
        dest.writeString(this.supplierName);
        dest.writeString(this.depositBank);
        dest.writeString(this.bankAccount);
        dest.writeString(this.expenseCode);
        dest.writeString(this.expenseType);
        dest.writeString(this.expenseCatCode);
        dest.writeString(this.expenseCat);
        dest.writeString(this.expenseIcon);
        dest.writeString(this.purchaseType);
    }

    /**
     * Mirrors writeToParcel read for read; each readString returns null where a null was written.
     */
    protected PurchaseListEntity(Parcel in) {
        this.check = in.readByte() != 0;
        this.taskId = in.readInt();
        this.serialNo = in.readString();
        this.reason = in.readString();
        this.localCyAmount = in.readString();
        this.estimatedAmount = in.readString();
        this.totalAmount = in.readString();
        this.paidAmount = in.readString();
        this.supplierId = in.readInt();
        this.supplierName = in.readString();
        this.depositBank = in.readString();
        this.bankAccount = in.readString();
        this.expenseCode = in.readString();
        this.expenseType = in.readString();
        this.expenseCatCode = in.readString();
        this.expenseCat = in.readString();
        this.expenseIcon = in.readString();
        this.purchaseType = in.readString();
    }

    /**
     * Rebuilds the record from a parcel; newArray returns an array of nulls of the given size.
     */
    public static final Creator<PurchaseListEntity> CREATOR = new Creator<PurchaseListEntity>() {
        @Override
        public PurchaseListEntity createFromParcel(Parcel source) {
            return new PurchaseListEntity(source);
        }

        @Override
        public PurchaseListEntity[] newArray(int size) {
            return new PurchaseListEntity[size];
        }
    };
}
