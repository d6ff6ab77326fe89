/*
 * Holds one user's profile as a mutable bean: identity and contact details, organisational
 * placement, a line manager, five approver slots, fifteen free-form extension strings, a list of
 * UserGroupsEntity and three lists of UserReservedEntity. Every method either returns or assigns a
 * single field, with no validation, conversion or derivation between fields. An instance therefore
 * reports whatever the last setter call left. Unset reference fields, including all four lists,
 * read as null, and unset primitives read as 0 or false, so a caller cannot tell a real zero from
 * an absent value using this class alone.
 */
package com.welmelin.telmevel.entity;

import java.util.List;

public class PhoneBookInfoEntity {

    private String subAccountName;
    private String userDspName;
    private String userAccount;
    private String department;
    /**
     * The list reference is stored and handed back as is, so mutating the list returned by
     * getUserGroup changes what this entity holds; it stays null until setUserGroup is called.
     */
    private List<UserGroupsEntity> userGroup;
    private String photoGraph;
    /**
     * Kept as a raw int code with no range check; an entity whose setter was never called reports
     * 0.
     */
    private int gender;
    private String areaName;
    private String area;
    private String language;
    private String birthday;
    /**
     * Despite the "is" prefix this is an int, not a boolean, so its accessors are getIsMobileHide
     * and setIsMobileHide, and any int value is accepted unchanged.
     */
    private int isMobileHide;
    private String location;
    private String locationName;
    private String hrid;
    /**
     * The line manager is kept as two independent fields, an int id and a String name. Nothing
     * ties them together, so setting one leaves the other as it was.
     */
    private int lineManagerId;
    private String lineManager;
    /**
     * Each of the five approver slots is an id/name pair in separate fields, approverIdN with
     * approverN. No code keeps a pair consistent, so an unset slot reads id 0 and name null.
     */
    private int approverId1;
    private String approver1;
    private int approverId2;
    private String approver2;
    private int approverId3;
    private String approver3;
    private int approverId4;
    private String approver4;
    private int approverId5;
    private String approver5;
    private String branch;
    private String branchName;
    private String busDepartment;
    private String busDepartmentName;
    private String extUserId;
    private String firstName;
    private String lastName;
    private String identityCardId;
    private String credentialType;
    /**
     * The fifteen extension strings are separate fields rather than an array, so each slot has its
     * own getter and setter and there is no index-based access.
     */
    private String extendFld1;
    private String extendFld2;
    private String extendFld3;
    private String extendFld4;
    private String extendFld5;
    private String extendFld6;
    private String extendFld7;
    private String extendFld8;
    private String extendFld9;
    private String extendFld10;
    private String extendFld11;
    private String extendFld12;
    private String extendFld13;
    private String extendFld14;
    private String extendFld15;
    /**
     * An int identifier that defaults to 0 when unset.
     */
    private int userId;
    private String mobile;
    /**
     * userLevel, userLevels and userLevelId are three unrelated fields of different types; setting
     * one never updates the others.
     */
    private String userLevel;
    private int userLevels;
    private String userLevelId;
    private int companyId;
    private String companyName;
    /**
     * Two accessor pairs further down, isIsExp/setIsExp and isExp/setExp, all read or write this
     * one field.
     */
    private boolean isExp;
    private String email;
    /**
     * Like isMobileHide, both verification flags are int codes rather than booleans, stored
     * without checking their value.
     */
    private int isEmailVerified;
    private int isMobileVerified;
    private String costCenter;
    private String costCenterId;
    /**
     * Typed as Object, so any value set here comes back unchanged and the caller must cast it to
     * the type it expects.
     */
    private Object bankAccountInfo;
    /**
     * Independent of costCenter and costCenterId; no accessor derives one of the three from
     * another.
     */
    private String costCenters;

    /**
     * customs, customsV2 and customExts hold the same element type but are filled and read
     * separately. None is copied or computed from another.
     */
    private List<UserReservedEntity> customs;

    private List<UserReservedEntity> customsV2;

    private List<UserReservedEntity> customExts;
    private String photoUrl;

    /**
     * The field this reads is declared below its accessors, which Java allows because field
     * position in the class body does not affect method access.
     */
    public int getViewRptPer() {
        return viewRptPer;
    }

    public void setViewRptPer(int viewRptPer) {
        this.viewRptPer = viewRptPer;
    }

