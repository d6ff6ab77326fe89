/*
 * Stores one invoice form's bank account and bank name, client id and name, a reason, a serial
 * number, a task id and a selection flag, and lets Android pass it between components inside a
 * Parcel. writeToParcel flattens the eight fields in a fixed order. The protected Parcel
 * constructor reads them back in that same order, and CREATOR is what the platform calls to
 * rebuild single instances and arrays. Any added field has to be written and read at the same
 * position in both methods.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class InvoiceFormEntity implements Parcelable {
    private String bankAccount;
    private String bankName;
    /**
     * Plain flag with no logic attached in this class; it crosses the parcel as one byte.
     */
    private boolean check;
    private int clientId;
    private String clientName;
    private String reason;
    private String serialNo;
    private String taskId;

    /**
     * Leaves every string null, clientId 0 and check false until setters run; it is needed because
     * declaring the Parcel constructor removes the implicit no-arg one.
     */
    public InvoiceFormEntity() {
    }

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

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public int getClientId() {
        return clientId;
    }

    public void setClientId(int clientId) {
        this.clientId = clientId;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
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

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must mirror the read order in the Parcel constructor, or values land in
        // the wrong fields.
        dest.writeString(this.bankAccount);
        dest.writeString(this.bankName);
        // Encodes the flag as byte 1 or 0; the constructor treats any nonzero byte as true.
        dest.writeByte(this.check ? (byte) 1 : (byte) 0);
        dest.writeInt(this.clientId);
        dest.writeString(this.clientName);
        dest.writeString(this.reason);
        dest.writeString(this.serialNo);
        dest.writeString(this.taskId);
    }

    protected InvoiceFormEntity(Parcel in) {
        this.bankAccount = in.readString();
        this.bankName = in.readString();
        this.check = in.readByte() != 0;
        this.clientId = in.readInt();
        this.clientName = in.readString();
        this.reason = in.readString();
        this.serialNo = in.readString();
        this.taskId = in.readString();
    }

    public static final Creator<InvoiceFormEntity> CREATOR = new Creator<InvoiceFormEntity>() {
        @Override
        public InvoiceFormEntity createFromParcel(Parcel source) {
            return new InvoiceFormEntity(source);
        }

        @Override
        public InvoiceFormEntity[] newArray(int size) {
            return new InvoiceFormEntity[size];
        }
    };
}
