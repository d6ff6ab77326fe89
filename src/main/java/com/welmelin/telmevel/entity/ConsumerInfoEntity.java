/*
 * Holds a list of expense-type rows and an overall total amount. Each ItemsEntity row carries an
 * icon string, an expense type, a percent and its own total, all kept as strings. Any sum or
 * comparison must parse them first, and nothing here checks that the row totals match the overall
 * one.
 */
package com.welmelin.telmevel.entity;

import java.util.List;

public class ConsumerInfoEntity {
    /**
     * Stays null until setItems is called. The setter stores the list reference it receives.
     */
    private List<ItemsEntity> items;
    private String totalAmount;

    public List<ItemsEntity> getItems() {
        return items;
    }

    public void setItems(List<ItemsEntity> items) {
        this.items = items;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }


    public static class ItemsEntity {
        private String expenseIcon;
        private String expenseType;
        private String percent;
        private String totalAmount;

        public String getExpenseIcon() {
            return expenseIcon;
        }

        public void setExpenseIcon(String expenseIcon) {
            this.expenseIcon = expenseIcon;
        }

        public String getExpenseType() {
            return expenseType;
        }

        public void setExpenseType(String expenseType) {
            this.expenseType = expenseType;
        }

        public String getPercent() {
            return percent;
        }

        public void setPercent(String percent) {
            this.percent = percent;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

    }
}
