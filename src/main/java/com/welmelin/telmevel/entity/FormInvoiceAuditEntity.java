/*
 * Builds the payload for auditing a payment form's invoices: a requirement text, one
 * FormInvInfoEntity head and a list of FormInvExpEntity rows, all parcelled so the payload can
 * pass between Android components. The helpers setForm(int, ...), setExp and setExpPayment turn
 * raw values or other entities into those parts, and each replaces what was held before. Parcel
 * order is requirement, then form, then exps, and the reading constructor must follow it.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付单发票审核 form 实体类
 */

public class FormInvoiceAuditEntity implements Parcelable {

    String requirement;

    public String getRequirement() {
        return requirement;
    }

    public void setRequirement(String requirement) {
        this.requirement = requirement;
    }

    public FormInvInfoEntity getForm() {
        return form;
    }

    public void setForm(FormInvInfoEntity form) {
        this.form = form;
    }

    public List<FormInvExpEntity> getExps() {
        return exps;
    }

    public void setExps(List<FormInvExpEntity> exps) {
        this.exps = exps;
    }

    FormInvInfoEntity form;
    List<FormInvExpEntity> exps;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.requirement);
        // A null form is written as a null marker, and readParcelable below gives null back.
        dest.writeParcelable(this.form, flags);
        dest.writeTypedList(this.exps);
    }

    public FormInvoiceAuditEntity() {
    }

    protected FormInvoiceAuditEntity(Parcel in) {
        this.requirement = in.readString();
        this.form = in.readParcelable(FormInvInfoEntity.class.getClassLoader());
        this.exps = in.createTypedArrayList(FormInvExpEntity.CREATOR);
    }

    public static final Parcelable.Creator<FormInvoiceAuditEntity> CREATOR = new Parcelable.Creator<FormInvoiceAuditEntity>() {
        @Override
        public FormInvoiceAuditEntity createFromParcel(Parcel source) {
            return new FormInvoiceAuditEntity(source);
        }

        @Override
        public FormInvoiceAuditEntity[] newArray(int size) {
            return new FormInvoiceAuditEntity[size];
        }
    };

    /**
     * Replaces the head with a new object built from the given values, so any earlier form is
     * dropped.
     */
    public void setForm(int taskId, String requestTime, String totalAmount, String supplierId, String supplierName, String supplierBankName, String supplierBankAccount) {
        FormInvInfoEntity first = new FormInvInfoEntity(taskId, requestTime, totalAmount, supplierId,
                supplierName, supplierBankName, supplierBankAccount);

        this.form = first;
    }

    /**
     * Always sets a fresh list, so a null expenses argument yields an empty list rather than null.
     * Each record contributes its id paired with the same taskId, so three records under task 7
     * give three rows that all carry 7.
     */
    public void setExp(List<ExpenseRecordEntity> expenses, int taskId) {
        List<FormInvExpEntity> temp = new ArrayList<>();
        if (expenses != null) {
            for (ExpenseRecordEntity expense : expenses) {

                temp.add(new FormInvExpEntity(expense.getId(), taskId));

            }
        }

        this.exps = temp;
    }

    /**
     * Works like setExp, but keys each row by a DetailEntity's invoice code and number. Null input
     * again gives an empty list.
     */
    public void setExpPayment(List<DetailEntity> expenses) {
        List<FormInvExpEntity> temp = new ArrayList<>();
        if (expenses != null) {
            for (DetailEntity expense : expenses) {

                temp.add(new FormInvExpEntity(expense.getInvoiceCode(), expense.getInvoiceNumber()));

            }
        }

        this.exps = temp;
    }
}
