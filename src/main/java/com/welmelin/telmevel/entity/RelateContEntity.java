/*
 * A contract linked to an expense, with its supplier and bank details, contract name, expense
 * category, code, icon and type, flow code, serial number, task id, and paid and total amounts. It
 * can be passed between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor follow one shared order, in which taskId is the only int and comes second to last.
 * CREATOR rebuilds instances from that stream.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class RelateContEntity implements Parcelable {
    private String bankAccount;
    private String bankName;
    private String contractName;
    private String expenseCat;
    private String expenseCatCode;
    private String expenseCode;
    private String expenseIcon;
    private String expenseType;
    /**
     * flowcode has a getter but no setter, so inside this class only the Parcel constructor
     * assigns it; an object made with the no-argument constructor keeps it null.
     */
    private String flowcode;
    /**
     * The paid and total amounts are strings, and nothing here derives one from the other, so any
     * outstanding balance has to be computed by parsing both.
     */
    private String paidAmount;
    private String serialNo;
    private String supplierId;
    private String supplierName;
    /**
     * An int, like the taskId of ReimbursableSupper, although this class does not implement that
     * interface.
     */
    private int taskId;
    private String totalAmount;

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getContractName() {
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public String getExpenseCat() {
        return expenseCat;
    }

    public void setExpenseCat(String expenseCat) {
        this.expenseCat = expenseCat;
    }

    public String getExpenseCatCode() {
        return expenseCatCode;
    }

    public void setExpenseCatCode(String expenseCatCode) {
        this.expenseCatCode = expenseCatCode;
    }

    public String getExpenseCode() {
        return expenseCode;
    }

    public void setExpenseCode(String expenseCode) {
        this.expenseCode = expenseCode;
    }

    public String getExpenseIcon() {
        return expenseIcon;
    }

    public void setExpenseIcon(String expenseIcon) {
        this.expenseIcon = expenseIcon;
    }

    public String getExpenseType() {
        return expenseType;
    }

    public void setExpenseType(String expenseType) {
        this.expenseType = expenseType;
    }

    public String getFlowcode() {
        return flowcode;
    }

    public String getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(String paidAmount) {
        this.paidAmount = paidAmount;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }


    /**
     * Leaves every string null and taskId 0 until the setters run.
     */
    public RelateContEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes 14 strings and one int in declaration order. Reading must follow exactly the same
        // order, because readString and readInt consume the stream in sequence and a single
        // misplaced call corrupts every field after it.
        dest.writeString(this.bankAccount);
        dest.writeString(this.bankName);
        dest.writeString(this.contractName);
        dest.writeString(this.expenseCat);
        dest.writeString(this.expenseCatCode);
        dest.writeString(this.expenseCode);
        dest.writeString(this.expenseIcon);
        dest.writeString(this.expenseType);
        dest.writeString(this.flowcode);
        dest.writeString(this.paidAmount);
        dest.writeString(this.serialNo);
        dest.writeString(this.supplierId);
        dest.writeString(this.supplierName);
        dest.writeInt(this.taskId);
        dest.writeString(this.totalAmount);
    }

    /**
     * Reads taskId with readInt between supplierName and totalAmount, matching its position in
     * writeToParcel.
     */
    protected RelateContEntity(Parcel in) {
        this.bankAccount = in.readString();
        this.bankName = in.readString();
        this.contractName = in.readString();
        this.expenseCat = in.readString();
        this.expenseCatCode = in.readString();
        this.expenseCode = in.readString();
        this.expenseIcon = in.readString();
        this.expenseType = in.readString();
        this.flowcode = in.readString();
        this.paidAmount = in.readString();
        this.serialNo = in.readString();
        this.supplierId = in.readString();
        this.supplierName = in.readString();
        this.taskId = in.readInt();
        this.totalAmount = in.readString();
    }

    /**
     * Lets the platform rebuild RelateContEntity objects from a Parcel.
     */
    public static final Creator<RelateContEntity> CREATOR = new Creator<RelateContEntity>() {
        @Override
        public RelateContEntity createFromParcel(Parcel source) {
            return new RelateContEntity(source);
        }

        @Override
        public RelateContEntity[] newArray(int size) {
            // Returns an array of the requested length with every slot null.
            return new RelateContEntity[size];
        }
    };
}
