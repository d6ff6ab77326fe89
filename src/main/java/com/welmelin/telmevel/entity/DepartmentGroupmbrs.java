/*
 * Plain bean for one group membership record: a group id, two int flags, and a job title name and
 * code, with no logic beyond getters and setters.
 */
package com.welmelin.telmevel.entity;

public class DepartmentGroupmbrs  {
    private String groupid;//1 单据id
    /**
     * A primitive int cannot hold null, so a missing value reads as 0 and cannot be told apart
     * from an explicit 0; the same holds for isldSpv.
     */
    private int isPrimTerm;//2 是否主任职(int，可能为空)
    private int isldSpv;//3 是否主管(int,可能为空)
    private String jobtitle;//岗位名称
    private String jobtitlecode;//岗位代码

    public String getJobtitle() {
        return jobtitle;
    }

    public void setJobtitle(String jobtitle) {
        this.jobtitle = jobtitle;
    }

    public String getJobtitlecode() {
        return jobtitlecode;
    }

    public void setJobtitlecode(String jobtitlecode) {
        this.jobtitlecode = jobtitlecode;
    }

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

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
