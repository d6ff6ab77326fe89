/*
 * Holds a list of progress items plus an int page count. Each item carries an amount, a flow code,
 * a serial number, a status with a separate statusStr, an int task id, a task name and an int
 * type. All item fields have getters, and all but statusStr have setters.
 */
package com.welmelin.telmevel.entity;

import java.util.List;

public class PayProgressEntity {
    private List<ItemsEntity> items;
    /**
     * Defaults to 0 when unset.
     */
    private int totalPages;

    public List<ItemsEntity> getItems() {
        return items;
    }

    public void setItems(List<ItemsEntity> items) {
        this.items = items;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }


    public static class ItemsEntity {
        /**
         * The amount is kept as text, unlike the BigDecimal amount in PayEntity.ItemsEntity, so
         * callers must parse it before comparing or adding.
         */
        private String amountPayable;
        private String flowCode;
        private String serialNo;
        private String status;
        /**
         * No setter exists; nothing in the class assigns statusStr, so it stays null unless set by
         * reflection. status can be changed on its own, so the two values may disagree.
         */
        private String statusStr;
        private int taskId;
        private String taskName;
        /**
         * Plain int with no range check; 0 when unset.
         */
        private int type;

        public String getAmountPayable() {
            return amountPayable;
        }

        public void setAmountPayable(String amountPayable) {
            this.amountPayable = amountPayable;
        }

        public String getFlowCode() {
            return flowCode;
        }

        public void setFlowCode(String flowCode) {
            this.flowCode = flowCode;
        }

        public String getSerialNo() {
            return serialNo;
        }

        public void setSerialNo(String serialNo) {
            this.serialNo = serialNo;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatusStr() {
            return statusStr;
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

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

    }
}
