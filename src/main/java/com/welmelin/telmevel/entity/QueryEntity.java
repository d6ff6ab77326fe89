/*
 * One page of query results with a record count, a page count, a total amount as a string and a
 * list of ItemsEntity rows. The wrapper is a plain holder; only the rows are Parcelable. Each row
 * carries request data such as amount, dates, ids, requestor and operator names, a type code and a
 * comment, plus two boolean flags, isCheck and isShowChoose. writeToParcel and the Parcel
 * constructor share a fixed order of twelve data fields followed by isCheck; isShowChoose is not
 * among them.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class QueryEntity {

    private int recordcount;
    /**
     * Kept as the string it was set to; nothing here sums the item amounts into it.
     */
    private String totalAmount;
    private int totalPages;
    /**
     * May be null if never set; its size is not checked against recordcount.
     */
    private List<ItemsEntity> items;

    public void setRecordcount(int recordcount) {
        this.recordcount = recordcount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public void setItems(List<ItemsEntity> items) {
        this.items = items;
    }

    public int getRecordcount() {
        return recordcount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public List<ItemsEntity> getItems() {
        return items;
    }

    public static class ItemsEntity implements Parcelable {

        private String amount;
        private String requestorDate;
        private int id;
        private String operatorDate;
        private int requestorUserId;
        private int requestorDeptId;
        /**
         * A plain int; no values are defined or checked in this class.
         */
        private int type;
        private String comment;
        private String repayAmount;
        private String operator;
        private String requestorDept;
        private String requestor;

        /**
         * isCheck is parcelled, but isShowChoose is not, so a row rebuilt from a parcel always has
         * isShowChoose false while isCheck keeps its value.
         */
        private boolean isCheck;
        private boolean isShowChoose;


        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getRequestorDate() {
            return requestorDate;
        }

        public void setRequestorDate(String requestorDate) {
            this.requestorDate = requestorDate;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getOperatorDate() {
            return operatorDate;
        }

        public void setOperatorDate(String operatorDate) {
            this.operatorDate = operatorDate;
        }

        public int getRequestorUserId() {
            return requestorUserId;
        }

        public void setRequestorUserId(int requestorUserId) {
            this.requestorUserId = requestorUserId;
        }

        public String getRequestor() {
            return requestor;
        }

        public void setRequestor(String requestor) {
            this.requestor = requestor;
        }

        public String getRequestorDept() {
            return requestorDept;
        }

        public void setRequestorDept(String requestorDept) {
            this.requestorDept = requestorDept;
        }

        public String getOperator() {
            return operator;
        }

        public void setOperator(String operator) {
            this.operator = operator;
        }

        public String getRepayAmount() {
            return repayAmount;
        }

        public void setRepayAmount(String repayAmount) {
            this.repayAmount = repayAmount;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getRequestorDeptId() {
            return requestorDeptId;
        }

        public void setRequestorDeptId(int requestorDeptId) {
            this.requestorDeptId = requestorDeptId;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public boolean isShowChoose() {
            return isShowChoose;
        }

        public void setShowChoose(boolean showChoose) {
            isShowChoose = showChoose;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Data fields are written in declaration order with strings and ints interleaved; the
            // constructor reads them in the same order.
            dest.writeString(this.amount);
            dest.writeString(this.requestorDate);
            dest.writeInt(this.id);
            dest.writeString(this.operatorDate);
            dest.writeInt(this.requestorUserId);
            dest.writeInt(this.requestorDeptId);
            dest.writeInt(this.type);
            dest.writeString(this.comment);
            dest.writeString(this.repayAmount);
            dest.writeString(this.operator);
            dest.writeString(this.requestorDept);
            dest.writeString(this.requestor);
            // Written after every data field so that the constructor's final readByte picks it up;
            // 1 means true and 0 means false.
            dest.writeByte(isCheck ? (byte) 1 : (byte) 0);
        }

        /**
         * Creates an empty row: strings null, ints 0, both flags false.
         */
        public ItemsEntity() {
        }

        /**
         * Field-for-field mirror of writeToParcel; any change to one order must be made in the
         * other, or every later field is read from the wrong position.
         */
        protected ItemsEntity(Parcel in) {
            this.amount = in.readString();
            this.requestorDate = in.readString();
            this.id = in.readInt();
            this.operatorDate = in.readString();
            this.requestorUserId = in.readInt();
            this.requestorDeptId = in.readInt();
            this.type = in.readInt();
            this.comment = in.readString();
            this.repayAmount = in.readString();
            this.operator = in.readString();
            this.requestorDept = in.readString();
            this.requestor = in.readString();
            // Any non-zero byte restores true.
            this.isCheck = in.readByte() != 0;

        }

        /**
         * Rebuilds rows from a parcel through the protected constructor; newArray returns a
         * null-filled array of the given size.
         */
        public static final Creator<ItemsEntity> CREATOR = new Creator<ItemsEntity>() {
            @Override
            public ItemsEntity createFromParcel(Parcel source) {
                return new ItemsEntity(source);
            }

            @Override
            public ItemsEntity[] newArray(int size) {
                return new ItemsEntity[size];
            }
        };
    }


}
