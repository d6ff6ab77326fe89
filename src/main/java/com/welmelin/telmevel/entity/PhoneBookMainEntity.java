/*
 * Carries groups and group members as two flat lists. Hierarchy is expressed through each
 * GroupsEntity's parentId and groupLevel values rather than through nesting, and no member field
 * points to a group. Both lists start as empty ArrayLists, so a fresh instance returns non-null
 * lists until a setter assigns null. Both nested classes override equals to compare ids only, so
 * list lookups such as contains, indexOf and remove match entries by id.
 */
package com.welmelin.telmevel.entity;

import java.util.ArrayList;
import java.util.List;

public class PhoneBookMainEntity {

    /**
     * Swaps in the caller's list reference, discarding the initial empty list; passing null makes
     * getGroupMbrs return null.
     */
    public void setGroupMbrs(List<GroupMbrsEntity> groupMbrs) {
        this.groupMbrs = groupMbrs;
    }

    public void setGroups(List<GroupsEntity> groups) {
        this.groups = groups;
    }

    /**
     * Initialised eagerly so callers can add to getGroups() without a null check on a new
     * instance.
     */
    private List<GroupsEntity> groups = new ArrayList<>();

    private List<GroupMbrsEntity> groupMbrs = new ArrayList<>();

    public List<GroupMbrsEntity> getGroupMbrs() {
        return groupMbrs;
    }

    public List<GroupsEntity> getGroups() {
        return groups;
    }

    public static class GroupsEntity {

        private String groupCode;
        /**
         * parentId links a group to another group's groupId; the class itself does not resolve or
         * check that link.
         */
        private int parentId;
        private int groupId;
        private String groupName;
        /**
         * Stored as given and never recomputed from the groupMbrs list.
         */
        private int mbrs;
        private int groupLevel;
        private int isBranch;  //是否部门 1是，0否
        private int showBranch;  //在手机端是否显示

        public int getIsBranch() {
            return isBranch;
        }

        public void setIsBranch(int isBranch) {
            this.isBranch = isBranch;
        }

        public void setGroupCode(String groupCode) {
            this.groupCode = groupCode;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

        public void setGroupId(int groupId) {
            this.groupId = groupId;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public void setMbrs(int mbrs) {
            this.mbrs = mbrs;
        }

        public void setGroupLevel(int groupLevel) {
            this.groupLevel = groupLevel;
        }

        public String getGroupCode() {
            return groupCode;
        }

        public int getParentId() {
            return parentId;
        }

        public int getGroupId() {
            return groupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public int getMbrs() {
            return mbrs;
        }

        public int getGroupLevel() {
            return groupLevel;
        }

        public int getShowBranch() {
            return showBranch;
        }

        public void setShowBranch(int showBranch) {
            this.showBranch = showBranch;
        }


        /**
         * Two groups are equal when their groupId values match, whatever their names or other
         * fields. The argument is cast without an instanceof check, so passing null throws
         * NullPointerException and passing another type throws ClassCastException.
         */
        @Override
        public boolean equals(Object o) {

            return this.groupId == ((GroupsEntity) o).getGroupId();
        }
    }

    public static class GroupMbrsEntity {

        private int companyId;
        private String userDspName;
        private String email;
        private String photoGraph;
        private String mobile;
        private String jobTitle;
        private int userId;
        /**
         * Both isMobileHide and isAdmin are int codes rather than booleans and are stored without
         * checks.
         */
        private int isMobileHide;
        private int gender;
        private int isAdmin;

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public int getIsMobileHide() {
            return isMobileHide;
        }

        public void setIsMobileHide(int isMobileHide) {
            this.isMobileHide = isMobileHide;
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }

        public void setUserDspName(String userDspName) {
            this.userDspName = userDspName;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setPhotoGraph(String photoGraph) {
            this.photoGraph = photoGraph;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setJobTitle(String jobTitle) {
            this.jobTitle = jobTitle;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getCompanyId() {
            return companyId;
        }

        public String getUserDspName() {
            return userDspName;
        }

        public String getEmail() {
            return email;
        }

        public String getPhotoGraph() {
            return photoGraph;
        }

        public String getMobile() {
            return mobile;
        }

        public String getJobTitle() {
            return jobTitle;
        }

        public int getUserId() {
            return userId;
        }

        public int getIsAdmin() {
            return isAdmin;
        }

        public void setIsAdmin(int isAdmin) {
            this.isAdmin = isAdmin;
        }

        /**
         * Equality uses userId alone. For example, two members with userId 7 but different mobile
         * numbers are equal. As in GroupsEntity, a null or foreign-typed argument throws instead
         * of returning false.
         */
        @Override
        public boolean equals(Object o) {

            return this.userId == ((GroupMbrsEntity) o).getUserId();
        }
    }
}
