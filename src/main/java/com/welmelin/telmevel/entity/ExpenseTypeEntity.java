/*
 * Describes one expense type through several strings: category and type codes and names, an icon
 * string, a parent id and code, three int flags, a tag, and accountItem and accountItemCode. It is
 * Parcelable, so writeToParcel and the Parcel constructor must agree on one field order, and
 * CREATOR is how Android rebuilds an instance.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ExpenseTypeEntity implements Parcelable {
    private String expenseCatCode;
    private String expenseCat;
    private String expenseCode;
    private String expenseType;
    private String expenseIcon;
    private int parentId;
    private String parentCode;
    /**
     * isTravel, isDaily and isApproval are ints rather than booleans. They travel through the
     * Parcel as ints and read 0 when never set.
     */
    private int isTravel;
    private int isDaily;
    private int isApproval;
    private String tag;
    private String accountItem;
    private String accountItemCode;

    public String getExpenseCode() {
        return expenseCode;
    }

    public void setExpenseCode(String expenseCode) {
        this.expenseCode = expenseCode;
    }

    public String getExpenseType() {
        return expenseType;
    }

    public void setExpenseType(String expenseType) {
        this.expenseType = expenseType;
    }

    public String getExpenseIcon() {
        return expenseIcon;
    }

    public void setExpenseIcon(String expenseIcon) {
        this.expenseIcon = expenseIcon;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public String getParentCode() {
        return parentCode;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    public int getIsTravel() {
        return isTravel;
    }

    public void setIsTravel(int isTravel) {
        this.isTravel = isTravel;
    }

    public int getIsDaily() {
        return isDaily;
    }

    public void setIsDaily(int isDaily) {
        this.isDaily = isDaily;
    }

    public int getIsApproval() {
        return isApproval;
    }

    public void setIsApproval(int isApproval) {
        this.isApproval = isApproval;
    }

    public String getExpenseCatCode() {
        return expenseCatCode;
    }

    public void setExpenseCatCode(String expenseCatCode) {
        this.expenseCatCode = expenseCatCode;
    }

    public String getExpenseCat() {
        return expenseCat;
    }

    public void setExpenseCat(String expenseCat) {
        this.expenseCat = expenseCat;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The wire format is five strings, parentId as an int, parentCode, the three int flags,
        // then three strings. This order differs from ExpenseItemEntity, which starts with an int,
        // so the two formats are not interchangeable.
        dest.writeString(this.expenseCatCode);
        dest.writeString(this.expenseCat);
        dest.writeString(this.expenseCode);
        dest.writeString(this.expenseType);
        dest.writeString(this.expenseIcon);
        // Mixing writeInt and writeString means that a reordered pair does more than misassign a
        // value: every value after it is read from the wrong position.
        dest.writeInt(this.parentId);
        dest.writeString(this.parentCode);
        dest.writeInt(this.isTravel);
        dest.writeInt(this.isDaily);
        dest.writeInt(this.isApproval);
        dest.writeString(this.tag);
        dest.writeString(this.accountItem);
        dest.writeString(this.accountItemCode);
    }

    public ExpenseTypeEntity() {
    }

    /**
     * Reads must follow exactly the order of writeToParcel. For example, if parentId were read
     * before expenseIcon, the start of expenseIcon's data would be consumed as the int and every
     * later field would shift.
     */
    protected ExpenseTypeEntity(Parcel in) {
        this.expenseCatCode = in.readString();
        this.expenseCat = in.readString();
        this.expenseCode = in.readString();
        this.expenseType = in.readString();
        this.expenseIcon = in.readString();
        this.parentId = in.readInt();
        this.parentCode = in.readString();
        this.isTravel = in.readInt();
        this.isDaily = in.readInt();
        this.isApproval = in.readInt();
        this.tag = in.readString();
        this.accountItem = in.readString();
        this.accountItemCode = in.readString();
    }

    /**
     * Android finds this public static final field by name to recreate instances and arrays of
     * them from a Parcel.
     */
    public static final Parcelable.Creator<ExpenseTypeEntity> CREATOR = new Parcelable.Creator<ExpenseTypeEntity>() {
        @Override
        public ExpenseTypeEntity createFromParcel(Parcel source) {
            return new ExpenseTypeEntity(source);
        }

        @Override
        public ExpenseTypeEntity[] newArray(int size) {
            // Returns a new array of the given size with every slot null.
            return new ExpenseTypeEntity[size];
        }
    };
}
