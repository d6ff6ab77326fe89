/*
 * Holds one invoice's details as a Parcelable bean of twenty-two fields. status, id and taskId are
 * ints and the rest are strings, each with a getter and setter. writeToParcel writes every field
 * in a fixed order, and the protected Parcel constructor, reached through CREATOR, reads them back
 * in that same order. The two sequences must stay in step because a Parcel carries no field names.
 * No field is validated, so amounts such as totalAmount and amountTax hold whatever strings were
 * set.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class InvManagerDetailEntity implements Parcelable {
    private String expenseType;
    private String invoiceType;
    private String expenseIcon;
    /**
     * status, id and taskId are the only ints here. They read as 0 when never set and cross the
     * Parcel through writeInt and readInt rather than writeString.
     */
    private int status;
    private String purchaserName;
    private String amountTaxCN;
    private String totalTax;
    private int id;
    private String expenseCode;
    private String invoiceNumber;
    private String invoiceCode;
    private String expenseCatCode;
    private String salesName;
    private String purchaserTaxNo;
    private String totalAmount;
    private String pdF_URL;
    private String amountTax;
    private String flowCode;
    private String expenseCat;

    public String getExpenseType() {
        return expenseType;
    }

    public void setExpenseType(String expenseType) {
        this.expenseType = expenseType;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public String getExpenseIcon() {
        return expenseIcon;
    }

    public void setExpenseIcon(String expenseIcon) {
        this.expenseIcon = expenseIcon;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getPurchaserName() {
        return purchaserName;
    }

    public void setPurchaserName(String purchaserName) {
        this.purchaserName = purchaserName;
    }

    public String getAmountTaxCN() {
        return amountTaxCN;
    }

    public void setAmountTaxCN(String amountTaxCN) {
        this.amountTaxCN = amountTaxCN;
    }

    public String getTotalTax() {
        return totalTax;
    }

    public void setTotalTax(String totalTax) {
        this.totalTax = totalTax;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getExpenseCode() {
        return expenseCode;
    }

    public void setExpenseCode(String expenseCode) {
        this.expenseCode = expenseCode;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public String getInvoiceCode() {
        return invoiceCode;
    }

    public void setInvoiceCode(String invoiceCode) {
        this.invoiceCode = invoiceCode;
    }

    public String getExpenseCatCode() {
        return expenseCatCode;
    }

    public void setExpenseCatCode(String expenseCatCode) {
        this.expenseCatCode = expenseCatCode;
    }

    public String getSalesName() {
        return salesName;
    }

    public void setSalesName(String salesName) {
        this.salesName = salesName;
    }

    public String getPurchaserTaxNo() {
        return purchaserTaxNo;
    }

    public void setPurchaserTaxNo(String purchaserTaxNo) {
        this.purchaserTaxNo = purchaserTaxNo;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getPdF_URL() {
        return pdF_URL;
    }

    public void setPdF_URL(String pdF_URL) {
        this.pdF_URL = pdF_URL;
    }

    public String getAmountTax() {
        return amountTax;
    }

    public void setAmountTax(String amountTax) {
        this.amountTax = amountTax;
    }

    public String getFlowCode() {
        return flowCode;
    }

    public void setFlowCode(String flowCode) {
        this.flowCode = flowCode;
    }

    public String getExpenseCat() {
        return expenseCat;
    }

    public void setExpenseCat(String expenseCat) {
        this.expenseCat = expenseCat;
    }

    public String getBillingDate() {
        return billingDate;
    }

    public void setBillingDate(String billingDate) {
        this.billingDate = billingDate;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * These three fields are declared after the accessors but belong to the same state. They are
     * written and read last in the Parcel sequence, after expenseCat, and any new field must
     * likewise go at the same position in both sequences.
     */
    private String billingDate;
    private int taskId;
    private String source;

    /**
     * This no-argument constructor leaves all strings null and all ints 0. It must be declared
     * explicitly because the Parcel constructor below means Java no longer supplies a default one.
     */
    public InvManagerDetailEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each field is written in a fixed order with the write method for its type. For example,
        // expenseType, invoiceType and expenseIcon go out as strings, status as an int, then three
        // more strings, then id as an int, and so on through taskId and source. Inserting,
        // removing or reordering one line here without the same change in the constructor below
        // shifts every later read onto the wrong value.
        dest.writeString(this.expenseType);
        dest.writeString(this.invoiceType);
        dest.writeString(this.expenseIcon);
        dest.writeInt(this.status);
        dest.writeString(this.purchaserName);
        dest.writeString(this.amountTaxCN);
        dest.writeString(this.totalTax);
        dest.writeInt(this.id);
        dest.writeString(this.expenseCode);
        dest.writeString(this.invoiceNumber);
        dest.writeString(this.invoiceCode);
        dest.writeString(this.expenseCatCode);
        dest.writeString(this.salesName);
        dest.writeString(this.purchaserTaxNo);
        dest.writeString(this.totalAmount);
        dest.writeString(this.pdF_URL);
        dest.writeString(this.amountTax);
        dest.writeString(this.flowCode);
        dest.writeString(this.expenseCat);
        dest.writeString(this.billingDate);
        dest.writeInt(this.taskId);
        dest.writeString(this.source);
    }

    /**
     * Mirrors writeToParcel line for line: twenty-two reads with the matching read method at each
     * position. readString returns null where null was written, so unset strings survive the round
     * trip as null, and the int fields keep their values, including 0.
     */
    protected InvManagerDetailEntity(Parcel in) {
        this.expenseType = in.readString();
        this.invoiceType = in.readString();
        this.expenseIcon = in.readString();
        this.status = in.readInt();
        this.purchaserName = in.readString();
        this.amountTaxCN = in.readString();
        this.totalTax = in.readString();
        this.id = in.readInt();
        this.expenseCode = in.readString();
        this.invoiceNumber = in.readString();
        this.invoiceCode = in.readString();
        this.expenseCatCode = in.readString();
        this.salesName = in.readString();
        this.purchaserTaxNo = in.readString();
        this.totalAmount = in.readString();
        this.pdF_URL = in.readString();
        this.amountTax = in.readString();
        this.flowCode = in.readString();
        this.expenseCat = in.readString();
        this.billingDate = in.readString();
        this.taskId = in.readInt();
        this.source = in.readString();
    }

    /**
     * Android finds this public static CREATOR by name when unparcelling. createFromParcel hands
     * the Parcel to the protected constructor, and newArray returns an array of the given size
     * filled with null.
     */
    public static final Parcelable.Creator<InvManagerDetailEntity> CREATOR = new Parcelable.Creator<InvManagerDetailEntity>() {
        @Override
        public InvManagerDetailEntity createFromParcel(Parcel source) {
            return new InvManagerDetailEntity(source);
        }

        @Override
        public InvManagerDetailEntity[] newArray(int size) {
            return new InvManagerDetailEntity[size];
        }
    };
}
