/*
 * Holds six strings with accessors and no parcel support: customerCode, entertainmentTaskId,
 * expenseDate, expenseType, receptionObject and taskId. Dates and ids are kept as text, so this
 * class does no parsing or validation.
 */
package com.welmelin.telmevel.entity;

public class VerifyAtoEntertainEntity {
    private String customerCode;
    private String entertainmentTaskId;
    private String expenseDate;
    private String expenseType;
    private String receptionObject;
    /**
     * taskId is a String here, unlike the int taskId in TravelFormsEntity, so whatever text is set
     * passes through unchanged.
     */
    private String taskId;

    public String getCustomerCode() {
        return customerCode;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public void setEntertainmentTaskId(String entertainmentTaskId) {
        this.entertainmentTaskId = entertainmentTaskId;
    }

    public String getExpenseDate() {
        return expenseDate;
    }

    public void setExpenseDate(String expenseDate) {
        this.expenseDate = expenseDate;
    }

    public String getExpenseType() {
        return expenseType;
    }

    public void setExpenseType(String expenseType) {
        this.expenseType = expenseType;
    }

    public String getReceptionObject() {
        return receptionObject;
    }

    public void setReceptionObject(String receptionObject) {
        this.receptionObject = receptionObject;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

}
