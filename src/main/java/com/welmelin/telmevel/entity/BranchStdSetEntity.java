/*
 * Plain holder for a named int parameter together with a flow code, a flow GUID and a company id.
 * It has no Parcelable support and no logic, so unset strings stay null and unset ints stay 0.
 */
package com.welmelin.telmevel.entity;

public class BranchStdSetEntity {
    private String paramName;
    private int paramValue;
    private String flowCode;
    private String flowGuid;
    private int companyId;

    public String getParamName() {
        return paramName;
    }

    public void setParamName(String paramName) {
        this.paramName = paramName;
    }

    public int getParamValue() {
        return paramValue;
    }

    public void setParamValue(int paramValue) {
        this.paramValue = paramValue;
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

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }
}
