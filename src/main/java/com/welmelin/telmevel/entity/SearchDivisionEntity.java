/*
 * A node in a tree of groups: each instance has a group id, a group name and a list of child nodes
 * of the same type.
 */
package com.welmelin.telmevel.entity;

import java.util.List;

public class SearchDivisionEntity {
    /**
     * Only readable and never initialised here, so it starts null; a walk of the tree must treat
     * null like an empty list.
     */
    private List<SearchDivisionEntity> children;
    private String groupId;
    private String groupName;

    public List<SearchDivisionEntity> getChildren() {
        return children;
    }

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

}
