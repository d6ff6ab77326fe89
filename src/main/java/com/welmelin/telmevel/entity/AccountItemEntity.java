/*
 * Pairs an account item string with its code and can be written to and rebuilt from a Parcel.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class AccountItemEntity implements Parcelable {
    private String accountItem;
    private String accountItemCode;

    public String getAccountItem() {
        return accountItem;
    }

    public void setAccountItem(String accountItem) {
        this.accountItem = accountItem;
    }

    public String getAccountItemCode() {
        return accountItemCode;
    }

    public void setAccountItemCode(String accountItemCode) {
        this.accountItemCode = accountItemCode;
    }


    public AccountItemEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The two strings are written in this order, and the Parcel constructor must read them in
        // the same order or the values swap.
        dest.writeString(this.accountItem);
        dest.writeString(this.accountItemCode);
    }

    protected AccountItemEntity(Parcel in) {
        this.accountItem = in.readString();
        this.accountItemCode = in.readString();
    }

    /**
     * CREATOR is the static field Android uses to rebuild the object from a Parcel; newArray gives
     * an array of nulls of the requested size.
     */
    public static final Creator<AccountItemEntity> CREATOR = new Creator<AccountItemEntity>() {
        @Override
        public AccountItemEntity createFromParcel(Parcel source) {
            return new AccountItemEntity(source);
        }

        @Override
        public AccountItemEntity[] newArray(int size) {
            return new AccountItemEntity[size];
        }
    };
}
