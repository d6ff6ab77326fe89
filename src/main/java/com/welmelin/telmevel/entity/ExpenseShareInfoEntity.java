/*
 * Holds three int ids, for a requester department, a project and a project manager user, with
 * getters and setters and no other logic.
 */
package com.welmelin.telmevel.entity;

public class ExpenseShareInfoEntity {
        /**
         * Each id reads 0 until set, so 0 cannot be told apart from an unset value here.
         */
        private int requestorDeptId;
        private int projId;
        private int projMgrUserId;

    public int getRequestorDeptId() {
        return requestorDeptId;
    }

    public void setRequestorDeptId(int requestorDeptId) {
        this.requestorDeptId = requestorDeptId;
    }

    public int getProjId() {
        return projId;
    }

    public void setProjId(int projId) {
        this.projId = projId;
    }

    public int getProjMgrUserId() {
        return projMgrUserId;
    }

    public void setProjMgrUserId(int projMgrUserId) {
        this.projMgrUserId = projMgrUserId;
    }
}
