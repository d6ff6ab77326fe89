/*
 * Parcelable holder for an account name, a bank account and a bank name, all settable strings. It
 * has the same three fields and the same parcel order as
 * PersonMessageEntity.BankAccountInfoEntity, but the two remain separate types. CREATOR rebuilds
 * instances through the protected Parcel constructor.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PaymenyBankEntity implements Parcelable {
    private String accountName;
    private String bankAccount;
    private String bankName;

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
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


    public PaymenyBankEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written as accountName, bankAccount, bankName, and the Parcel constructor
        // reads them back in that order. Changing one side alone shifts every later value into the
        // wrong field.
        dest.writeString(this.accountName);
        dest.writeString(this.bankAccount);
        dest.writeString(this.bankName);
    }

    protected PaymenyBankEntity(Parcel in) {
        this.accountName = in.readString();
        this.bankAccount = in.readString();
        this.bankName = in.readString();
    }

    /**
     * Used when a PaymenyBankEntity is read from a parcel; newArray returns an array of the given
     * size filled with nulls.
     */
    public static final Creator<PaymenyBankEntity> CREATOR = new Creator<PaymenyBankEntity>() {
        @Override
        public PaymenyBankEntity createFromParcel(Parcel source) {
            return new PaymenyBankEntity(source);
        }

        @Override
        public PaymenyBankEntity[] newArray(int size) {
            return new PaymenyBankEntity[size];
        }
    };
}
