/*
 * Holds an approval flow's status text, a numeric status code and its list of TaskProcListEntity
 * steps, with plain accessors and no parcelling.
 */
package com.welmelin.telmevel.entity;

import java.util.List;

/**
 * 审批流程表
 */

public class ProcListEntity {

    /**
     * The text status and the int statusCode are set independently; nothing in this class derives
     * one from the other.
     */
    private String status;
    private int statusCode;
    private List<TaskProcListEntity> taskProcList;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * The accessor names end in Entity while the field is called taskProcList. Both getter and
     * setter read and write that one field.
     */
    public List<TaskProcListEntity> getTaskProcListEntity() {
        return taskProcList;
    }

    public void setTaskProcListEntity(List<TaskProcListEntity> taskProcList) {
        this.taskProcList = taskProcList;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

}
