/*
 * Plain holder for FlowCode, ExpIds and a list of CostShareEntity, each stored and returned
 * unchanged.
 */
package com.welmelin.telmevel.entity;

import java.util.List;

public class CostShareApprovalIdEntity {

    /**
     * The fields keep their capitalized names, and the getters and setters map to them one for
     * one.
     */
    private String FlowCode;
    /**
     * ExpIds is a single String. This class never splits it into separate ids.
     */
    private String ExpIds;

    private List<CostShareEntity> CostShare;

    public String getFlowCode() {
        return FlowCode;
    }

    public void setFlowCode(String FlowCode) {
        this.FlowCode = FlowCode;
    }

    public String getExpIds() {
        return ExpIds;
    }

    public void setExpIds(String ExpIds) {
        this.ExpIds = ExpIds;
    }

    public List<CostShareEntity> getCostShare() {
        return CostShare;
    }

    public void setCostShare(List<CostShareEntity> CostShare) {
        this.CostShare = CostShare;
    }
}
