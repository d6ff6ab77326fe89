/*
 * Holds one contract row with invoicing figures and project and purchase details, and carries it
 * between Android components as a Parcelable. The getters and setters store and return values
 * unchanged. writeToParcel writes the 22 fields in a fixed sequence, and the protected constructor
 * reached through CREATOR reads them back in that sequence. Both lists must be kept in step.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ContractInvoiceEntity implements Parcelable {
    private int taskId;
    private String serialNo;
    private String contractNo;
    private String contractName;
    private String totalAmount;
    private int gridOrder;
    /**
     * no is a String here, while ContractEntity holds a field of the same name as an int. The two
     * parcel formats therefore differ at this position and cannot be read with each other's
     * constructor.
     */
    private String no;
    private String amount;
    private String paidAmount;
    private String payDate;
    private String partyB;
    private String bankName;
    private String bankAccount;
    private String payDateStr;
    /**
     * invoicedAmount and unbilledAmount are stored as given. This class computes neither of them
     * from totalAmount or paidAmount.
     */
    private String invoicedAmount;
    private String unbilledAmount;

    private int projId;
    private String projName;
    private int projMgrUserId;
    private String projMgr;
    private String purchaseNumber;
    private String purchaseInfo;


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

    public String getContractNo() {
        return contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public String getContractName() {
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public int getGridOrder() {
        return gridOrder;
    }

    public void setGridOrder(int gridOrder) {
        this.gridOrder = gridOrder;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(String paidAmount) {
        this.paidAmount = paidAmount;
    }

    public String getPayDate() {
        return payDate;
    }

    public void setPayDate(String payDate) {
        this.payDate = payDate;
    }

    public String getPartyB() {
        return partyB;
    }

    public void setPartyB(String partyB) {
        this.partyB = partyB;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getPayDateStr() {
        return payDateStr;
    }

    public void setPayDateStr(String payDateStr) {
        this.payDateStr = payDateStr;
    }

    public String getInvoicedAmount() {
        return invoicedAmount;
    }

    public void setInvoicedAmount(String invoicedAmount) {
        this.invoicedAmount = invoicedAmount;
    }

    public String getUnbilledAmount() {
        return unbilledAmount;
    }

    public void setUnbilledAmount(String unbilledAmount) {
        this.unbilledAmount = unbilledAmount;
    }

    /**
     * The no-argument constructor leaves taskId, gridOrder, projId and projMgrUserId at 0 and all
     * string fields null. Those nulls survive a Parcel round trip.
     */
    public ContractInvoiceEntity() {
    }

    public int getProjId() {
        return projId;
    }

    public void setProjId(int projId) {
        this.projId = projId;
    }

    public String getProjName() {
        return projName;
    }

    public void setProjName(String projName) {
        this.projName = projName;
    }

    public int getProjMgrUserId() {
        return projMgrUserId;
    }

    public void setProjMgrUserId(int projMgrUserId) {
        this.projMgrUserId = projMgrUserId;
    }

    public String getProjMgr() {
        return projMgr;
    }

    public void setProjMgr(String projMgr) {
        this.projMgr = projMgr;
    }

    public String getPurchaseNumber() {
        return purchaseNumber;
    }

    public void setPurchaseNumber(String purchaseNumber) {
        this.purchaseNumber = purchaseNumber;
    }

    public String getPurchaseInfo() {
        return purchaseInfo;
    }

    public void setPurchaseInfo(String purchaseInfo) {
        this.purchaseInfo = purchaseInfo;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only ints and strings, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write sequence is the format: 4 ints (taskId, gridOrder, projId, projMgrUserId)
        // mixed among 18 strings. Moving, removing or retyping one entry without the same change
        // in the constructor shifts every value read after it.
        dest.writeInt(this.taskId);
        dest.writeString(this.serialNo);
        dest.writeString(this.contractNo);
        dest.writeString(this.contractName);
        dest.writeString(this.totalAmount);
        dest.writeInt(this.gridOrder);
        // no is written with writeString, so the constructor must read it with readString at this
        // position.
        dest.writeString(this.no);
        dest.writeString(this.amount);
        dest.writeString(this.paidAmount);
        dest.writeString(this.payDate);
        dest.writeString(this.partyB);
        // Unlike ContractEntity, there is no partyBId between partyB and bankName.
        dest.writeString(this.bankName);
        dest.writeString(this.bankAccount);
        dest.writeString(this.payDateStr);
        dest.writeString(this.invoicedAmount);
        dest.writeString(this.unbilledAmount);
        dest.writeInt(this.projId);
        dest.writeString(this.projName);
        dest.writeInt(this.projMgrUserId);
        dest.writeString(this.projMgr);
        dest.writeString(this.purchaseNumber);
        dest.writeString(this.purchaseInfo);
    }

    /**
     * Reads the 22 values in exactly the order writeToParcel produced them. It is protected, so
     * the framework normally reaches it through CREATOR.
     */
    protected ContractInvoiceEntity(Parcel in) {
        this.taskId = in.readInt();
        this.serialNo = in.readString();
        this.contractNo = in.readString();
        this.contractName = in.readString();
        this.totalAmount = in.readString();
        this.gridOrder = in.readInt();
        this.no = in.readString();
        this.amount = in.readString();
        this.paidAmount = in.readString();
        this.payDate = in.readString();
        this.partyB = in.readString();
        this.bankName = in.readString();
        this.bankAccount = in.readString();
        this.payDateStr = in.readString();
        this.invoicedAmount = in.readString();
        this.unbilledAmount = in.readString();
        this.projId = in.readInt();
        this.projName = in.readString();
        this.projMgrUserId = in.readInt();
        this.projMgr = in.readString();
        this.purchaseNumber = in.readString();
        this.purchaseInfo = in.readString();
    }

    /**
     * Android looks up this field by the name CREATOR to rebuild instances and arrays from a
     * Parcel.
     */
    public static final Parcelable.Creator<ContractInvoiceEntity> CREATOR = new Parcelable.Creator<ContractInvoiceEntity>() {
        @Override
        public ContractInvoiceEntity createFromParcel(Parcel source) {
            return new ContractInvoiceEntity(source);
        }

        @Override
        public ContractInvoiceEntity[] newArray(int size) {
            // The returned array holds only nulls until it is filled.
            return new ContractInvoiceEntity[size];
        }
    };
}
