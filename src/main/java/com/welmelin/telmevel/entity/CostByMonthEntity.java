/*
 * Plain holder with no Parcel support: a total amount string plus a list of nested DetailsEntity
 * rows. Each row carries an expense type, an icon, an amount and a ratio, all as strings. Nothing
 * here sums the rows or checks them against the total.
 */
package com.welmelin.telmevel.entity;

import java.util.List;

public class CostByMonthEntity {

    private String totalAmount;
    /**
     * The setter stores the caller's list and the getter returns that same reference. Changes made
     * through either side show up in this object, and the list is null until set.
     */
    private List<DetailsEntity> details;

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setDetails(List<DetailsEntity> details) {
        this.details = details;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public List<DetailsEntity> getDetails() {
        return details;
    }

    /**
     * The class is static, so rows can be built without an outer CostByMonthEntity.
     */
    public static class DetailsEntity {

        private String expenseType;
        private String expenseIcon;
        private String amount;
        /**
         * ratio is kept as text and is never computed from amount and totalAmount here.
         */
        private String ratio;

        public void setExpenseType(String expenseType) {
            this.expenseType = expenseType;
        }

        public void setExpenseIcon(String expenseIcon) {
            this.expenseIcon = expenseIcon;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setRatio(String ratio) {
            this.ratio = ratio;
        }

        public String getExpenseType() {
            return expenseType;
        }

        public String getExpenseIcon() {
            return expenseIcon;
        }

        public String getAmount() {
            return amount;
        }

        public String getRatio() {
            return ratio;
        }
    }
}
