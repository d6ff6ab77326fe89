/*
 * Describes a colleague by user id, job title, department, display name, a photograph string and
 * an int gender code. It is parcelable: one int, four strings and one int are written in
 * declaration order. CREATOR hands the parcel to the protected constructor, which reads the same
 * sequence. The public no-argument constructor leaves the strings null and the ints 0 for
 * setter-based building.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ColleagueEntity implements Parcelable {
    private int userId;
    private String jobTitle;
    private String department;
    private String userDspName;
    /**
     * Kept as an opaque string; this class neither loads nor checks it.
     */
    private String photoGraph;
    /**
     * An int code whose meaning is not defined in this class; it is 0 until set.
     */
    private int gender;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getUserDspName() {
        return userDspName;
    }

    public void setUserDspName(String userDspName) {
        this.userDspName = userDspName;
    }

    public String getPhotoGraph() {
        return photoGraph;
    }

    public void setPhotoGraph(String photoGraph) {
        this.photoGraph = photoGraph;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public ColleagueEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes userId, jobTitle, department, userDspName, photoGraph, then gender. A new field must
     * be added to both this method and the Parcel constructor at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.userId);
        dest.writeString(this.jobTitle);
        dest.writeString(this.department);
        dest.writeString(this.userDspName);
        dest.writeString(this.photoGraph);
        dest.writeInt(this.gender);
    }

    protected ColleagueEntity(Parcel in) {
        this.userId = in.readInt();
        this.jobTitle = in.readString();
        this.department = in.readString();
        this.userDspName = in.readString();
        this.photoGraph = in.readString();
        this.gender = in.readInt();
    }

    /**
     * Uses the qualified Parcelable.Creator type, the same nested interface the other entities
     * reach as plain Creator through implementing Parcelable.
     */
    public static final Parcelable.Creator<ColleagueEntity> CREATOR = new Parcelable.Creator<ColleagueEntity>() {
        @Override
        public ColleagueEntity createFromParcel(Parcel source) {
            return new ColleagueEntity(source);
        }

        @Override
        public ColleagueEntity[] newArray(int size) {
            return new ColleagueEntity[size];
        }
    };
}
