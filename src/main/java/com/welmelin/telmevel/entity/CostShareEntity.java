/*
 * Describes one share of a cost and flattens it to and from a Parcel. A share holds its amount and
 * share ratio, branch, cost center, expense category and type, project and manager, and requesting
 * business and plain departments. It also holds a remark, five reserved strings and an int share
 * type. The branch, cost center, project, manager and both departments each carry an int id next
 * to their name. writeToParcel and the Parcel constructor must keep the same twenty-six-field
 * order and types.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CostShareEntity implements Parcelable {
    /**
     * The amount and shareRatio are both strings. Splitting a total by ratio therefore means
     * parsing them first, and nothing in this class derives one from the other.
     */
    private String amount;
    private String branch;
    /**
     * Like the other int ids here, this defaults to 0 until it is set, and that 0 is what crosses
     * the Parcel in that case.
     */
    private int branchId;
    private String costCenter;
    private int costCenterId;
    private String expenseCat;
    private String expenseCatCode;
    private String expenseCode;
    private String expenseIcon;
    private String expenseType;
    private int projId;
    private String projMgr;
    private int projMgrUserId;
    private String projName;
    private String remark;
    private String requestorBusDept;
    private int requestorBusDeptId;
    private String requestorDept;
    private int requestorDeptId;
    /**
     * reserved1 through reserved5 are plain strings with getters and setters. They go through the
     * Parcel in number order, just before shareRatio.
     */
    private String reserved1;
    private String reserved2;
    private String reserved3;
    private String reserved4;
    private String reserved5;
    private String shareRatio;
    /**
     * Has a setter but no getter in this class. Its value leaves the object only through
     * writeToParcel, where it is the last field written.
     */
    private int shareType;

    public CostShareEntity() {
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getBranch() {
        return branch;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public int getBranchId() {
        return branchId;
    }

    public void setBranchId(int branchId) {
        this.branchId = branchId;
    }

    public String getCostCenter() {
        return costCenter;
    }

    public void setCostCenter(String costCenter) {
        this.costCenter = costCenter;
    }

    public int getCostCenterId() {
        return costCenterId;
    }

    public void setCostCenterId(int costCenterId) {
        this.costCenterId = costCenterId;
    }

    public String getExpenseCat() {
        return expenseCat;
    }

    public void setExpenseCat(String expenseCat) {
        this.expenseCat = expenseCat;
    }

    public String getExpenseCatCode() {
        return expenseCatCode;
    }

    public void setExpenseCatCode(String expenseCatCode) {
        this.expenseCatCode = expenseCatCode;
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

    public int getProjId() {
        return projId;
    }

    public void setProjId(int projId) {
        this.projId = projId;
    }

    public String getProjMgr() {
        return projMgr;
    }

    public void setProjMgr(String projMgr) {
        this.projMgr = projMgr;
    }

    public int getProjMgrUserId() {
        return projMgrUserId;
    }

    public void setProjMgrUserId(int projMgrUserId) {
        this.projMgrUserId = projMgrUserId;
    }

    public String getProjName() {
        return projName;
    }

    public void setProjName(String projName) {
        this.projName = projName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRequestorBusDept() {
        return requestorBusDept;
    }

    public void setRequestorBusDept(String requestorBusDept) {
        this.requestorBusDept = requestorBusDept;
    }

    public int getRequestorBusDeptId() {
        return requestorBusDeptId;
    }

    public void setRequestorBusDeptId(int requestorBusDeptId) {
        this.requestorBusDeptId = requestorBusDeptId;
    }

    public String getRequestorDept() {
        return requestorDept;
    }

    public void setRequestorDept(String requestorDept) {
        this.requestorDept = requestorDept;
    }

    public int getRequestorDeptId() {
        return requestorDeptId;
    }

    public void setRequestorDeptId(int requestorDeptId) {
        this.requestorDeptId = requestorDeptId;
    }

    public String getReserved1() {
        return reserved1;
    }

    public void setReserved1(String reserved1) {
        this.reserved1 = reserved1;
    }

    public String getReserved2() {
        return reserved2;
    }

    public void setReserved2(String reserved2) {
        this.reserved2 = reserved2;
    }

    public String getReserved3() {
        return reserved3;
    }

    public void setReserved3(String reserved3) {
        this.reserved3 = reserved3;
    }

    public String getReserved4() {
        return reserved4;
    }

    public void setReserved4(String reserved4) {
        this.reserved4 = reserved4;
    }

    public String getReserved5() {
        return reserved5;
    }

    public void setReserved5(String reserved5) {
        this.reserved5 = reserved5;
    }

    public String getShareRatio() {
        return shareRatio;
    }

    public void setShareRatio(String shareRatio) {
        this.shareRatio = shareRatio;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.amount);
        dest.writeString(this.branch);
        dest.writeInt(this.branchId);
        dest.writeString(this.costCenter);
        dest.writeInt(this.costCenterId);
        dest.writeString(this.expenseCat);
        dest.writeString(this.expenseCatCode);
        dest.writeString(this.expenseCode);
        dest.writeString(this.expenseIcon);
        dest.writeString(this.expenseType);
        // The project block goes out as id, manager name, manager user id, then project name. The
        // reader must follow this int-string interleaving exactly, or every later field is
        // misread.
        dest.writeInt(this.projId);
        dest.writeString(this.projMgr);
        dest.writeInt(this.projMgrUserId);
        dest.writeString(this.projName);
        dest.writeString(this.remark);
        dest.writeString(this.requestorBusDept);
        dest.writeInt(this.requestorBusDeptId);
        dest.writeString(this.requestorDept);
        dest.writeInt(this.requestorDeptId);
        dest.writeString(this.reserved1);
        dest.writeString(this.reserved2);
        dest.writeString(this.reserved3);
        dest.writeString(this.reserved4);
        dest.writeString(this.reserved5);
        dest.writeString(this.shareRatio);
        // shareType is written last, so any field added after it must also be read after it in the
        // Parcel constructor.
        dest.writeInt(this.shareType);
    }

    /**
     * Reads the fields back in the order writeToParcel wrote them. Each readInt lines up with a
     * writeInt there; for example, branchId is the third value and shareType the twenty-sixth.
     */
    protected CostShareEntity(Parcel in) {
        this.amount = in.readString();
        this.branch = in.readString();
        this.branchId = in.readInt();
        this.costCenter = in.readString();
        this.costCenterId = in.readInt();
        this.expenseCat = in.readString();
        this.expenseCatCode = in.readString();
        this.expenseCode = in.readString();
        this.expenseIcon = in.readString();
        this.expenseType = in.readString();
        this.projId = in.readInt();
        this.projMgr = in.readString();
        this.projMgrUserId = in.readInt();
        this.projName = in.readString();
        this.remark = in.readString();
        this.requestorBusDept = in.readString();
        this.requestorBusDeptId = in.readInt();
        this.requestorDept = in.readString();
        this.requestorDeptId = in.readInt();
        this.reserved1 = in.readString();
        this.reserved2 = in.readString();
        this.reserved3 = in.readString();
        this.reserved4 = in.readString();
        this.reserved5 = in.readString();
        this.shareRatio = in.readString();
        this.shareType = in.readInt();
    }

    /**
     * Android finds this static CREATOR field to rebuild shares. createFromParcel calls the Parcel
     * constructor, and newArray returns an array of nulls.
     */
    public static final Creator<CostShareEntity> CREATOR = new Creator<CostShareEntity>() {
        @Override
        public CostShareEntity createFromParcel(Parcel source) {
            return new CostShareEntity(source);
        }

        @Override
        public CostShareEntity[] newArray(int size) {
            return new CostShareEntity[size];
        }
    };
}
