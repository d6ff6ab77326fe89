/*
 * Carries one page of project items together with the total page count, so a caller can show the
 * items and decide whether to ask for more.
 */
package com.welmelin.telmevel.entity;

import java.util.List;

public class VipProjectEntity {
    private List<ItemEntity> items;
    /**
     * Total number of pages on the server side; comparing it with the current page index tells
     * whether more pages remain.
     */
    private int totalPages;

    public List<ItemEntity> getItems() {
        return items;
    }

    public void setItems(List<ItemEntity> items) {
        this.items = items;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }


    public static class ItemEntity {
        private String description;
        private String projName;
        /**
         * The amount is kept as a String, so any parsing or formatting of the number is left to
         * whoever reads it.
         */
        private String totalAmount;

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getProjName() {
            return projName;
        }

        public void setProjName(String projName) {
            this.projName = projName;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

    }
}
