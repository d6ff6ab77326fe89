/*
 * Plain holder for an approval status string and the list of TaskProcListEntity steps behind it.
 * The nested class carries the same seven fields as ApprovalRecordsEntity but is not Parcelable,
 * so it cannot be placed in an Intent or Bundle directly. Both the status and the list stay null
 * until their setters run, and nothing here links the status to the steps.
 */
package com.welmelin.telmevel.entity;

import java.util.List;

/**
 * 审批记录
 */
public class ApprovalRecordsMainEntity {
    private String status;

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTaskProcList(List<TaskProcListEntity> taskProcList) {
        this.taskProcList = taskProcList;
    }

    public String getStatus() {
        return status;
    }

    public List<TaskProcListEntity> getTaskProcList() {
        return taskProcList;
    }

    /**
     * Declared after its accessors; the list stays null until setTaskProcList is called.
     */
    private List<TaskProcListEntity> taskProcList;

    /**
     * Static, so it holds no reference to an outer instance and can be created and filled on its
     * own.
     */
    public static class TaskProcListEntity {
        /**
         * nodeName : string
         * finishDate : string
         * procId : 0
         * handlerUserName : string
         * comment : string
         * actionLinkName : string
         * handlerUserId : 0
         */

        private String nodeName;
        private String finishDate;
        /**
         * Both int fields read as 0 until set, which cannot be told apart from a real id of 0.
         */
        private int procId;
        private String handlerUserName;
        private String comment;
        private String actionLinkName;
        private int handlerUserId;

        public void setNodeName(String nodeName) {
            this.nodeName = nodeName;
        }

        public void setFinishDate(String finishDate) {
            this.finishDate = finishDate;
        }

        public void setProcId(int procId) {
            this.procId = procId;
        }

        public void setHandlerUserName(String handlerUserName) {
            this.handlerUserName = handlerUserName;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public void setActionLinkName(String actionLinkName) {
            this.actionLinkName = actionLinkName;
        }

        public void setHandlerUserId(int handlerUserId) {
            this.handlerUserId = handlerUserId;
        }

        public String getNodeName() {
            return nodeName;
        }

        public String getFinishDate() {
            return finishDate;
        }

        public int getProcId() {
            return procId;
        }

        public String getHandlerUserName() {
            return handlerUserName;
        }

        public String getComment() {
            return comment;
        }

        public String getActionLinkName() {
            return actionLinkName;
        }

        public int getHandlerUserId() {
            return handlerUserId;
        }
    }
}
