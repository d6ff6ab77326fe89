/*
 * Holds one page of message results: recordcount, totalPages and a list of ItemsEntity messages.
 * Each ItemsEntity carries ids for company, user, message, process and task, plus flow code,
 * reason text, status, read flag, requestor and request date. Every value is stored as received,
 * with no parsing or validation.
 */
package com.welmelin.telmevel.entity;

import java.util.List;

public class MessageListEntity {


    /**
     * recordcount : 1
     * totalPages : 1
     * items : [{"companyId":106,"flowCode":"费用报销单号","userId":895,"reason":"您发起的出差申请单审核拒绝","status":1,"procId":196,"id":79608,"taskId":555,"isRead":0,"requestor":"张三","requestorDate":"/Date(1488012800090)/"}]
     */

    private int recordcount;
    /**
     * recordcount and totalPages are separate values from the source, and neither is derived from
     * items.size(). A page's list can be shorter than recordcount.
     */
    private int totalPages;
    /**
     * companyId : 106
     * flowCode : 费用报销单号
     * userId : 895
     * reason : 您发起的出差申请单审核拒绝
     * status : 1
     * procId : 196
     * id : 79608
     * taskId : 555
     * isRead : 0
     * requestor : 张三
     * requestorDate : /Date(1488012800090)/
     */

    private List<ItemsEntity> items;

    public void setRecordcount(int recordcount) {
        this.recordcount = recordcount;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public void setItems(List<ItemsEntity> items) {
        this.items = items;
    }

    public int getRecordcount() {
        return recordcount;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public List<ItemsEntity> getItems() {
        return items;
    }

    /**
     * A flat record for one message. status and type are plain ints whose meanings are not defined
     * in this class.
     */
    public static class ItemsEntity {
        private int companyId;
        private String flowCode;
        private int userId;
        private String reason;
        private int status;
        private int procId;
        private int id;
        private int taskId;
        /**
         * isRead is an int flag, not a boolean, so callers compare it with numbers.
         */
        private int isRead;
        private String requestor;
        /**
         * Kept as raw text exactly as received; nothing here parses it into a date.
         */
        private String requestorDate;
        /**
         * module, type, link and flowGuid have getters but no setters. Only code that writes
         * fields directly, such as reflection-based JSON mapping, can fill them; otherwise they
         * stay null or 0.
         */
        private String module;
        private int type;
        private String link;
        private String flowGuid;

        public void setRequestorDate(String requestorDate) {
            this.requestorDate = requestorDate;
        }

        public String getRequestorDate() {
            return requestorDate;
        }

        public int getTaskId() {
            return taskId;
        }

        public int getId() {
            return id;
        }

        public int getProcId() {
            return procId;
        }

        public int getStatus() {
            return status;
        }

        public String getReason() {
            return reason;
        }

        public String getFlowCode() {
            return flowCode;
        }

        public int getUserId() {
            return userId;
        }

        public int getCompanyId() {
            return companyId;
        }

        public int getIsRead() {
            return isRead;
        }

        public String getRequestor() {
            return requestor;
        }

        public String getModule() {
            return module;
        }

        public int getType() {
            return type;
        }

        public String getLink() {
            return link;
        }

        public String getFlowGuid() {
            return flowGuid;
        }

        public void setTaskId(int taskId) {
            this.taskId = taskId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setProcId(int procId) {
            this.procId = procId;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public void setFlowCode(String flowCode) {
            this.flowCode = flowCode;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }

        public void setIsRead(int isRead) {
            this.isRead = isRead;
        }

        public void setRequestor(String requestor) {
            this.requestor = requestor;
        }
    }
}
