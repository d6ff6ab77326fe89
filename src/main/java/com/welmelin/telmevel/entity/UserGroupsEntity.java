/*
 * Plain holder, with no Parcelable support, for one group membership: group id and name, job title
 * with its code, and two int flags, isPrimTerm and isldSpv. It is filled and read only through its
 * setters and getters.
 */
package com.welmelin.telmevel.entity;

public class UserGroupsEntity {
    /**
     * groupId : 1040
     * jobTitleCode : gsJobFireman
     * groupName : GSET项目部
     * jobTitle : 消防员
     * isPrimTerm : 1
     */
    private int groupId;
    private String jobTitleCode;
    private String groupName;
    private String jobTitle;
    private int isPrimTerm;
    /**
     * Not in the sample above. Like isPrimTerm it is an int, so it reads 0 until setIsldSpv is
     * called.
     */
    private int isldSpv;

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setJobTitleCode(String jobTitleCode) {
        this.jobTitleCode = jobTitleCode;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public int getGroupId() {
        return groupId;
    }

    public String getJobTitleCode() {
        return jobTitleCode;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    /**
     * Returns the stored int unchanged. Nothing here limits it to the 0 or 1 that the sample
     * suggests.
     */
    public int getIsPrimTerm() {
        return isPrimTerm;
    }

    public void setIsPrimTerm(int isPrimTerm) {
        this.isPrimTerm = isPrimTerm;
    }

    public int getIsldSpv() {
        return isldSpv;
    }

    public void setIsldSpv(int isldSpv) {
        this.isldSpv = isldSpv;
    }
}
