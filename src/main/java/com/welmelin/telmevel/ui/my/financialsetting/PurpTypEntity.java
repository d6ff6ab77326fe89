package com.welmelin.telmevel.ui.my.financialsetting;

import java.util.List;

/**
 * One page of expense purposes; each item may be a sub-purpose of the item named by parentId.
 */
public class PurpTypEntity {
    private int totalPages;
    /**
     * items has no initial value and stays null if it is never filled.
     */
    private List<ItemEntity> items;

    public int getTotalPages() {
        return totalPages;
    }

    public List<ItemEntity> getItems() {
        return items;
    }

    public static class ItemEntity {
        private int id;
        /**
         * Unset ints read 0, so a missing parentId, subCount or totalPages all come back as 0.
         */
        private int parentId;
        private String typPurp;
        private int subCount;

        public int getId() {
            return id;
        }

        public int getParentId() {
            return parentId;
        }

        public String getTypPurp() {
            return typPurp;
        }

        public int getSubCount() {
            return subCount;
        }
    }
}
