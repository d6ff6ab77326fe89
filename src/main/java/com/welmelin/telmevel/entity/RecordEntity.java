/*
 * Carries one page of a list result (a total amount, a page count, a record count and a list of
 * item records) and moves it through a Parcel. writeToParcel writes the two ints, then the
 * BigDecimal as a Serializable, then the list, and the Parcel constructor reads them in that
 * order. The nested item type is Serializable rather than Parcelable, so writeList stores each
 * item in serialized form and readArrayList rebuilds it with the item class's loader. The Parcel
 * constructor is the only one declared; the setters then change fields in place.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class RecordEntity implements Parcelable {

    /**
     * Kept as BigDecimal so a decimal total is held exactly rather than rounded as a double would
     * be.
     */
    private BigDecimal totalAmount;

    private int totalPages;

    private int recordcount;

    private List<ItemsEntity> items;

    /**
     * Fields are read in the order writeToParcel writes them.
     */
    protected RecordEntity(Parcel in) {
        this.totalPages = in.readInt();
        this.recordcount = in.readInt();
        // The cast holds because writeToParcel fills this slot with writeSerializable of a
        // BigDecimal.
        this.totalAmount = (BigDecimal) in.readSerializable();
        // readArrayList returns an ArrayList whatever List type was written; the class loader lets
        // the serialized ItemsEntity elements be resolved.
        this.items = in.readArrayList(ItemsEntity.class.getClassLoader());
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public void setRecordcount(int recordcount) {
        this.recordcount = recordcount;
    }

    public void setItems(List<ItemsEntity> items) {
        this.items = items;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public int getRecordcount() {
        return recordcount;
    }

    public List<ItemsEntity> getItems() {
        return items;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.totalPages);
        dest.writeInt(this.recordcount);
        // BigDecimal has no primitive Parcel write, so it goes through writeSerializable.
        dest.writeSerializable(this.totalAmount);
        // writeList writes each element by its runtime type; ItemsEntity elements go in as
        // Serializable objects.
        dest.writeList(this.items);
    }

    public static final Creator<RecordEntity> CREATOR = new Creator<RecordEntity>() {
        @Override
        public RecordEntity createFromParcel(Parcel source) {
            return new RecordEntity(source);
        }

        @Override
        public RecordEntity[] newArray(int size) {
            return new RecordEntity[size];
        }
    };

    /**
     * Not Parcelable. It crosses a parcel as a Serializable element of RecordEntity's item list.
     */
    public static class ItemsEntity implements Serializable {


        /**
         * Fields mirror one record: amount and repayAmount are BigDecimal, while the dates stay as
         * unparsed strings.
         */
        private int id;
        private int requestorUserId;
        private String requestor;
        private String requestorDate;
        private int requestorDeptId;
        private String requestorDept;
        private BigDecimal amount;
        private BigDecimal repayAmount;
        private String comment;
        private String operatorDate;
        private String operator;
        private int type;


        public void setId(int id) {
            this.id = id;
        }

        public void setRequestorUserId(int requestorUserId) {
            this.requestorUserId = requestorUserId;
        }

        public void setRequestor(String requestor) {
            this.requestor = requestor;
        }

        public void setRequestorDate(String requestorDate) {
            this.requestorDate = requestorDate;
        }

        public void setRequestorDeptId(int requestorDeptId) {
            this.requestorDeptId = requestorDeptId;
        }

        public void setRequestorDept(String requestorDept) {
            this.requestorDept = requestorDept;
        }

        public void setAmount(BigDecimal amount) {
            this.amount = amount;
        }

        public void setRepayAmount(BigDecimal repayAmount) {
            this.repayAmount = repayAmount;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public void setOperatorDate(String operatorDate) {
            this.operatorDate = operatorDate;
        }

        public void setOperator(String operator) {
            this.operator = operator;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getId() {
            return id;
        }

        public int getRequestorUserId() {
            return requestorUserId;
        }

        public String getRequestor() {
            return requestor;
        }

        public String getRequestorDate() {
            return requestorDate;
        }

        public int getRequestorDeptId() {
            return requestorDeptId;
        }

        public String getRequestorDept() {
            return requestorDept;
        }

        public BigDecimal getAmount() {
            return amount;
        }

        /**
         * Returns the BigDecimal field under a declared type of Object, so callers must cast to
         * use it as a number.
         */
        public Object getRepayAmount() {
            return repayAmount;
        }

        public String getComment() {
            return comment;
        }

        public String getOperatorDate() {
            return operatorDate;
        }

        public String getOperator() {
            return operator;
        }

        public int getType() {
            return type;
        }
    }
}
