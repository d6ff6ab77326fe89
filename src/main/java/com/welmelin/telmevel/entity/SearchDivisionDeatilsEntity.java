/*
 * Pairs a name with a group, given as a group id and a group name, all as strings; nothing is
 * validated, so any of them may be null.
 */
package com.welmelin.telmevel.entity;

public class SearchDivisionDeatilsEntity {
    private String groupId;
    private String groupName;
    private String name;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
