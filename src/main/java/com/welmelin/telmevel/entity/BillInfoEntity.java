/*
 * Holds a list of bill items with a total amount and a page count; each item is a nested
 * ItemsBean. Amounts are Strings in both the wrapper and the items, so no arithmetic or rounding
 * happens here, and totalAmount is stored as given rather than computed from the items.
 */
package com.welmelin.telmevel.entity;

import java.util.List;

public class BillInfoEntity {
    private List<ItemsBean> items;
    /**
     * Nothing here checks that this equals the sum of the item amounts; summing them would mean
     * parsing each string first.
     */
    private String totalAmount;
    private int totalPages;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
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


    /**
     * Declared static, so an item can be created without an enclosing BillInfoEntity instance.
     */
    public static class ItemsBean {
        private String amount;
        private String flowCode;
        private int id;
        private String reason;
        /**
         * repayDate has a getter but no setter, unlike the other six item fields, so this class
         * never assigns it.
         */
        private String repayDate;
        private String requestorDate;
        private int taskId;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getFlowCode() {
            return flowCode;
        }

        public void setFlowCode(String flowCode) {
            this.flowCode = flowCode;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getRepayDate() {
            return repayDate;
        }

        public String getRequestorDate() {
            return requestorDate;
        }

        public void setRequestorDate(String requestorDate) {
            this.requestorDate = requestorDate;
        }

        public int getTaskId() {
            return taskId;
        }

        public void setTaskId(int taskId) {
            this.taskId = taskId;
        }

    }
}
