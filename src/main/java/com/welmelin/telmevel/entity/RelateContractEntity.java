/*
 * The date, name, number, effective date, task id and total amount of a related contract, read and
 * written through accessors. contractDate and effectiveDate have getters only, so no method here
 * assigns them. The total amount is a string and must be parsed before any arithmetic.
 */
package com.welmelin.telmevel.entity;

public class RelateContractEntity {
    private String contractDate;
    private String contractName;
    private String contractNo;
    private String effectiveDate;
    private int taskId;
    private String totalAmount;

    public String getContractDate() {
        return contractDate;
    }

    public String getContractName() {
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public String getContractNo() {
        return contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public String getEffectiveDate() {
        return effectiveDate;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

}
