/*
 * Plain data holder of 56 values: 49 strings, 7 ints and one list of DepartmentGroupmbrs. Its
 * getters and setters store and return each value as given, with no checks, conversion or links
 * between fields. groupmbrs and userdspname have a setter but no getter in this class.
 */
package com.welmelin.telmevel.entity;

import java.util.List;

public class AddPersonEntity {
    /**
     * The approver values come in five numbered slots, each with a string here and an int
     * approverIdN below; every value is set on its own, so nothing keeps a slot's two values in
     * step.
     */
    private String approver1;
    private String approver2;
    private String approver3;
    private String approver4;
    private String approver5;
    /**
     * An unset int reads as 0, not null, so a missing id cannot be told apart from an id of 0.
     */
    private int approverId1;
    private int approverId2;
    private int approverId3;
    private int approverId4;
    private int approverId5;
    private String area;
    private String branch;
    private String busDepartment;
    private String costcenter;
    private String email;
    /**
     * Fifteen numbered string slots, listed by the text order of their names (1, 10 to 15, then 2
     * to 9); the order has no effect on behavior.
     */
    private String extendFld1;
    private String extendFld10;
    private String extendFld11;
    private String extendFld12;
    private String extendFld13;
    private String extendFld14;
    private String extendFld15;
    private String extendFld2;
    private String extendFld3;
    private String extendFld4;
    private String extendFld5;
    private String extendFld6;
    private String extendFld7;
    private String extendFld8;
    private String extendFld9;
    private String firstName;
    private String gender;
    /**
     * Reachable only through setGroupmbrs; this class has no getter for it.
     */
    private List<DepartmentGroupmbrs> groupmbrs;
    private String hrid;
    private String language;
    private String lastName;
    private String lineManager;
    /**
     * Like the approver ids, 0 when never set.
     */
    private int lineManagerId;
    private String location;
    private String mobile;
    /**
     * Ten numbered string slots, each set and read independently of the others.
     */
    private String reserved1;
    private String reserved10;
    private String reserved2;
    private String reserved3;
    private String reserved4;
    private String reserved5;
    private String reserved6;
    private String reserved7;
    private String reserved8;
    private String reserved9;
    private String subAccountName;
    private String userAccount;
    private String userId;
    /**
     * Set through setUserdspname only; no method of this class returns it.
     */
    private String userdspname;
    private String userlevel;
    /**
     * An int, so it reads as 0 until setViewRptPer is called.
     */
    private int viewRptPer;

    /**
     * Returns the stored value, or null if it was never set; every String getter in this class
     * works the same way.
     */
    public String getApprover1() {
        return approver1;
    }

    /**
     * Stores the value as given, null and empty strings included; every setter here is a single
     * assignment.
     */
    public void setApprover1(String approver1) {
        this.approver1 = approver1;
    }

    public String getApprover2() {
        return approver2;
    }

    public void setApprover2(String approver2) {
        this.approver2 = approver2;
    }

    public String getApprover3() {
        return approver3;
    }

    public void setApprover3(String approver3) {
        this.approver3 = approver3;
    }

    public String getApprover4() {
        return approver4;
    }

    public void setApprover4(String approver4) {
        this.approver4 = approver4;
    }

    public String getApprover5() {
        return approver5;
    }

    public void setApprover5(String approver5) {
        this.approver5 = approver5;
    }

    public int getApproverId1() {
        return approverId1;
    }

    /**
     * Accepts any int, including 0 and negatives.
     */
    public void setApproverId1(int approverId1) {
        this.approverId1 = approverId1;
    }

    public int getApproverId2() {
        return approverId2;
    }

    public void setApproverId2(int approverId2) {
        this.approverId2 = approverId2;
    }

    public int getApproverId3() {
        return approverId3;
    }

    public void setApproverId3(int approverId3) {
        this.approverId3 = approverId3;
    }

    public int getApproverId4() {
        return approverId4;
    }

