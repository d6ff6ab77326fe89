/*
 * Describes one expense type, its category codes, icon and description, along with flags for
 * travel, daily spending and approval, and it can be passed between Android components as a
 * Parcelable. The three flags use 0 for yes and 1 for no, as their comments say. Since an int
 * field starts at 0, a new object reads as yes on all three until they are set. The Parcel
 * constructor and writeToParcel share one order: id, five strings, four ints, then expenseDesc.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ParentTypeEntity implements Parcelable {

    private int id;
    private String expenseCatCode;
    private String expenseCat;
    private String expenseType;
    private String expenseCode;

    private String expenseIcon;

    /**
     * Test with == 0 for yes, because this uses the inverted convention given in the comment, and
     * it matches the two flags below.
     */
    private int isTravel;//是否开启可选活动,0是1否

    private int isDaily;//是否日常开支费用类型 0是1否

    private int isApproval;//是否需要审批,(0是 1否)

    private int tax;

    private String expenseDesc;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getExpenseType() {
        return expenseType;
    }

    public void setExpenseType(String expenseType) {
        this.expenseType = expenseType;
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

    public int getIsApproval() {
        return isApproval;
    }

    public void setIsApproval(int isApproval) {
        this.isApproval = isApproval;
    }

    public int getIsDaily() {
        return isDaily;
    }

    public void setIsDaily(int isDaily) {
        this.isDaily = isDaily;
    }

    public int getIsTravel() {
        return isTravel;
    }

    public void setIsTravel(int isTravel) {
        this.isTravel = isTravel;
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

    public int getTax() {
        return tax;
    }

    public void setTax(int tax) {
        this.tax = tax;
    }

    public String getExpenseDesc() {
        return expenseDesc;
    }

    public void setExpenseDesc(String expenseDesc) {
        this.expenseDesc = expenseDesc;
    }

    /**
     * Every string starts null and every int 0, which makes isTravel, isDaily and isApproval all
     * read as yes.
     */
    public ParentTypeEntity() {
    }

    /**
     * Reads one int, five strings, four ints and a final string, in the order writeToParcel below
     * writes them.
     */
    protected ParentTypeEntity(Parcel in) {
        this.id = in.readInt();
        this.expenseCatCode = in.readString();
        this.expenseCat = in.readString();
        this.expenseType = in.readString();
        this.expenseCode = in.readString();
        this.expenseIcon = in.readString();
        this.isTravel = in.readInt();
        this.isDaily = in.readInt();
        this.isApproval = in.readInt();
        this.tax = in.readInt();
        this.expenseDesc = in.readString();
    }

    /**
     * Android looks this field up by name to rebuild instances and make typed arrays.
     */
    public static final Creator<ParentTypeEntity> CREATOR = new Creator<ParentTypeEntity>() {
        @Override
        public ParentTypeEntity createFromParcel(Parcel source) {
            return new ParentTypeEntity(source);
        }

        @Override
        public ParentTypeEntity[] newArray(int size) {
            return new ParentTypeEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any field added here must go in at the same position in the Parcel constructor, or later
     * reads will shift.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.expenseCatCode);
        dest.writeString(this.expenseCat);
        dest.writeString(this.expenseType);
        dest.writeString(this.expenseCode);
        dest.writeString(this.expenseIcon);
        dest.writeInt(this.isTravel);
        dest.writeInt(this.isDaily);
        dest.writeInt(this.isApproval);
        dest.writeInt(this.tax);
        dest.writeString(this.expenseDesc);
    }
}
