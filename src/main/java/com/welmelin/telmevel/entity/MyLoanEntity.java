/*
 * Holds one page of loan movements: the LoanDetailsEntity items, a record count, a total amount
 * and the page count. Each detail line records an amount, a comment, an operator, an operator date
 * and a type code.
 */
package com.welmelin.telmevel.entity;

import java.util.List;

public class MyLoanEntity {
    private List<LoanDetailsEntity> items;
    /**
     * recordcount and totalPages are separate ints; nothing here derives one from the other or
     * from the size of items.
     */
    private int recordcount;
    /**
     * The total is a string, so nothing in this class sums the item amounts or checks that they
     * match it.
     */
    private String totalAmount;
    private int totalPages;

    public List<LoanDetailsEntity> getItems() {
        return items;
    }

    public void setItems(List<LoanDetailsEntity> items) {
        this.items = items;
    }

    public int getRecordcount() {
        return recordcount;
    }

    public void setRecordcount(int recordcount) {
        this.recordcount = recordcount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }


    public static class LoanDetailsEntity {
        private String amount;
        private String comment;
        private String operator;
        private String operatorDate;
        /**
         * Type is a bare int, and its values are not defined in this class.
         */
        private int type;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getOperator() {
            return operator;
        }

        public void setOperator(String operator) {
            this.operator = operator;
        }

        public String getOperatorDate() {
            return operatorDate;
        }

        public void setOperatorDate(String operatorDate) {
            this.operatorDate = operatorDate;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

    }
}
