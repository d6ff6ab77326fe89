/*
 * Holds one expense type choice (code, icon and type text) plus a checked flag, and can be passed
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor handle the
 * four fields in the same order, and CREATOR rebuilds instances from that stream.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ExpTYpsEntity implements Parcelable {
    /**
     * Only a setter exists for this flag, yet it still travels through the parcel: true is written
     * as byte 1, and any nonzero byte reads back as true.
     */
    private boolean checked;
    private String expenseCode;
    private String expenseIcon;
    private String expenseType;

    public ExpTYpsEntity() {
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
        dest.writeString(this.expenseCode);
        dest.writeString(this.expenseIcon);
        dest.writeString(this.expenseType);
    }

    protected ExpTYpsEntity(Parcel in) {
        this.checked = in.readByte() != 0;
        this.expenseCode = in.readString();
        this.expenseIcon = in.readString();
        this.expenseType = in.readString();
    }

    /**
     * Android looks up this public static field by the name CREATOR to unparcel the class, so
     * renaming it breaks reading instances back.
     */
    public static final Creator<ExpTYpsEntity> CREATOR = new Creator<ExpTYpsEntity>() {
        @Override
        public ExpTYpsEntity createFromParcel(Parcel source) {
            return new ExpTYpsEntity(source);
        }

        @Override
        public ExpTYpsEntity[] newArray(int size) {
            return new ExpTYpsEntity[size];
        }
    };
}
