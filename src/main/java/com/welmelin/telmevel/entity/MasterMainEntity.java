/*
 * Holds one page of selectable entries under a masterName, with totalPages for paging. Each entry
 * is an ItemsEntity made of an id, a name, a number string and a check flag.
 */
package com.welmelin.telmevel.entity;

import java.util.List;

public class MasterMainEntity {
    private List<ItemsEntity> items;
    private String masterName;
    private int totalPages;

    public List<ItemsEntity> getItems() {
        return items;
    }

    public void setItems(List<ItemsEntity> items) {
        this.items = items;
    }

    /**
     * masterName has a getter but no setter in this class.
     */
    public String getMasterName() {
        return masterName;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }


    public static class ItemsEntity {
        /**
         * Each entry keeps its own selection state. Unlike the route and invoice records, this
         * nested class is not Parcelable.
         */
        private boolean check;
        private String id;
        private String name;
        private String no;

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNo() {
            return no;
        }

        public void setNo(String no) {
            this.no = no;
        }

    }
}
