/*
 * Holds one user's details (company, department, job, language, flags, role list, cache items and
 * a token) and makes them Parcelable so they can move between Android components. writeToParcel
 * writes every field in declaration order. The protected Parcel constructor, reached through
 * CREATOR, reads them back in the same order. The two nested lists travel as typed lists rebuilt
 * with CacheItemEntity.CREATOR and UserRoleEntity.CREATOR, and checkExpiry goes through the
 * generic value path.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.List;

public class UserInfoEntity implements Parcelable {
    /**
     * cacheItems has only a getter, so within this class it is filled only from a parcel. The
     * getter returns the stored list itself, so changes made through it alter this object.
     */
    private List<CacheItemEntity> cacheItems;
    /**
     * checkExpiry is parceled with writeValue/readValue rather than a typed call, so its class
     * must be a kind Parcel can write generically, such as Parcelable or Serializable; otherwise
     * writeToParcel throws.
     */
    private CheckExpiryEntity checkExpiry;
    /**
     * coCode, companyLogo and h5Language have getters but no setters, so within this class they
     * are assigned only by the Parcel constructor.
     */
    private String coCode;
    private String coName;
    private int companyId;
    private String companyLogo;
    private String contact;
    /**
     * corpActTyp, isOpenChanPay, isResetPwd and multiCyPayment are getter-only ints. As
     * primitives, they read 0 until a parcel supplies a value.
     */
    private int corpActTyp;
    private String department;
    /**
     * firstLoginRestPwd, manager and onlinePay are getter-only booleans. They default to false and
     * are parceled as one byte each.
     */
    private boolean firstLoginRestPwd;
    private int gender;
    private String h5Language;
    /**
     * isActivated is an int, not a boolean, so it can hold values other than 0 and 1 and is
     * parceled with writeInt.
     */
    private int isActivated;
    /**
     * isCheck is reached through two accessor pairs, isCheck()/setCheck(boolean) and
     * getIsCheck()/setIsCheck(boolean). Both touch this one field, so a change made through either
     * pair is seen by the other.
     */
    private boolean isCheck;
    private boolean isFirstLogin;
    private boolean isManualLogin;
    private int isOpenChanPay;
    private int isResetPwd;
    private String jobTitle;
    private String jobTitleCode;
    private String language;
    private String letter;
    private boolean manager;
    private int multiCyPayment;
    private boolean onlinePay;
    private String photoGraph;
    private String requestor;
    private String requestorAccount;
    private String requestorDept;
    /**
     * requestorDeptId and requestorUserId are ints while requestorHRID is a String. userId is a
     * separate int with its own accessors, and nothing here keeps it equal to requestorUserId.
     */
    private int requestorDeptId;
    private String requestorHRID;
    private int requestorUserId;
    private int taskApproval;
    private String token;
    private String userDspName;
    private int userId;
    private List<UserRoleEntity> userRole;

    /**
     * Leaves both lists and checkExpiry null, every int at 0 and every boolean false.
     */
    public UserInfoEntity() {
    }

    public List<CacheItemEntity> getCacheItems() {
        return cacheItems;
    }

    /**
     * Reads the same isCheck field that getIsCheck returns.
     */
    public boolean isCheck() {
        return isCheck;
    }

    /**
     * Writes the same field as setIsCheck, so the two setters are interchangeable.
     */
    public void setCheck(boolean check) {
        this.isCheck = check;
    }

    public CheckExpiryEntity getCheckExpiry() {
        return checkExpiry;
    }

    public String getCoCode() {
        return coCode;
    }

    public String getCoName() {
        return coName;
    }

    public void setCoName(String coName) {
        this.coName = coName;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public String getCompanyLogo() {
        return companyLogo;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public int getCorpActTyp() {
        return corpActTyp;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public boolean isFirstLoginRestPwd() {
        return firstLoginRestPwd;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getH5Language() {
        return h5Language;
    }

    public int getIsActivated() {
        return isActivated;
    }

    public void setIsActivated(int isActivated) {
        this.isActivated = isActivated;
    }

    public boolean getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public boolean getIsFirstLogin() {
        return isFirstLogin;
    }

    public void setIsFirstLogin(boolean isFirstLogin) {
        this.isFirstLogin = isFirstLogin;
    }

    public boolean getIsManualLogin() {
        return isManualLogin;
    }

    public void setIsManualLogin(boolean isManualLogin) {
        this.isManualLogin = isManualLogin;
    }

    public int getIsOpenChanPay() {
        return isOpenChanPay;
    }

    public int getIsResetPwd() {
        return isResetPwd;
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

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public boolean isManager() {
        return manager;
    }

    public int getMultiCyPayment() {
        return multiCyPayment;
    }

    public boolean isOnlinePay() {
        return onlinePay;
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

    public String getRequestorDept() {
        return requestorDept;
    }

    public void setRequestorDept(String requestorDept) {
        this.requestorDept = requestorDept;
    }

    public int getRequestorDeptId() {
        return requestorDeptId;
    }

    public void setRequestorDeptId(int requestorDeptId) {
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

    public int getTaskApproval() {
        return taskApproval;
    }

    public void setTaskApproval(int taskApproval) {
        this.taskApproval = taskApproval;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserDspName() {
        return userDspName;
    }

    public void setUserDspName(String userDspName) {
        this.userDspName = userDspName;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Returns the stored list itself, so adding or removing roles through it changes this object.
     */
    public List<UserRoleEntity> getUserRole() {
        return userRole;
    }

    public void setUserRole(List<UserRoleEntity> userRole) {
        this.userRole = userRole;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the parceled fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the list size, or -1 for a null list, then each CacheItemEntity through its own
        // writeToParcel. The constructor reverses this with createTypedArrayList and
        // CacheItemEntity.CREATOR.
        dest.writeTypedList(this.cacheItems);
        // writeValue writes a type tag so readValue can choose how to rebuild the object; a null
        // checkExpiry is written as a null tag and reads back as null.
        dest.writeValue(this.checkExpiry);
        dest.writeString(this.coCode);
        dest.writeString(this.coName);
        dest.writeInt(this.companyId);
        dest.writeString(this.companyLogo);
        dest.writeString(this.contact);
        dest.writeInt(this.corpActTyp);
        dest.writeString(this.department);
        // Booleans become byte 1 or 0, and the constructor treats any nonzero byte as true.
        dest.writeByte(this.firstLoginRestPwd ? (byte) 1 : (byte) 0);
        dest.writeInt(this.gender);
        dest.writeString(this.h5Language);
        // Int flags such as isActivated keep their full value, so a 2 written here reads back as
        // 2, not as a boolean.
        dest.writeInt(this.isActivated);
        dest.writeByte(this.isCheck ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isFirstLogin ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isManualLogin ? (byte) 1 : (byte) 0);
        dest.writeInt(this.isOpenChanPay);
        dest.writeInt(this.isResetPwd);
        dest.writeString(this.jobTitle);
        dest.writeString(this.jobTitleCode);
        dest.writeString(this.language);
        dest.writeString(this.letter);
        dest.writeByte(this.manager ? (byte) 1 : (byte) 0);
        dest.writeInt(this.multiCyPayment);
        dest.writeByte(this.onlinePay ? (byte) 1 : (byte) 0);
        dest.writeString(this.photoGraph);
        dest.writeString(this.requestor);
        dest.writeString(this.requestorAccount);
        dest.writeString(this.requestorDept);
        dest.writeInt(this.requestorDeptId);
        dest.writeString(this.requestorHRID);
        dest.writeInt(this.requestorUserId);
        dest.writeInt(this.taskApproval);
        dest.writeString(this.token);
        dest.writeString(this.userDspName);
        dest.writeInt(this.userId);
        // userRole is the last entry. Reading it with UserRoleEntity.CREATOR depends on every
        // earlier read having consumed exactly what was written.
        dest.writeTypedList(this.userRole);
    }

    /**
     * Reads in the exact order of writeToParcel. With 37 entries of mixed int, byte, string, value
     * and list kinds, any mismatch misaligns every read after it.
     */
    protected UserInfoEntity(Parcel in) {
        this.cacheItems = in.createTypedArrayList(CacheItemEntity.CREATOR);
        // This class's loader is passed so readValue can resolve the stored class. The cast relies
        // on writeToParcel having written a CheckExpiryEntity or null here.
        this.checkExpiry = (CheckExpiryEntity) in.readValue(getClass().getClassLoader());
        this.coCode = in.readString();
        this.coName = in.readString();
        this.companyId = in.readInt();
        this.companyLogo = in.readString();
        this.contact = in.readString();
        this.corpActTyp = in.readInt();
        this.department = in.readString();
        this.firstLoginRestPwd = in.readByte() != 0;
        this.gender = in.readInt();
        this.h5Language = in.readString();
        this.isActivated = in.readInt();
        this.isCheck = in.readByte() != 0;
        this.isFirstLogin = in.readByte() != 0;
        this.isManualLogin = in.readByte() != 0;
        this.isOpenChanPay = in.readInt();
        this.isResetPwd = in.readInt();
        this.jobTitle = in.readString();
        this.jobTitleCode = in.readString();
        this.language = in.readString();
        this.letter = in.readString();
        this.manager = in.readByte() != 0;
        this.multiCyPayment = in.readInt();
        this.onlinePay = in.readByte() != 0;
        this.photoGraph = in.readString();
        this.requestor = in.readString();
        this.requestorAccount = in.readString();
        this.requestorDept = in.readString();
        this.requestorDeptId = in.readInt();
        this.requestorHRID = in.readString();
        this.requestorUserId = in.readInt();
        this.taskApproval = in.readInt();
        this.token = in.readString();
        this.userDspName = in.readString();
        this.userId = in.readInt();
        // A -1 size from a null list reads back as null, and a 0 size as an empty list.
        this.userRole = in.createTypedArrayList(UserRoleEntity.CREATOR);
    }

    /**
     * Android calls CREATOR to rebuild instances from a parcel; createFromParcel delegates to the
     * protected constructor and newArray just allocates an array of nulls.
     */
    public static final Creator<UserInfoEntity> CREATOR = new Creator<UserInfoEntity>() {
        @Override
        public UserInfoEntity createFromParcel(Parcel source) {
            return new UserInfoEntity(source);
        }

        @Override
        public UserInfoEntity[] newArray(int size) {
            return new UserInfoEntity[size];
        }
    };
}
