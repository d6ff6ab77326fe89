/*
 * Plain holder for a scan result: a process id, flow code, status, finished value, task id and
 * owner user id, each kept as set.
 */
package com.welmelin.telmevel.entity;

public class ScanEntity {

    private int procId;
    private String flowCode;
    private int status;
    private int finished;
    private int taskId;
    private int ownerUserId;

    public void setProcId(int procId) {
        this.procId = procId;
    }

    public void setFlowCode(String flowCode) {
        this.flowCode = flowCode;
    }

    public int getProcId() {
        return procId;
    }

    public String getFlowCode() {
        return flowCode;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getFinished() {
        return finished;
    }

    public void setFinished(int finished) {
        this.finished = finished;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    /**
     * The accessor pair is spelled getWnerUserId/setWnerUserId but reads and writes ownerUserId,
     * so callers must use that spelling to reach the field.
     */
    public int getWnerUserId() {
        return ownerUserId;
    }

    public void setWnerUserId(int wnerUserId) {
        this.ownerUserId = wnerUserId;
    }
}
