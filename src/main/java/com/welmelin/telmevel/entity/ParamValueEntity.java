/*
 * Plain holder of a named int setting tied to a company id, plus two flow fields typed as Object.
 * It is not Parcelable, and the getters and setters only store and return values.
 */
package com.welmelin.telmevel.entity;

public class ParamValueEntity {

    private String paramName;
    private int paramValue;
    /**
     * Typed as Object, so whatever value is stored is kept as is, and callers must check its
     * runtime type and cast before use.
     */
    private Object flowCode;
    private Object flowGuid;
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

    public Object getFlowCode() {
        return flowCode;
    }

    public void setFlowCode(Object flowCode) {
        this.flowCode = flowCode;
    }

    public Object getFlowGuid() {
        return flowGuid;
    }

    public void setFlowGuid(Object flowGuid) {
        this.flowGuid = flowGuid;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }
}
