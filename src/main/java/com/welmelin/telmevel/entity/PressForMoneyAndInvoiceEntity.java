/*
 * Mutable record of a request. It holds the module, process id, reason, requestor, request date
 * and task id as strings, plus an int user id. Each field has a getter and a setter, and there is
 * no other logic.
 */
package com.welmelin.telmevel.entity;

public class PressForMoneyAndInvoiceEntity {
    private String module;
    /**
     * procId is a String here, while PayEntity.ItemsEntity holds procId as an int, so moving a
     * value between them needs a conversion.
     */
    private String procId;
    private String reason;
    private String requestor;
    /**
     * The date is kept as text and no format is checked, so callers must agree on one.
     */
    private String requestorDate;
    private String taskId;
    /**
     * The only numeric field; it defaults to 0 when unset, so 0 can't be told apart from a missing
     * id.
     */
    private int userId;

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getProcId() {
        return procId;
    }

    public void setProcId(String procId) {
        this.procId = procId;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getRequestor() {
        return requestor;
    }

    public void setRequestor(String requestor) {
        this.requestor = requestor;
    }

    public String getRequestorDate() {
        return requestorDate;
    }

    public void setRequestorDate(String requestorDate) {
        this.requestorDate = requestorDate;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

}
