/*
 * Mutable page of results: a list of ItemsEntity rows plus int recordcount and totalPages, each
 * with a plain getter and setter. The list is stored and returned by reference. Each ItemsEntity
 * row holds five Strings (amount, name, orderDate, orderID and orderStatus), none of which is
 * parsed or checked.
 */
package com.welmelin.telmevel.entity;

import java.util.List;

public class CtripListEntity {
    private List<ItemsEntity> items;
    /**
     * Both ints default to 0 on a new instance, so a page that was never filled reports zero
     * records and zero pages instead of failing.
     */
    private int recordcount;
    private int totalPages;

    public List<ItemsEntity> getItems() {
        return items;
    }

    public void setItems(List<ItemsEntity> items) {
        this.items = items;
    }

    public int getRecordcount() {
        return recordcount;
    }

    public void setRecordcount(int recordcount) {
        this.recordcount = recordcount;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }


    public static class ItemsEntity {
        private String amount;
        private String name;
        private String orderDate;
        private String orderID;
        private String orderStatus;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOrderDate() {
            return orderDate;
        }

        public void setOrderDate(String orderDate) {
            this.orderDate = orderDate;
        }

        public String getOrderID() {
            return orderID;
        }

        public void setOrderID(String orderID) {
            this.orderID = orderID;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

    }
}
