/*
 * Holds a list of payments already made and the amount still unpaid. Each AlreadyPaidsEntity row
 * stores a string amount, a finish date string, a serial number and an int task id, each with a
 * getter and setter.
 */
package com.welmelin.telmevel.entity;

import java.util.List;

public class ContractAlreadyEntity {
    /**
     * Neither top-level field has a setter, and the shown code never assigns them, so callers
     * should expect null here.
     */
    private List<AlreadyPaidsEntity> alreadyPaids;
    private String unpaidAmount;

    public List<AlreadyPaidsEntity> getAlreadyPaids() {
        return alreadyPaids;
    }

    public String getUnpaidAmount() {
        return unpaidAmount;
    }


    public static class AlreadyPaidsEntity {
        private String amount;
        private String finishDate;
        private String serialNo;
        private int taskId;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getFinishDate() {
            return finishDate;
        }

        public void setFinishDate(String finishDate) {
            this.finishDate = finishDate;
        }

        public String getSerialNo() {
            return serialNo;
        }

        public void setSerialNo(String serialNo) {
            this.serialNo = serialNo;
        }

        public int getTaskId() {
            return taskId;
        }

        public void setTaskId(int taskId) {
            this.taskId = taskId;
        }

    }
}
