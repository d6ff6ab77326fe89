/*
 * Holds a company group's name, group id, branch flag, creation time string and user count. Each
 * is set and read through plain accessors with no checks.
 */
package com.welmelin.telmevel.entity;

public class CompanyGroupEntity {
    private String companyName;
    private int groupId;
    /**
     * An int rather than a boolean, so it starts at 0 and accepts any value set.
     */
    private int isBranch;
    /**
     * Stored as given; no parsing or time zone handling happens here.
     */
    private String createTime;
    private int userNumber;

    public int getIsBranch() {
        return isBranch;
    }

    public void setIsBranch(int isBranch) {
        this.isBranch = isBranch;
    }
    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setUserNumber(int userNumber) {
        this.userNumber = userNumber;
    }

    public String getCompanyName() {
        return companyName;
    }

    public int getGroupId() {
        return groupId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getUserNumber() {
        return userNumber;
    }
}
