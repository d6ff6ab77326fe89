/*
 * Carries an invoice code and number plus two int ids, and can be passed between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must handle the four fields
 * in the same order, the two strings first and then the two ints. CREATOR rebuilds instances
 * through that constructor.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class FormInvExpEntity implements Parcelable {
    private String invoiceCode;
    private String invoiceNumber;
    private int id;
    private int taskId;

    public FormInvExpEntity() {
    }

    public FormInvExpEntity(String invoiceCode, String invoiceNumber) {
        this.invoiceCode = invoiceCode;
        this.invoiceNumber = invoiceNumber;
    }

    /**
     * Leaves invoiceCode and invoiceNumber null, while the string constructor leaves id and taskId
     * at 0.
     */
    public FormInvExpEntity(int id, int taskId) {
        this.id = id;
        this.taskId = taskId;
    }

    public String getInvoiceCode() {
        return invoiceCode;
    }

    public void setInvoiceCode(String invoiceCode) {
        this.invoiceCode = invoiceCode;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    @Override
    public int describeContents() {
        // Returning 0 means no special objects such as file descriptors are flattened into the
        // parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor; reordering or adding a field on one side
        // only makes every later read pick up the wrong value.
        dest.writeString(this.invoiceCode);
        dest.writeString(this.invoiceNumber);
        dest.writeInt(this.id);
        dest.writeInt(this.taskId);
    }

    /**
     * Reads in writeToParcel's order; a null string written there comes back as null from
     * readString.
     */
    protected FormInvExpEntity(Parcel in) {
        this.invoiceCode = in.readString();
        this.invoiceNumber = in.readString();
        this.id = in.readInt();
        this.taskId = in.readInt();
    }

    /**
     * Android looks up this static field by name to unparcel instances, and newArray to build
     * typed arrays of them.
     */
    public static final Creator<FormInvExpEntity> CREATOR = new Creator<FormInvExpEntity>() {
        @Override
        public FormInvExpEntity createFromParcel(Parcel source) {
            return new FormInvExpEntity(source);
        }

        @Override
        public FormInvExpEntity[] newArray(int size) {
            return new FormInvExpEntity[size];
        }
    };
}