    /**
     * An int that defaults to 0 until setViewRptPer is called.
     */
    private int viewRptPer;

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<UserGroupsEntity> getUserGroup() {
        return userGroup;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    /**
     * Replaces the list reference; passing null makes getUserGroup return null again.
     */
    public void setUserGroup(List<UserGroupsEntity> userGroup) {
        this.userGroup = userGroup;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setUserLevels(int userLevels) {
        this.userLevels = userLevels;
    }

    public void setUserLevelId(String userLevelId) {
        this.userLevelId = userLevelId;
    }

    public void setUserDspName(String userDspName) {
        this.userDspName = userDspName;
    }

    public void setIsEmailVerified(int isEmailVerified) {
        this.isEmailVerified = isEmailVerified;
    }

    public void setIsMobileHide(int isMobileHide) {
        this.isMobileHide = isMobileHide;
    }

    public void setCostCenter(String costCenter) {
        this.costCenter = costCenter;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setIsMobileVerified(int isMobileVerified) {
        this.isMobileVerified = isMobileVerified;
    }

    public void setIdentityCardId(String identityCardId) {
        this.identityCardId = identityCardId;
    }

    /**
     * Needs "this." because the parameter name shadows the field. It writes the same field as
     * setExp.
     */
    public void setIsExp(boolean isExp) {
        this.isExp = isExp;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setBankAccountInfo(Object bankAccountInfo) {
        this.bankAccountInfo = bankAccountInfo;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }

    public void setCostCenters(String costCenters) {
        this.costCenters = costCenters;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public void setCredentialType(String credentialType) {
        this.credentialType = credentialType;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setPhotoGraph(String photoGraph) {
        this.photoGraph = photoGraph;
    }

    public void setCostCenterId(String costCenterId) {
        this.costCenterId = costCenterId;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getUserLevels() {
        return userLevels;
    }

    public String getUserLevelId() {
        return userLevelId;
    }

    public String getUserDspName() {
        return userDspName;
    }

    public int getIsEmailVerified() {
        return isEmailVerified;
    }

    public int getIsMobileHide() {
        return isMobileHide;
    }

    public String getCostCenter() {
        return costCenter;
    }

    public String getCompanyName() {
        return companyName;
    }

    public int getIsMobileVerified() {
        return isMobileVerified;
    }

    public String getIdentityCardId() {
        return identityCardId;
    }

    /**
     * Reads the same field as isExp(). Under JavaBeans naming this pair exposes a property named
     * isExp, while isExp/setExp exposes one named exp, and both always show the same value.
     */
    public boolean isIsExp() {
        return isExp;
    }

    public String getEmail() {
        return email;
    }

    public int getUserId() {
        return userId;
    }

    /**
     * Returns exactly the object that was stored, or null if setBankAccountInfo was never called.
     */
    public Object getBankAccountInfo() {
        return bankAccountInfo;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public String getCostCenters() {
        return costCenters;
    }

    public int getGender() {
        return gender;
    }

    public int getCompanyId() {
        return companyId;
    }

    public String getCredentialType() {
        return credentialType;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getPhotoGraph() {
        return photoGraph;
    }

    public String getCostCenterId() {
        return costCenterId;
    }

    public String getMobile() {
        return mobile;
    }

    public String getBranch() {
        return branch;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public String getHrid() {
        return hrid;
    }

    public void setHrid(String hrid) {
        this.hrid = hrid;
    }

    /**
     * Like the other list getters, this returns the live stored reference, so changes made through
     * it are visible on the entity.
     */
    public List<UserReservedEntity> getCustomsV2() {
        return customsV2;
    }

    public void setCustomsV2(List<UserReservedEntity> customsV2) {
        this.customsV2 = customsV2;
    }

    public List<UserReservedEntity> getCustoms() {
        return customs;
    }

    public void setCustoms(List<UserReservedEntity> customs) {
        this.customs = customs;
    }

    public String getBusDepartment() {
        return busDepartment;
    }

    public void setBusDepartment(String busDepartment) {
        this.busDepartment = busDepartment;
    }

    public String getBusDepartmentName() {
        return busDepartmentName;
    }

    public void setBusDepartmentName(String busDepartmentName) {
        this.busDepartmentName = busDepartmentName;
    }

    /**
     * Second reader of the isExp field; it returns the same value as isIsExp.
     */
    public boolean isExp() {
        return isExp;
    }

    /**
     * No "this." is needed here because the parameter is named exp and does not shadow isExp.
     */
    public void setExp(boolean exp) {
        isExp = exp;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public int getLineManagerId() {
        return lineManagerId;
    }

    public void setLineManagerId(int lineManagerId) {
        this.lineManagerId = lineManagerId;
    }

    public String getLineManager() {
        return lineManager;
    }

    public void setLineManager(String lineManager) {
        this.lineManager = lineManager;
    }

    /**
     * Returns 0 when no approver id was set, the same as the int default.
     */
    public int getApproverId1() {
        return approverId1;
    }

    public void setApproverId1(int approverId1) {
        this.approverId1 = approverId1;
    }

    public String getApprover1() {
        return approver1;
    }

    public void setApprover1(String approver1) {
        this.approver1 = approver1;
    }

    public int getApproverId2() {
        return approverId2;
    }

    public void setApproverId2(int approverId2) {
        this.approverId2 = approverId2;
    }

    public String getApprover2() {
        return approver2;
    }

    public void setApprover2(String approver2) {
        this.approver2 = approver2;
    }

    public int getApproverId3() {
        return approverId3;
    }

    public void setApproverId3(int approverId3) {
        this.approverId3 = approverId3;
    }

    public String getApprover3() {
        return approver3;
    }

    public void setApprover3(String approver3) {
        this.approver3 = approver3;
    }

    public int getApproverId4() {
        return approverId4;
    }

    public void setApproverId4(int approverId4) {
        this.approverId4 = approverId4;
    }

    public String getApprover4() {
        return approver4;
    }

    public void setApprover4(String approver4) {
        this.approver4 = approver4;
    }

    public int getApproverId5() {
        return approverId5;
    }

    public void setApproverId5(int approverId5) {
        this.approverId5 = approverId5;
    }

    public String getApprover5() {
        return approver5;
    }

    public void setApprover5(String approver5) {
        this.approver5 = approver5;
    }

    public String getExtUserId() {
        return extUserId;
    }

    public void setExtUserId(String extUserId) {
        this.extUserId = extUserId;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getSubAccountName() {
        return subAccountName;
    }

    public void setSubAccountName(String subAccountName) {
        this.subAccountName = subAccountName;
    }

    /**
     * The list is null until setCustomExts is called; it is never replaced by an empty list.
     */
    public List<UserReservedEntity> getCustomExts() {
        return customExts;
    }

    public void setCustomExts(List<UserReservedEntity> customExts) {
        this.customExts = customExts;
    }

    /**
     * Each extension getter returns the raw string as stored, with no trimming or null
     * replacement.
     */
    public String getExtendFld1() {
        return extendFld1;
    }

    public void setExtendFld1(String extendFld1) {
        this.extendFld1 = extendFld1;
    }

    public String getExtendFld2() {
        return extendFld2;
    }

    public void setExtendFld2(String extendFld2) {
        this.extendFld2 = extendFld2;
    }

    public String getExtendFld3() {
        return extendFld3;
    }

    public void setExtendFld3(String extendFld3) {
        this.extendFld3 = extendFld3;
    }

    public String getExtendFld4() {
        return extendFld4;
    }

    public void setExtendFld4(String extendFld4) {
        this.extendFld4 = extendFld4;
    }

    public String getExtendFld5() {
        return extendFld5;
    }

    public void setExtendFld5(String extendFld5) {
        this.extendFld5 = extendFld5;
    }

    public String getExtendFld6() {
        return extendFld6;
    }

    public void setExtendFld6(String extendFld6) {
        this.extendFld6 = extendFld6;
    }

    public String getExtendFld7() {
        return extendFld7;
    }

    public void setExtendFld7(String extendFld7) {
        this.extendFld7 = extendFld7;
    }

    public String getExtendFld8() {
        return extendFld8;
    }

    public void setExtendFld8(String extendFld8) {
        this.extendFld8 = extendFld8;
    }

    public String getExtendFld9() {
        return extendFld9;
    }

    public void setExtendFld9(String extendFld9) {
        this.extendFld9 = extendFld9;
    }

    public String getExtendFld10() {
        return extendFld10;
    }

    public void setExtendFld10(String extendFld10) {
        this.extendFld10 = extendFld10;
    }

    public String getExtendFld11() {
        return extendFld11;
    }

    public void setExtendFld11(String extendFld11) {
        this.extendFld11 = extendFld11;
    }

    public String getExtendFld12() {
        return extendFld12;
    }

    public void setExtendFld12(String extendFld12) {
        this.extendFld12 = extendFld12;
    }

    public String getExtendFld13() {
        return extendFld13;
    }

    public void setExtendFld13(String extendFld13) {
        this.extendFld13 = extendFld13;
    }

    public String getExtendFld14() {
        return extendFld14;
    }

    public void setExtendFld14(String extendFld14) {
        this.extendFld14 = extendFld14;
    }

    public String getExtendFld15() {
        return extendFld15;
    }

    public void setExtendFld15(String extendFld15) {
        this.extendFld15 = extendFld15;
    }

}
