/*
 * Pairs a list of bank items with an int page count. items starts null, not empty, so callers must
 * check it before iterating.
 */
package com.welmelin.telmevel.entity;

import java.util.List;

public class PayBankEntity {
    private List<ItemsBean> items;
    private int totalPages;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }


    /**
     * Item fields have no setters and so stay null unless set by reflection.
     */
    public static class ItemsBean {
        private String recBankName;
        private String recBankNo;

        public String getRecBankName() {
            return recBankName;
        }

        public String getRecBankNo() {
            return recBankNo;
        }

    }
}
