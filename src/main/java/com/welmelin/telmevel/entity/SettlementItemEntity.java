/*
 * Plain holder for one settlement row: task id, serial number, requestor date, total amount and
 * two name strings, all set and read through accessors.
 */
package com.welmelin.telmevel.entity;

public class SettlementItemEntity {

    private int taskId;
    private String serialNo;
    private String requestorDate;

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * Declared among the accessors rather than with the other fields; its position has no effect,
     * and it stays null until setTotalAmount is called.
     */
    private String totalAmount;

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getRequestorDate() {
        return requestorDate;
    }

    public void setRequestorDate(String requestorDate) {
        this.requestorDate = requestorDate;
    }

    public String getEpcName() {
        return epcName;
    }

    public void setEpcName(String epcName) {
        this.epcName = epcName;
    }

    public String getSubcontractorName() {
        return subcontractorName;
    }

    public void setSubcontractorName(String subcontractorName) {
        this.subcontractorName = subcontractorName;
    }

    /**
     * These two name fields also sit after their accessors and start null like the rest.
     */
    private String epcName;
    private String subcontractorName;

}
