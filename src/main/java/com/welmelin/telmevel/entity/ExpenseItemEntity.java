/*
 * Carries one expense item's ids, codes, names and tags, and lets Android pass it between
 * components as a Parcelable. writeToParcel flattens the twelve fields in declaration order, and
 * the Parcel constructor, reached through CREATOR, reads them back in that same order, so the two
 * methods together define one format. The no-argument constructor plus the setters build instances
 * outside of parcelling.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ExpenseItemEntity implements Parcelable {

    /**
     * Ints default to 0 and strings to null until set; Parcel writes and reads null strings, so a
     * partly filled item still round-trips.
     */
    private int id;
    private String expenseCode;
    private String expenseType;
    private String expenseCatCode;
    private String expenseCat;
    private String tag;
    private String expenseItemCode;
    private String expenseItemType;
    private String expenseItemCatCode;
    private String expenseItemCat;
    private String expenseItemTag;
    private int companyId;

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

    public String getExpenseType() {
        return expenseType;
    }

    public void setExpenseType(String expenseType) {
        this.expenseType = expenseType;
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

    public String getExpenseItemCode() {
        return expenseItemCode;
    }

    public void setExpenseItemCode(String expenseItemCode) {
        this.expenseItemCode = expenseItemCode;
    }

    public String getExpenseItemType() {
        return expenseItemType;
    }

    public void setExpenseItemType(String expenseItemType) {
        this.expenseItemType = expenseItemType;
    }

    public String getExpenseItemCatCode() {
        return expenseItemCatCode;
    }

    public void setExpenseItemCatCode(String expenseItemCatCode) {
        this.expenseItemCatCode = expenseItemCatCode;
    }

    public String getExpenseItemCat() {
        return expenseItemCat;
    }

    public void setExpenseItemCat(String expenseItemCat) {
        this.expenseItemCat = expenseItemCat;
    }

    public String getExpenseItemTag() {
        return expenseItemTag;
    }

    public void setExpenseItemTag(String expenseItemTag) {
        this.expenseItemTag = expenseItemTag;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the wire format: an int, ten strings, then an int. If a string were
        // written after expenseCode but not read back at that point, expenseType would receive
        // that string and each later field would shift by one, so every write needs its matching
        // read in the same position.
        dest.writeInt(this.id);
        dest.writeString(this.expenseCode);
        dest.writeString(this.expenseType);
        dest.writeString(this.expenseCatCode);
        dest.writeString(this.expenseCat);
        dest.writeString(this.tag);
        dest.writeString(this.expenseItemCode);
        dest.writeString(this.expenseItemType);
        dest.writeString(this.expenseItemCatCode);
        dest.writeString(this.expenseItemCat);
        dest.writeString(this.expenseItemTag);
        dest.writeInt(this.companyId);
    }

    public ExpenseItemEntity() {
    }

    /**
     * Rebuilds an item from a Parcel filled by writeToParcel. It knows nothing of field names,
     * only positions, so these reads must mirror the writes one for one.
     */
    protected ExpenseItemEntity(Parcel in) {
        this.id = in.readInt();
        this.expenseCode = in.readString();
        this.expenseType = in.readString();
        this.expenseCatCode = in.readString();
        this.expenseCat = in.readString();
        this.tag = in.readString();
        this.expenseItemCode = in.readString();
        this.expenseItemType = in.readString();
        this.expenseItemCatCode = in.readString();
        this.expenseItemCat = in.readString();
        this.expenseItemTag = in.readString();
        this.companyId = in.readInt();
    }

    /**
     * Android looks up this public static field by name to recreate items and arrays of items from
     * a Parcel.
     */
    public static final Parcelable.Creator<ExpenseItemEntity> CREATOR = new Parcelable.Creator<ExpenseItemEntity>() {
        @Override
        public ExpenseItemEntity createFromParcel(Parcel source) {
            return new ExpenseItemEntity(source);
        }

        @Override
        public ExpenseItemEntity[] newArray(int size) {
            // Returns an array of the given length with every slot null.
            return new ExpenseItemEntity[size];
        }
    };
}
