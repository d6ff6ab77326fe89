/*
 * Holds the details of one travelling person: position, user id and name, identity number,
 * department, job title, level, and the purpose, place and time of the trip. It lets the object
 * cross a Parcel. Department, job title and level each appear as a pair of an id or code and a
 * display string, and the pairs are stored independently.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class TravelUserInfoDetailEntity implements Parcelable {
    /**
     * Stored and parcelled like the other fields. Nothing in this class derives or checks it.
     */
    private int position;
    private int userId;
    private String userName;//出差人员1

    /**
     * Sets ten values. userDeptId, jobTitleCode and userLevelId are not parameters, so they stay
     * 0, null and 0 until their setters are called.
     */
    public TravelUserInfoDetailEntity(int position, int userId, String userName, String idNumber, String userDept, String jobTitle, String userLevel, String travelPurpose, String travelAddr, String travelTime) {
        this.position = position;
        this.userId = userId;
        this.userName = userName;
        this.idNumber = idNumber;
        this.userDept = userDept;
        this.jobTitle = jobTitle;
        this.userLevel = userLevel;
        this.travelPurpose = travelPurpose;
        this.travelAddr = travelAddr;
        this.travelTime = travelTime;
    }

    private String idNumber;//身份证明号1
    /**
     * Held apart from userDept. setUserDept does not change this id, and setUserDeptId does not
     * change the name, so callers must update both together.
     */
    private int userDeptId;
    private String userDept;//所属部门1
    /**
     * Pairs with jobTitle in the same way: the code and the display string are set separately.
     */
    private String jobTitleCode;
    private String jobTitle;//职务等级1
    /**
     * Pairs with userLevel. Like userDeptId it defaults to 0 when only the ten-argument
     * constructor is used.
     */
    private int userLevelId;
    private String userLevel;//用于级别1
    private String travelPurpose;//出差原因1
    private String travelAddr;//出差地点1
    private String travelTime;//出差时间1

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public int getUserDeptId() {
        return userDeptId;
    }

    public void setUserDeptId(int userDeptId) {
        this.userDeptId = userDeptId;
    }

    public String getUserDept() {
        return userDept;
    }

    public void setUserDept(String userDept) {
        this.userDept = userDept;
    }

    public String getJobTitleCode() {
        return jobTitleCode;
    }

    public void setJobTitleCode(String jobTitleCode) {
        this.jobTitleCode = jobTitleCode;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public int getUserLevelId() {
        return userLevelId;
    }

    public void setUserLevelId(int userLevelId) {
        this.userLevelId = userLevelId;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }

    public String getTravelPurpose() {
        return travelPurpose;
    }

    public void setTravelPurpose(String travelPurpose) {
        this.travelPurpose = travelPurpose;
    }

    public String getTravelAddr() {
        return travelAddr;
    }

    public void setTravelAddr(String travelAddr) {
        this.travelAddr = travelAddr;
    }

    public String getTravelTime() {
        return travelTime;
    }

    public void setTravelTime(String travelTime) {
        this.travelTime = travelTime;
    }

    /**
     * Leaves every int at 0 and every string null, ready to be filled through the setters.
     */
    public TravelUserInfoDetailEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.position);
        dest.writeInt(this.userId);
        dest.writeString(this.userName);
        dest.writeString(this.idNumber);
        dest.writeInt(this.userDeptId);
        dest.writeString(this.userDept);
        dest.writeString(this.jobTitleCode);
        dest.writeString(this.jobTitle);
        dest.writeInt(this.userLevelId);
        dest.writeString(this.userLevel);
        dest.writeString(this.travelPurpose);
        dest.writeString(this.travelAddr);
        dest.writeString(this.travelTime);
    }

    /**
     * Must read the same thirteen values in the same order. Ints and strings are interleaved, so
     * swapping one readInt with a readString misaligns every field after it.
     */
    protected TravelUserInfoDetailEntity(Parcel in) {
        this.position = in.readInt();
        this.userId = in.readInt();
        this.userName = in.readString();
        this.idNumber = in.readString();
        this.userDeptId = in.readInt();
        this.userDept = in.readString();
        this.jobTitleCode = in.readString();
        this.jobTitle = in.readString();
        this.userLevelId = in.readInt();
        this.userLevel = in.readString();
        this.travelPurpose = in.readString();
        this.travelAddr = in.readString();
        this.travelTime = in.readString();
    }

    /**
     * Rebuilds instances through the protected Parcel constructor, and newArray allocates an empty
     * array for the framework.
     */
    public static final Creator<TravelUserInfoDetailEntity> CREATOR = new Creator<TravelUserInfoDetailEntity>() {
        @Override
        public TravelUserInfoDetailEntity createFromParcel(Parcel source) {
            return new TravelUserInfoDetailEntity(source);
        }

        @Override
        public TravelUserInfoDetailEntity[] newArray(int size) {
            return new TravelUserInfoDetailEntity[size];
        }
    };
}
