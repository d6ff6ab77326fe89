/*
 * Holds one page of travel task records together with paging counts: a list of items, the total
 * number of pages and a record count. Values are set and read through plain setters and getters,
 * with no Parcelable support and no checks.
 */
package com.welmelin.telmevel.entity;

import java.math.BigDecimal;
import java.util.List;

public class TravelListEntity {

    /**
     * Null until setItems is called; getItems returns this same list object, so changes made
     * through it change this entity.
     */
    private List<ItemsEntity> items;
    private int totalPages;

    private int recordcount;

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public void setRecordcount(int recordcount) {
        this.recordcount = recordcount;
    }

    public void setItems(List<ItemsEntity> items) {
        this.items = items;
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

    /**
     * One task row holds an id, a reason, a date range and destination city as strings, an advance
     * amount, and a numeric status whose codes are not interpreted here.
     */
    public static class ItemsEntity {
        private int taskId;
        private String reason, fromDate, toDate, toCity;
        /**
         * BigDecimal keeps the advance exact, unlike the string amounts in the other travel
         * entities; it is null until set.
         */
        private BigDecimal advanceAmount;
        private int status;

        public void setTaskId(int taskId) {
            this.taskId = taskId;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public void setFromDate(String fromDate) {
            this.fromDate = fromDate;
        }

        public void setToDate(String toDate) {
            this.toDate = toDate;
        }

        public void setToCity(String toCity) {
            this.toCity = toCity;
        }

        public void setAdvanceAmount(BigDecimal advanceAmount) {
            this.advanceAmount = advanceAmount;
        }


        public void setStatus(int status) {
            this.status = status;
        }

        public int getTaskId() {
            return taskId;
        }

        public String getReason() {
            return reason;
        }

        public String getFromDate() {
            return fromDate;
        }

        public String getToDate() {
            return toDate;
        }

        public String getToCity() {
            return toCity;
        }

        public BigDecimal getAdvanceAmount() {
            return advanceAmount;
        }

        public int getStatus() {
            return status;
        }
    }
}
