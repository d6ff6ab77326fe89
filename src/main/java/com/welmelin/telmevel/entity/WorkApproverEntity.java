/*
 * Pairs an approver's name with the flow code and flow guid it belongs to and a numeric source id.
 */
package com.welmelin.telmevel.entity;

public class WorkApproverEntity {
    private String flowCode;
    private String flowGuid;
    private String name;
    private int srcId;

    public WorkApproverEntity() {
    }

    /**
     * Sets all four fields at once, taking srcId first. srcId has no setter, so this constructor
     * is the only shown way to give it a value other than 0.
     */
    public WorkApproverEntity(int srcId, String flowCode, String flowGuid, String name) {
        this.srcId = srcId;
        this.flowCode = flowCode;
        this.flowGuid = flowGuid;
        this.name = name;
    }

    public String getFlowCode() {
        return flowCode;
    }

    public void setFlowCode(String flowCode) {
        this.flowCode = flowCode;
    }

    public String getFlowGuid() {
        return flowGuid;
    }

    public void setFlowGuid(String flowGuid) {
        this.flowGuid = flowGuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSrcId() {
        return srcId;
    }

}
