/*
 * Filter choice pairing a selection flag with a name, a flow code and a flow GUID. All four fields
 * are mutable, and the no-argument constructor leaves them false and null.
 */
package com.welmelin.telmevel.entity;

public class ProcessFliterEntity {
    private boolean choose;
    private String flowCode;
    private String flowGuid;
    private String name;

    public ProcessFliterEntity() {
    }

    /**
     * The parameter order is choose, name, flowCode, flowGuid, which differs from the field order.
     * The last three are all strings, so passing them out of order compiles but fills the wrong
     * fields.
     */
    public ProcessFliterEntity(boolean choose, String name, String flowCode, String flowGuid) {
        this.choose = choose;
        this.name = name;
        this.flowCode = flowCode;
        this.flowGuid = flowGuid;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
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

}
