/*
 * Holds an advance request's amount, reason, serial number and task id, each with a plain getter
 * and setter.
 */
package com.welmelin.telmevel.entity;

import java.math.BigDecimal;

public class BorrowApplyEntity {
    /**
     * BigDecimal keeps the decimal amount exact, unlike the String amounts elsewhere. Compare
     * amounts with compareTo, because equals also checks scale, so 1.0 and 1.00 are not equal.
     */
    private BigDecimal advanceAmount;
    private String reason;
    private String serialNo;
    /**
     * The task id is a String here, while other entities hold taskId as an int.
     */
    private String taskId;

    public BigDecimal getAdvanceAmount() {
        return advanceAmount;
    }

    public void setAdvanceAmount(BigDecimal advanceAmount) {
        this.advanceAmount = advanceAmount;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

}
