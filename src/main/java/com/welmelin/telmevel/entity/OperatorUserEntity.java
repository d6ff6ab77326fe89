/*
 * Carries one person's record: ids, names, department, cost centre, job, level and credit fields,
 * mostly as strings, with gender, jobTitleLvl and requestorUserId as ints and two separate boolean
 * flags. The field names match the JSON keys in the server replies the tests give, such as
 * requestorUserId and requestor. The Parcelable half lets the record travel through Intents, as
 * the people chooser returns one under a result extra. writeToParcel and the Parcel constructor
 * walk the same 43 values in the same order, so the two must be edited together.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class OperatorUserEntity implements Parcelable {
    /**
     * The five approver ids are separate string fields, not a list, and each takes its own slot at
     * the head of the Parcel stream, approverId1 first.
     */
    private String approverId1;
    private String approverId2;
    private String approverId3;
    private String approverId4;
    private String approverId5;
    private String area;
    private String areaName;
    private String branch;
    private String branchId;
    /**
     * Two independent flags: the field check is read by isCheck() and set by setCheck, while the
     * field isCheck is read by getIsCheck() and set by setIsCheck; mixing up the accessors reads
     * the other flag.
     */
    private boolean check;
    private String companyId;
    private String contact;
    private String costCenter;
    private String costCenterMgr;
    private String costCenterMgrUserId;
    private String costCenterName;
    private String creditLevelId;
    private String creditLevelName;
    private String creditScore;
    private String firstName;
    private int gender;
    /**
     * With a plain Gson, a JSON key "isCheck" fills this field and a key "check" fills the one
     * above, since Gson matches keys to field names.
     */
    private boolean isCheck;
    private String jobTitle;
    private String jobTitleCode;
    private int jobTitleLvl;
    private String lastName;
    private String letter;
    private String location;
    private String locationName;
    private String photoGraph;
    /**
     * The name string that the second constructor sets beside the id.
     */
    private String requestor;
    private String requestorAccount;
    private String requestorBusDept;
    private String requestorBusDeptId;
    private String requestorDept;
    private String requestorDeptId;
    private String requestorHRID;
    /**
     * An int, while userId is a String; with requestor it is the only value the short constructors
     * set, and the people chooser test reads it back, 5, after the Parcel round trip.
     */
    private int requestorUserId;
    // UserReservedView.setData reads these by name: UserReserved1 shows reserved1.
    private String reserved1;
    private String reserved2;
    private String reserved3;
    private String reserved4;
    private String reserved5;
    /**
     * A String, separate from the int requestorUserId; the two are set independently and never
     * copied into each other here.
     */
    private String userId;
    private String userLevel;
    private String userLevelId;
    private String userLevelName;
    private String userLevelNo;

    /**
     * An empty record: every String null, every int 0, both flags false.
     */
    public OperatorUserEntity() {
    }

    /**
     * Only the requester id is set; everything else keeps the defaults above.
     */
    public OperatorUserEntity(int requestorUserId) {
        this.requestorUserId = requestorUserId;
    }

    /**
     * Sets the requester id and name, the two keys a travel reply's operatorUser carries in
     * ChooserFamiliesTest, for example 7 and "张三".
     */
    public OperatorUserEntity(int requestorUserId, String requestor) {
        this.requestorUserId = requestorUserId;
        this.requestor = requestor;
    }

    public String getApproverId1() {
        return approverId1;
    }

    public void setApproverId1(String approverId1) {
        this.approverId1 = approverId1;
    }

    public String getApproverId2() {
        return approverId2;
    }

    public void setApproverId2(String approverId2) {
        this.approverId2 = approverId2;
    }

    public String getApproverId3() {
        return approverId3;
    }

    public void setApproverId3(String approverId3) {
        this.approverId3 = approverId3;
    }

    public String getApproverId4() {
        return approverId4;
    }

    public void setApproverId4(String approverId4) {
        this.approverId4 = approverId4;
    }

    public String getApproverId5() {
        return approverId5;
    }

    public void setApproverId5(String approverId5) {
        this.approverId5 = approverId5;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getBranch() {
        return branch;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public String getBranchId() {
        return branchId;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    /**
     * Returns check, not the isCheck field; getIsCheck reads that one.
     */
    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getCostCenter() {
        return costCenter;
    }

    public void setCostCenter(String costCenter) {
        this.costCenter = costCenter;
    }

    public String getCostCenterMgr() {
        return costCenterMgr;
    }

    public void setCostCenterMgr(String costCenterMgr) {
        this.costCenterMgr = costCenterMgr;
    }

    public String getCostCenterMgrUserId() {
        return costCenterMgrUserId;
    }

    public void setCostCenterMgrUserId(String costCenterMgrUserId) {
        this.costCenterMgrUserId = costCenterMgrUserId;
    }

    /**
     * costCenterName, the three credit fields below, userLevelName and userLevelNo have getters
     * but no setters, so callers cannot set them through this class; only deserialization or the
     * Parcel constructor assigns them.
     */
    public String getCostCenterName() {
        return costCenterName;
    }

    public String getCreditLevelId() {
        return creditLevelId;
    }

    public String getCreditLevelName() {
        return creditLevelName;
    }

    /**
     * creditScore is held as a string, so any comparison or sum needs parsing first.
     */
    public String getCreditScore() {
        return creditScore;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    /**
     * Named with get rather than is, so bean tools see a boolean property named isCheck, separate
     * from the property check that isCheck() exposes.
     */
    public boolean getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public String getJobTitleCode() {
        return jobTitleCode;
    }

    public void setJobTitleCode(String jobTitleCode) {
        this.jobTitleCode = jobTitleCode;
    }

    public int getJobTitleLvl() {
        return jobTitleLvl;
    }

    public void setJobTitleLvl(int jobTitleLvl) {
        this.jobTitleLvl = jobTitleLvl;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getPhotoGraph() {
        return photoGraph;
    }

    public void setPhotoGraph(String photoGraph) {
        this.photoGraph = photoGraph;
    }

    public String getRequestor() {
        return requestor;
    }

    public void setRequestor(String requestor) {
        this.requestor = requestor;
    }

    public String getRequestorAccount() {
        return requestorAccount;
    }

    public void setRequestorAccount(String requestorAccount) {
        this.requestorAccount = requestorAccount;
    }

    public String getRequestorBusDept() {
        return requestorBusDept;
    }

    public void setRequestorBusDept(String requestorBusDept) {
        this.requestorBusDept = requestorBusDept;
    }

    public String getRequestorBusDeptId() {
        return requestorBusDeptId;
    }

    public void setRequestorBusDeptId(String requestorBusDeptId) {
        this.requestorBusDeptId = requestorBusDeptId;
    }

    public String getRequestorDept() {
        return requestorDept;
    }

    public void setRequestorDept(String requestorDept) {
        this.requestorDept = requestorDept;
    }

    public String getRequestorDeptId() {
        return requestorDeptId;
    }

    public void setRequestorDeptId(String requestorDeptId) {
        this.requestorDeptId = requestorDeptId;
    }

    public String getRequestorHRID() {
        return requestorHRID;
    }

    public void setRequestorHRID(String requestorHRID) {
        this.requestorHRID = requestorHRID;
    }

    public int getRequestorUserId() {
        return requestorUserId;
    }

    public void setRequestorUserId(int requestorUserId) {
        this.requestorUserId = requestorUserId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }

    public String getUserLevelId() {
        return userLevelId;
    }

    public void setUserLevelId(String userLevelId) {
        this.userLevelId = userLevelId;
    }

    public String getUserLevelName() {
        return userLevelName;
    }

    public String getUserLevelNo() {
        return userLevelNo;
    }

    @Override
    public int describeContents() {
        // 0 means the flattened form holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes 43 values, approverId1 first and userLevelNo last; Parcel stores no names, so a
        // new field needs its write and its read at the same position, or every value after it
        // lands in the wrong field.
        dest.writeString(this.approverId1);
        dest.writeString(this.approverId2);
        dest.writeString(this.approverId3);
        dest.writeString(this.approverId4);
        dest.writeString(this.approverId5);
        dest.writeString(this.area);
        dest.writeString(this.areaName);
        dest.writeString(this.branch);
        dest.writeString(this.branchId);
        // A boolean goes as one byte, 1 for true and 0 for false.
        dest.writeByte(this.check ? (byte) 1 : (byte) 0);
        dest.writeString(this.companyId);
        dest.writeString(this.contact);
        dest.writeString(this.costCenter);
        dest.writeString(this.costCenterMgr);
        dest.writeString(this.costCenterMgrUserId);
        dest.writeString(this.costCenterName);
        dest.writeString(this.creditLevelId);
        dest.writeString(this.creditLevelName);
        dest.writeString(this.creditScore);
        dest.writeString(this.firstName);
        // gender is the first int in the stream; reading it as a string, or skipping it, would
        // misalign every later read.
        dest.writeInt(this.gender);
        // isCheck gets its own byte, separate from check, so both flags come back.
        dest.writeByte(this.isCheck ? (byte) 1 : (byte) 0);
        dest.writeString(this.jobTitle);
        dest.writeString(this.jobTitleCode);
        dest.writeInt(this.jobTitleLvl);
        dest.writeString(this.lastName);
        dest.writeString(this.letter);
        dest.writeString(this.location);
        dest.writeString(this.locationName);
        dest.writeString(this.photoGraph);
        dest.writeString(this.requestor);
        dest.writeString(this.requestorAccount);
        dest.writeString(this.requestorBusDept);
        dest.writeString(this.requestorBusDeptId);
        dest.writeString(this.requestorDept);
        dest.writeString(this.requestorDeptId);
        dest.writeString(this.requestorHRID);
        // requestorUserId goes as an int between the HR id and userId, so it comes back as a
        // number, 5 in the people chooser test.
        dest.writeInt(this.requestorUserId);
        dest.writeString(this.userId);
        dest.writeString(this.userLevel);
        dest.writeString(this.userLevelId);
        dest.writeString(this.userLevelName);
        dest.writeString(this.userLevelNo);
    }

    /**
     * Protected: code outside the package and its subclasses rebuilds instances through CREATOR
     * rather than through this constructor.
     */
    protected OperatorUserEntity(Parcel in) {
        this.approverId1 = in.readString();
        this.approverId2 = in.readString();
        this.approverId3 = in.readString();
        this.approverId4 = in.readString();
        this.approverId5 = in.readString();
        this.area = in.readString();
        this.areaName = in.readString();
        this.branch = in.readString();
        this.branchId = in.readString();
        // Any non-zero byte counts as true, so the 1 or 0 written for check comes back unchanged.
        this.check = in.readByte() != 0;
        this.companyId = in.readString();
        this.contact = in.readString();
        this.costCenter = in.readString();
        this.costCenterMgr = in.readString();
        this.costCenterMgrUserId = in.readString();
        this.costCenterName = in.readString();
        this.creditLevelId = in.readString();
        this.creditLevelName = in.readString();
        this.creditScore = in.readString();
        this.firstName = in.readString();
        this.gender = in.readInt();
        this.isCheck = in.readByte() != 0;
        this.jobTitle = in.readString();
        this.jobTitleCode = in.readString();
        this.jobTitleLvl = in.readInt();
        this.lastName = in.readString();
        this.letter = in.readString();
        this.location = in.readString();
        this.locationName = in.readString();
        this.photoGraph = in.readString();
        this.requestor = in.readString();
        this.requestorAccount = in.readString();
        this.requestorBusDept = in.readString();
        this.requestorBusDeptId = in.readString();
        this.requestorDept = in.readString();
        this.requestorDeptId = in.readString();
        this.requestorHRID = in.readString();
        // Read with readInt at the same position where it was written.
        this.requestorUserId = in.readInt();
        this.userId = in.readString();
        this.userLevel = in.readString();
        this.userLevelId = in.readString();
        this.userLevelName = in.readString();
        this.userLevelNo = in.readString();
    }

    /**
     * Android finds this public static field by name when it rebuilds an OperatorUserEntity, for
     * example from getParcelableExtra on a result Intent.
     */
    public static final Creator<OperatorUserEntity> CREATOR = new Creator<OperatorUserEntity>() {
        @Override
        public OperatorUserEntity createFromParcel(Parcel source) {
            return new OperatorUserEntity(source);
        }

        @Override
        public OperatorUserEntity[] newArray(int size) {
            // Returns an array of the given size filled with nulls, used when an array of these is
            // unparcelled.
            return new OperatorUserEntity[size];
        }
    };
}
