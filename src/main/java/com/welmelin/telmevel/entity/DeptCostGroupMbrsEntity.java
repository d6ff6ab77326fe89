/*
 * Bean for one member's row in department cost statistics: a user id, a display name, a photo
 * string and a total, each set and read directly.
 */
package com.welmelin.telmevel.entity;

/**
 * 描述：部门费用统计 成员
 */
public class DeptCostGroupMbrsEntity {
    private int userId;
    private String userDspName;
    private String photoGraph;
    /**
     * A String like the parent's totalAmount, so summing across members means parsing each value
     * first.
     */
    private String totalAmount;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserDspName() {
        return userDspName;
    }

    public void setUserDspName(String userDspName) {
        this.userDspName = userDspName;
    }

    public String getPhotoGraph() {
        return photoGraph;
    }

    public void setPhotoGraph(String photoGraph) {
        this.photoGraph = photoGraph;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }
}
