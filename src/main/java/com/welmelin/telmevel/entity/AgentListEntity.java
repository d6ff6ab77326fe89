/*
 * The outer class holds nothing itself; its nested ResultEntity carries a requestorAccount string
 * and two ints, requestorUserId and taskApproval.
 */
package com.welmelin.telmevel.entity;

public class AgentListEntity {


    /**
     * Static nested, so it can be created without an AgentListEntity instance, as new
     * AgentListEntity.ResultEntity().
     */
    public static class ResultEntity {
        private String requestorAccount;
        private int requestorUserId;
        private int taskApproval;

        public String getRequestorAccount() {
            return requestorAccount;
        }

        public void setRequestorAccount(String requestorAccount) {
            this.requestorAccount = requestorAccount;
        }

        public int getRequestorUserId() {
            return requestorUserId;
        }

        public void setRequestorUserId(int requestorUserId) {
            this.requestorUserId = requestorUserId;
        }

        public int getTaskApproval() {
            return taskApproval;
        }

        public void setTaskApproval(int taskApproval) {
            this.taskApproval = taskApproval;
        }

    }
}
