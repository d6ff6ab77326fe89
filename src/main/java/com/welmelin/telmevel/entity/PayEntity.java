/*
 * Mutable holder for a list of payment items. Each item bundles an amount, a bank account and bank
 * name, a flow code, a name, two int ids and a task name. The outer object only wraps the list,
 * and all item data is reached through the ItemsEntity accessors.
 */
package com.welmelin.telmevel.entity;

import java.math.BigDecimal;
import java.util.List;

public class PayEntity {
    /**
     * Null until setItems is called. The getter returns this same list, not a copy, so edits by
     * callers show up here.
     */
    private List<ItemsEntity> items;

    public List<ItemsEntity> getItems() {
        return items;
    }

    public void setItems(List<ItemsEntity> items) {
        this.items = items;
    }


    public static class ItemsEntity {
        /**
         * BigDecimal keeps the decimal amount exactly, so sums of amounts don't pick up the binary
         * rounding a double would; it is null until set.
         */
        private BigDecimal amount;
        private String bankAccount;
        private String bankName;
        private String flowCode;
        private String name;
        /**
         * procId and taskId are ints and default to 0 when unset, so a 0 can't be told apart from
         * a missing value.
         */
        private int procId;
        private int taskId;
        private String taskName;

        public BigDecimal getAmount() {
            return amount;
        }

        public void setAmount(BigDecimal amount) {
            this.amount = amount;
        }

        public String getBankAccount() {
            return bankAccount;
        }

        public void setBankAccount(String bankAccount) {
            this.bankAccount = bankAccount;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getFlowCode() {
            return flowCode;
        }

        public void setFlowCode(String flowCode) {
            this.flowCode = flowCode;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getProcId() {
            return procId;
        }

        public void setProcId(int procId) {
            this.procId = procId;
        }

        public int getTaskId() {
            return taskId;
        }

        public void setTaskId(int taskId) {
            this.taskId = taskId;
        }

        public String getTaskName() {
            return taskName;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

    }
}
