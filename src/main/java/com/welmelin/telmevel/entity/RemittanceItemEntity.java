/*
 * Plain holder for one remittance row: a task id, serial number, date, reason and three amounts,
 * each read and written through a getter and setter.
 */
package com.welmelin.telmevel.entity;

public class RemittanceItemEntity {


    private int taskId;
    private String serialNo;
    private String requestorDate;
    private String reason;
    /**
     * The three amounts are strings, so arithmetic needs parsing first, and a plain string
     * comparison orders by characters, putting "9.00" after "10.00".
     */
    private String claimAmount;
    private String approvalAmount;
    private String paymentAmount;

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

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getClaimAmount() {
        return claimAmount;
    }

    public void setClaimAmount(String claimAmount) {
        this.claimAmount = claimAmount;
    }

    public String getApprovalAmount() {
        return approvalAmount;
    }

    public void setApprovalAmount(String approvalAmount) {
        this.approvalAmount = approvalAmount;
    }

    public String getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(String paymentAmount) {
        this.paymentAmount = paymentAmount;
    }
}
