/*
 * Builds a parameter object and serializes it to JSON. The constructor copies the current user's
 * id and token and the application's cid. Depending on type, it then fills either top-level task
 * fields (type 1) or a nested RowData (types 2 and 3) from a Bundle. getJsonData turns the whole
 * object, RowData included, into JSON with Gson. The two private transforms map Bundle page-type
 * codes to small 1-based values.
 */
package com.welmelin.telmevel.entity;

import android.os.Bundle;

import com.welmelin.telmevel.appcommon.Application;
import com.welmelin.telmevel.utils.UserHelper;
import com.google.gson.Gson;

public class ToH5ParamsEntity {
    private int userId;
    private String token;
    private int taskId;
    private int procId;
    private String flowGuid;
    private int pageType;
    private int companyId;
    private int cid;
    private RowData rowData;

    /**
     * The type argument picks which fields get filled. Type 1 sets taskId, procId, flowGuid and
     * pageType directly; type 2 builds a RowData; type 3 builds a RowData and also sets isEditType
     * from ISEDIT. Any other value leaves those fields at 0 or null. companyId is never set here.
     * Missing Bundle keys read as 0, null or false.
     */
    public ToH5ParamsEntity(int type, Bundle bundle) {
        // The user id and token are copied once, at construction, so a later change in UserHelper
        // is not seen by this object.
        this.userId = UserHelper.getInstance().getUserInfoEntity().getUserId();
        this.token = UserHelper.getInstance().getUserInfoEntity().getToken();
        this.cid= Application.getApplication().getCid();
        /*新流程*/
        if (type == 1) {
            this.taskId = bundle.getInt("TASKID");
            this.procId = bundle.getInt("PROCID");
            this.flowGuid = bundle.getString("FLOWGUID");
            // A missing PAGETYPE defaults to 11, which createPageTypeTransform turns into 1; a
            // PAGETYPE of 33 becomes 3.
            this.pageType = createPageTypeTransform(bundle.getInt("PAGETYPE", 11));
        }
        /*流程详情*/
        else if (type == 2) {
            rowData = new RowData(bundle);
        }
        /*流程详情，带编辑类型*/
        else if (type == 3) {
            RowData rowDataEdit = new RowData(bundle);
            rowDataEdit.setIsEditType(bundle.getInt("ISEDIT"));
            rowData = rowDataEdit;
        }
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public int getProcId() {
        return procId;
    }

    public void setProcId(int procId) {
        this.procId = procId;
    }

    public String getFlowGuid() {
        return flowGuid;
    }

    public void setFlowGuid(String flowGuid) {
        this.flowGuid = flowGuid;
    }

    public int getPageType() {
        return pageType;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public RowData getRowData() {
        return rowData;
    }

    public void setRowData(RowData rowData) {
        this.rowData = rowData;
    }

    /**
     * Gson reads fields, not getters, and by default leaves out null fields. So for type 1 the
     * JSON has no rowData key, and for types 2 and 3 it has no top-level flowGuid.
     */
    public String getJsonData() {
        return new Gson().toJson(this);
    }

    /**
     * RowData is an inner (non-static) class so its constructor can call the outer
     * infoPageTypeTransform; Gson writes it as a nested object under rowData.
     */
    private class RowData {
        private int taskId;
        private int procId;
        private String flowGuid;
        private String flowCode;
        private int pageType;
        private boolean canUrge;
        /**
         * Stays 0 for type 2; only the type 3 branch of the outer constructor sets it.
         */
        private int isEditType;

        public RowData(Bundle bundle) {
            this.taskId = bundle.getInt("TASKID");
            this.procId = bundle.getInt("PROCID");
            this.flowGuid = bundle.getString("FLOWGUID");
            this.flowCode = bundle.getString("FLOWCODE");
            // A missing TYPE reads as 0 and maps to page type 1.
            this.pageType = infoPageTypeTransform(bundle.getInt("TYPE", 0));
            this.canUrge = bundle.getBoolean("CANURGE");
        }

        public int getTaskId() {
            return taskId;
        }

        public void setTaskId(int taskId) {
            this.taskId = taskId;
        }

        public int getProcId() {
            return procId;
        }

        public void setProcId(int procId) {
            this.procId = procId;
        }

        public String getFlowGuid() {
            return flowGuid;
        }

        public void setFlowGuid(String flowGuid) {
            this.flowGuid = flowGuid;
        }

        public String getFlowCode() {
            return flowCode;
        }

        public void setFlowCode(String flowCode) {
            this.flowCode = flowCode;
        }

        public int getPageType() {
            return pageType;
        }

        public void setPageType(int pageType) {
            this.pageType = pageType;
        }

        public boolean isCanUrge() {
            return canUrge;
        }

        public void setCanUrge(boolean canUrge) {
            this.canUrge = canUrge;
        }

        public int getIsEditType() {
            return isEditType;
        }

        public void setIsEditType(int isEditType) {
            this.isEditType = isEditType;
        }
    }

    /**
     * 新流程页面类型转换
     */
    private int createPageTypeTransform(int type) {
        // Maps 11, 22, 33 and 44 to 1 through 4. Any other code, such as 0 or 55, falls back to 1,
        // the same result as the default 11.
        switch (type) {
            case 11:
                return 1;
            case 22:
                return 2;
            case 33:
                return 3;
            case 44:
                return 4;
            default:
                return 1;

        }
    }

    /**
     * 流程详情类型转换
     */
    private int infoPageTypeTransform(int type) {
        // Shifts 0 to 4 up by one to 1 to 5. Anything else, such as -1 or 7, becomes 1, so an
        // unknown type gives the same result as 0.
        switch (type) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            default:
                return 1;

        }
    }
}
