/*
 * Holds one user entry: id, display name, two photo fields, company id and name, and a list of
 * group memberships. Unlike the Parcelable entities beside it, this class has no parcel support,
 * so it cannot be put in an Intent or Bundle as a Parcelable. The nested UserGroupEntity stores
 * each membership with its own parent id.
 */
package com.welmelin.telmevel.entity;

import java.util.List;

public class UserPhoneBookEntity {

    private int userId;
    private String userDspName;
    private String photoGraph;
    private String photoUrl;
    private int companyId;
    private String companyName;
    /**
     * setUserGroup stores the caller's list and getUserGroup returns that same reference, so
     * changes made on either side are shared. The list stays null until it is set.
     */
    private List<UserGroupEntity> userGroup;

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserDspName(String userDspName) {
        this.userDspName = userDspName;
    }

    public void setPhotoGraph(String photoGraph) {
        this.photoGraph = photoGraph;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setUserGroup(List<UserGroupEntity> userGroup) {
        this.userGroup = userGroup;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserDspName() {
        return userDspName;
    }

    public String getPhotoGraph() {
        return photoGraph;
    }

    /**
     * The field is a String, but the declared return type is Object. Callers must cast the result
     * or call toString to use it as text.
     */
    public Object getPhotoUrl() {
        return photoUrl;
    }

    public int getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public List<UserGroupEntity> getUserGroup() {
        return userGroup;
    }

    /**
     * Static nested class, so instances can be created without a UserPhoneBookEntity. Each one
     * describes one group the user belongs to.
     */
    public static class UserGroupEntity {
        /**
         * groupId : 4008
         * groupName : Mobility 通讯部
         * jobTitle : null
         * jobTitleCode : gsMEDepartmentHead
         * parentId : 4000
         */


        private int groupId;
        private String groupName;
        private String jobTitleCode;
        /**
         * May be null, as the sample shows, even when jobTitleCode is set. Callers should not
         * assume that a display title exists.
         */
        private String jobTitle;
        /**
         * Held as a plain int. Nothing here resolves it to another UserGroupEntity, and 0 is
         * returned when it was never set.
         */
        private int parentId;

        public int getParentId() {
            return parentId;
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

        public void setJobTitleCode(String jobTitleCode) {
            this.jobTitleCode = jobTitleCode;
        }

        public void setJobTitle(String jobTitle) {
            this.jobTitle = jobTitle;
        }

        public int getGroupId() {
            return groupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getJobTitleCode() {
            return jobTitleCode;
        }

        public String getJobTitle() {
            return jobTitle;
        }
    }
}