    public void setApproverId4(int approverId4) {
        this.approverId4 = approverId4;
    }

    public int getApproverId5() {
        return approverId5;
    }

    public void setApproverId5(int approverId5) {
        this.approverId5 = approverId5;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getBranch() {
        return branch;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public String getBusDepartment() {
        return busDepartment;
    }

    public void setBusDepartment(String busDepartment) {
        this.busDepartment = busDepartment;
    }

    public String getCostcenter() {
        return costcenter;
    }

    public void setCostcenter(String costcenter) {
        this.costcenter = costcenter;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * extendFld1 and extendFld10 are separate fields with their own getters and setters; the same
     * holds for every numbered slot.
     */
    public String getExtendFld1() {
        return extendFld1;
    }

    public void setExtendFld1(String extendFld1) {
        this.extendFld1 = extendFld1;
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

    /**
     * firstName and lastName are kept apart; nothing here joins them into one name.
     */
    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * Keeps the caller's list object itself, not a copy, so later changes to that list show
     * through this object.
     */
    public void setGroupmbrs(List<DepartmentGroupmbrs> groupmbrs) {
        this.groupmbrs = groupmbrs;
    }

    public String getHrid() {
        return hrid;
    }

    public void setHrid(String hrid) {
        this.hrid = hrid;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getLineManager() {
        return lineManager;
    }

    public void setLineManager(String lineManager) {
        this.lineManager = lineManager;
    }

    /**
     * Returns 0 when never set.
     */
    public int getLineManagerId() {
        return lineManagerId;
    }

    public void setLineManagerId(int lineManagerId) {
        this.lineManagerId = lineManagerId;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Each reservedN getter returns only its own slot; reserved1 and reserved10 do not share a
     * value.
     */
    public String getReserved1() {
        return reserved1;
    }

    public void setReserved1(String reserved1) {
        this.reserved1 = reserved1;
    }

    public String getReserved10() {
        return reserved10;
    }

    public void setReserved10(String reserved10) {
        this.reserved10 = reserved10;
    }

    public String getReserved2() {
        return reserved2;
    }

    public void setReserved2(String reserved2) {
        this.reserved2 = reserved2;
    }

    public String getReserved3() {
        return reserved3;
    }

    public void setReserved3(String reserved3) {
        this.reserved3 = reserved3;
    }

    public String getReserved4() {
        return reserved4;
    }

    public void setReserved4(String reserved4) {
        this.reserved4 = reserved4;
    }

    public String getReserved5() {
        return reserved5;
    }

    public void setReserved5(String reserved5) {
        this.reserved5 = reserved5;
    }

    public String getReserved6() {
        return reserved6;
    }

    public void setReserved6(String reserved6) {
        this.reserved6 = reserved6;
    }

    public String getReserved7() {
        return reserved7;
    }

    public void setReserved7(String reserved7) {
        this.reserved7 = reserved7;
    }

    public String getReserved8() {
        return reserved8;
    }

    public void setReserved8(String reserved8) {
        this.reserved8 = reserved8;
    }

    public String getReserved9() {
        return reserved9;
    }

    public void setReserved9(String reserved9) {
        this.reserved9 = reserved9;
    }

    public String getSubAccountName() {
        return subAccountName;
    }

    public void setSubAccountName(String subAccountName) {
        this.subAccountName = subAccountName;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * The value can be set but no method of this class returns it.
     */
    public void setUserdspname(String userdspname) {
        this.userdspname = userdspname;
    }

    public String getUserlevel() {
        return userlevel;
    }

    public void setUserlevel(String userlevel) {
        this.userlevel = userlevel;
    }

    /**
     * Returns 0 until setViewRptPer is called.
     */
    public int getViewRptPer() {
        return viewRptPer;
    }

    public void setViewRptPer(int viewRptPer) {
        this.viewRptPer = viewRptPer;
    }

}
