/*
 * Represents a paged set of user records: two counters, totalPages and recordcount, and a list of
 * ItemsEntity, each a flat record of one user's profile, contact, employment, login and status
 * fields. Both classes only store values: setters assign and getters return the field, with no
 * checks and no derived values. Fields declared as Object take whatever object is set, while those
 * declared String or int hold only that type.
 */
package com.welmelin.telmevel.entity;

import java.util.List;

public class PermissionUserInfoEntity {
    /**
     * Nothing here ties totalPages or recordcount to the items list; for example, recordcount 135
     * with 20 items per page gives 7 pages only if a caller works it out, since this class keeps
     * whatever counts it is given.
     */
    private int totalPages;

    /**
     * The lower-case spelling carries into the accessors, setRecordcount and getRecordcount.
     */
    private int recordcount;

    /**
     * Null until setItems runs; getItems returns the stored list itself, not a copy, so edits made
     * through it change this object.
     */
    private List<ItemsEntity> items;

    /**
     * Setters of the outer class come before its getters, and each one simply replaces the stored
     * value.
     */
    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public void setRecordcount(int recordcount) {
        this.recordcount = recordcount;
    }

    public void setItems(List<ItemsEntity> items) {
        this.items = items;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public int getRecordcount() {
        return recordcount;
    }

    public List<ItemsEntity> getItems() {
        return items;
    }

    /**
     * One user record with one setter and one getter per field; all setters come first, then all
     * getters, each block in field order.
     */
    public static class ItemsEntity {
        /**
         * userId is a String while lineManagerId and companyId are ints, so these ids cannot be
         * compared with or assigned to each other without conversion.
         */
        private String userId;

        /**
         * Fields typed Object, like this one, accept any value; a reader must check the runtime
         * type with instanceof before casting, because a wrong cast throws ClassCastException.
         */
        private Object userAccount;

        private Object userDspName;

        private String userName;

        private Object userNameEn;

        private Object firstName;

        private Object lastName;

        private Object password;

        /**
         * gender is an int and defaults to 0 when never set, so an unset value cannot be told
         * apart from a stored 0.
         */
        private int gender;

        private Object birthday;

        private Object photoGraph;

        private Object language;

        private Object email;

        private Object tel;

        private String mobile;

        /**
         * isMobileVerified and the other is-prefixed fields are ints, not booleans; any int is
         * accepted, and the class gives no meaning to particular values.
         */
        private int isMobileVerified;

        private Object fax;

        private Object education;

        private Object hrid;

        private Object userLevel;

        /**
         * userTitle, department, userName and mobile are, with userId, the only String fields;
         * each stays null until set.
         */
        private String userTitle;

        private Object hireType;

        private Object joinDate;

        private Object terminationDate;

        private Object costCenter;

        private Object location;

        private int lineManagerId;

        private String department;

        private Object participateWorkDate;

        private Object groupJoinDate;

        private Object outsideEmail;

        private Object jobTitle;

        private Object credentialType;

        private Object identityCardId;

        private Object lastUpdatePwdDate;

        /**
         * isFirstLogin and isLock take any int, for example 1 or 5, and store it as given.
         */
        private int isFirstLogin;

        private int isLock;

        /**
         * lockedTime and the other time and date fields are typed Object rather than a date type,
         * so parsing or formatting them is left to whoever reads them.
         */
        private Object lockedTime;

        private int companyId;

        /**
         * reserved1 through reserved10 are ten Object slots with one setter and one getter each;
         * nothing in this class gives them a meaning or a type.
         */
        private Object reserved1;

        private Object reserved2;

        private Object reserved3;

        private Object reserved4;

        private Object reserved5;

        private Object reserved6;

        private Object reserved7;

        private Object reserved8;

        private Object reserved9;

        private Object reserved10;

        /**
         * active and status are plain ints with no range check, defaulting to 0.
         */
        private int active;

        private Object createTime;

        private Object creater;

        private Object updateTime;

        private Object updater;

        private int status;

        private int isEmailVerified;

        private Object lastLoginTime;

        private int isActivated;

        /**
         * Setters assign directly, with no null, format or range checks, and overwrite any earlier
         * value.
         */
        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserAccount(Object userAccount) {
            this.userAccount = userAccount;
        }

        public void setUserDspName(Object userDspName) {
            this.userDspName = userDspName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setUserNameEn(Object userNameEn) {
            this.userNameEn = userNameEn;
        }

        public void setFirstName(Object firstName) {
            this.firstName = firstName;
        }

        public void setLastName(Object lastName) {
            this.lastName = lastName;
        }

        public void setPassword(Object password) {
            this.password = password;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setBirthday(Object birthday) {
            this.birthday = birthday;
        }

        public void setPhotoGraph(Object photoGraph) {
            this.photoGraph = photoGraph;
        }

        public void setLanguage(Object language) {
            this.language = language;
        }

        public void setEmail(Object email) {
            this.email = email;
        }

        public void setTel(Object tel) {
            this.tel = tel;
        }

        /**
         * Stores any string as the mobile number, including an empty one or null.
         */
        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setIsMobileVerified(int isMobileVerified) {
            this.isMobileVerified = isMobileVerified;
        }

        public void setFax(Object fax) {
            this.fax = fax;
        }

        public void setEducation(Object education) {
            this.education = education;
        }

        public void setHrid(Object hrid) {
            this.hrid = hrid;
        }

        public void setUserLevel(Object userLevel) {
            this.userLevel = userLevel;
        }

        public void setUserTitle(String userTitle) {
            this.userTitle = userTitle;
        }

        public void setHireType(Object hireType) {
            this.hireType = hireType;
        }

        public void setJoinDate(Object joinDate) {
            this.joinDate = joinDate;
        }

        public void setTerminationDate(Object terminationDate) {
            this.terminationDate = terminationDate;
        }

        public void setCostCenter(Object costCenter) {
            this.costCenter = costCenter;
        }

        public void setLocation(Object location) {
            this.location = location;
        }

        /**
         * Takes an int, so a caller holding the manager id as text must parse it before calling.
         */
        public void setLineManagerId(int lineManagerId) {
            this.lineManagerId = lineManagerId;
        }

        public void setDepartment(String department) {
            this.department = department;
        }

        public void setParticipateWorkDate(Object participateWorkDate) {
            this.participateWorkDate = participateWorkDate;
        }

        public void setGroupJoinDate(Object groupJoinDate) {
            this.groupJoinDate = groupJoinDate;
        }

        public void setOutsideEmail(Object outsideEmail) {
            this.outsideEmail = outsideEmail;
        }

        public void setJobTitle(Object jobTitle) {
            this.jobTitle = jobTitle;
        }

        public void setCredentialType(Object credentialType) {
            this.credentialType = credentialType;
        }

        public void setIdentityCardId(Object identityCardId) {
            this.identityCardId = identityCardId;
        }

        public void setLastUpdatePwdDate(Object lastUpdatePwdDate) {
            this.lastUpdatePwdDate = lastUpdatePwdDate;
        }

        public void setIsFirstLogin(int isFirstLogin) {
            this.isFirstLogin = isFirstLogin;
        }

        public void setIsLock(int isLock) {
            this.isLock = isLock;
        }

        public void setLockedTime(Object lockedTime) {
            this.lockedTime = lockedTime;
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }

        public void setReserved1(Object reserved1) {
            this.reserved1 = reserved1;
        }

        public void setReserved2(Object reserved2) {
            this.reserved2 = reserved2;
        }

        public void setReserved3(Object reserved3) {
            this.reserved3 = reserved3;
        }

        public void setReserved4(Object reserved4) {
            this.reserved4 = reserved4;
        }

        public void setReserved5(Object reserved5) {
            this.reserved5 = reserved5;
        }

        public void setReserved6(Object reserved6) {
            this.reserved6 = reserved6;
        }

        public void setReserved7(Object reserved7) {
            this.reserved7 = reserved7;
        }

        public void setReserved8(Object reserved8) {
            this.reserved8 = reserved8;
        }

        public void setReserved9(Object reserved9) {
            this.reserved9 = reserved9;
        }

        public void setReserved10(Object reserved10) {
            this.reserved10 = reserved10;
        }

        public void setActive(int active) {
            this.active = active;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public void setCreater(Object creater) {
            this.creater = creater;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }

        public void setUpdater(Object updater) {
            this.updater = updater;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setIsEmailVerified(int isEmailVerified) {
            this.isEmailVerified = isEmailVerified;
        }

        public void setLastLoginTime(Object lastLoginTime) {
            this.lastLoginTime = lastLoginTime;
        }

        public void setIsActivated(int isActivated) {
            this.isActivated = isActivated;
        }

        /**
         * Getters return the stored value unchanged; for Object fields the caller receives exactly
         * the object that was set, or null if none was.
         */
        public String getUserId() {
            return userId;
        }

        public Object getUserAccount() {
            return userAccount;
        }

        public Object getUserDspName() {
            return userDspName;
        }

        public String getUserName() {
            return userName;
        }

        public Object getUserNameEn() {
            return userNameEn;
        }

        public Object getFirstName() {
            return firstName;
        }

        public Object getLastName() {
            return lastName;
        }

        public Object getPassword() {
            return password;
        }

        public int getGender() {
            return gender;
        }

        public Object getBirthday() {
            return birthday;
        }

        public Object getPhotoGraph() {
            return photoGraph;
        }

        public Object getLanguage() {
            return language;
        }

        public Object getEmail() {
            return email;
        }

        public Object getTel() {
            return tel;
        }

        public String getMobile() {
            return mobile;
        }

        public int getIsMobileVerified() {
            return isMobileVerified;
        }

        public Object getFax() {
            return fax;
        }

        public Object getEducation() {
            return education;
        }

        public Object getHrid() {
            return hrid;
        }

        public Object getUserLevel() {
            return userLevel;
        }

        public String getUserTitle() {
            return userTitle;
        }

        public Object getHireType() {
            return hireType;
        }

        public Object getJoinDate() {
            return joinDate;
        }

        public Object getTerminationDate() {
            return terminationDate;
        }

        public Object getCostCenter() {
            return costCenter;
        }

        public Object getLocation() {
            return location;
        }

        public int getLineManagerId() {
            return lineManagerId;
        }

        public String getDepartment() {
            return department;
        }

        public Object getParticipateWorkDate() {
            return participateWorkDate;
        }

        public Object getGroupJoinDate() {
            return groupJoinDate;
        }

        public Object getOutsideEmail() {
            return outsideEmail;
        }

        public Object getJobTitle() {
            return jobTitle;
        }

        public Object getCredentialType() {
            return credentialType;
        }

        public Object getIdentityCardId() {
            return identityCardId;
        }

        public Object getLastUpdatePwdDate() {
            return lastUpdatePwdDate;
        }

        public int getIsFirstLogin() {
            return isFirstLogin;
        }

        public int getIsLock() {
            return isLock;
        }

        public Object getLockedTime() {
            return lockedTime;
        }

        /**
         * The int getters, this one included, never return null; a field that was never set
         * returns 0.
         */
        public int getCompanyId() {
            return companyId;
        }

        /**
         * The reserved getters return Object, so callers cast to whatever type they stored there.
         */
        public Object getReserved1() {
            return reserved1;
        }

        public Object getReserved2() {
            return reserved2;
        }

        public Object getReserved3() {
            return reserved3;
        }

        public Object getReserved4() {
            return reserved4;
        }

        public Object getReserved5() {
            return reserved5;
        }

        public Object getReserved6() {
            return reserved6;
        }

        public Object getReserved7() {
            return reserved7;
        }

        public Object getReserved8() {
            return reserved8;
        }

        public Object getReserved9() {
            return reserved9;
        }

        public Object getReserved10() {
            return reserved10;
        }

        public int getActive() {
            return active;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public Object getCreater() {
            return creater;
        }

        public Object getUpdateTime() {
            return updateTime;
        }

        public Object getUpdater() {
            return updater;
        }

        public int getStatus() {
            return status;
        }

        public int getIsEmailVerified() {
            return isEmailVerified;
        }

        public Object getLastLoginTime() {
            return lastLoginTime;
        }

        public int getIsActivated() {
            return isActivated;
        }
    }
}
