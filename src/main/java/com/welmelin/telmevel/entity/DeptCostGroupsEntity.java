/*
 * Plain mutable holder of an int groupId that defaults to 0, plus a groupName and a totalAmount
 * kept as a String. Each has a getter and a setter, with no validation.
 */
package com.welmelin.telmevel.entity;

public class DeptCostGroupsEntity {
    private int groupId;
    private String groupName;
    private String totalAmount;

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

}
