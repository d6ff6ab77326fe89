/*
 * Carries the head of an invoice-audit form (a task id, request time, total amount, and a supplier
 * with its bank name and account) and moves it between Android components as a Parcelable.
 * writeToParcel writes the seven fields in a fixed order, and the Parcel constructor reads them
 * back in that same order. CREATOR calls that constructor when the platform rebuilds the object.
 * Amounts and times stay as strings, so whatever text is stored passes through unchanged and is
 * never parsed here.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class FormInvInfoEntity implements Parcelable {

    int taskId;
    String requestTime;
    String totalAmount;
    String supplierId;
    String supplierName;
    String supplierBankName;
    String supplierBankAccount;

    /**
     * Fills all seven fields at once, and FormInvoiceAuditEntity.setForm builds its head through
     * this constructor.
     */
    public FormInvInfoEntity(int taskId, String requestTime, String totalAmount,
                             String supplierId, String supplierName, String supplierBankName, String supplierBankAccount) {
        this.taskId = taskId;
        this.requestTime = requestTime;
        this.totalAmount = totalAmount;
        this.supplierId = supplierId;
        this.supplierName = supplierName;
        this.supplierBankName = supplierBankName;
        this.supplierBankAccount = supplierBankAccount;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public String getRequestTime() {
        return requestTime;
    }

    public void setRequestTime(String requestTime) {
        this.requestTime = requestTime;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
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

    public String getSupplierBankName() {
        return supplierBankName;
    }

    public void setSupplierBankName(String supplierBankName) {
        this.supplierBankName = supplierBankName;
    }

    public String getSupplierBankAccount() {
        return supplierBankAccount;
    }

    public void setSupplierBankAccount(String supplierBankAccount) {
        this.supplierBankAccount = supplierBankAccount;
    }

    /**
     * Zero means the parcel holds no file descriptors, which fits because every field is an int or
     * a string.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.taskId);
        dest.writeString(this.requestTime);
        dest.writeString(this.totalAmount);
        dest.writeString(this.supplierId);
        dest.writeString(this.supplierName);
        dest.writeString(this.supplierBankName);
        dest.writeString(this.supplierBankAccount);
    }

    /**
     * Leaves taskId at 0 and every string null until the setters run.
     */
    public FormInvInfoEntity() {
    }

    protected FormInvInfoEntity(Parcel in) {
        this.taskId = in.readInt();
        this.requestTime = in.readString();
        this.totalAmount = in.readString();
        this.supplierId = in.readString();
        this.supplierName = in.readString();
        this.supplierBankName = in.readString();
        this.supplierBankAccount = in.readString();
    }

    public static final Parcelable.Creator<FormInvInfoEntity> CREATOR = new Parcelable.Creator<FormInvInfoEntity>() {
        @Override
        public FormInvInfoEntity createFromParcel(Parcel source) {
            return new FormInvInfoEntity(source);
        }

        @Override
        public FormInvInfoEntity[] newArray(int size) {
            return new FormInvInfoEntity[size];
        }
    };
}
