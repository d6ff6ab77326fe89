/*
 * Bean for department cost statistics: one group's id and total, plus lists for sub-groups,
 * members and bill types. It only stores what its setters are given.
 */
package com.welmelin.telmevel.entity;

import java.util.List;

/**
 * 描述：部门费用统计
 */
public class DeptCostEntity {
    /**
     * Primitive int, so an unset id reads as 0.
     */
    private int groupId; //部门id
    /**
     * Kept as a String, so no arithmetic or rounding happens here. Callers must parse it, and null
     * or non-numeric text passes through unchanged.
     */
    private String totalAmount;//组织下面（无论级别）的费用合计
    private List<DeptCostGroupsEntity> groups;//下级分组信息
    private List<DeptCostGroupMbrsEntity> groupMbrs;//分组成员信息
    private List<DeptCostGroupTypsEntity> groupTyps;//分组票据信息

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public List<DeptCostGroupsEntity> getGroups() {
        return groups;
    }

    public void setGroups(List<DeptCostGroupsEntity> groups) {
        this.groups = groups;
    }

    public List<DeptCostGroupMbrsEntity> getGroupMbrs() {
        return groupMbrs;
    }

    public void setGroupMbrs(List<DeptCostGroupMbrsEntity> groupMbrs) {
        this.groupMbrs = groupMbrs;
    }

    public List<DeptCostGroupTypsEntity> getGroupTyps() {
        return groupTyps;
    }

    public void setGroupTyps(List<DeptCostGroupTypsEntity> groupTyps) {
        this.groupTyps = groupTyps;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }
}
