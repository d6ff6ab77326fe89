/*
 * Carries one approval action between Android components as a Parcelable. The action is made of an
 * action link name, two int ids, a flow code, a comment, form data and an ExpIds string. The
 * fields use capitalized names, and the setters assign them directly without validation.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class BatchApprovalEntity implements Parcelable {
    private String ActionLinkName;
    /**
     * TaskId and ProcId are ints, so they are 0 when never set. They travel with writeInt between
     * the first string and the remaining four strings.
     */
    private int TaskId;
    private int ProcId;
    private String flowCode;
    private String Comment;
    private String FormData;
    private String ExpIds;


    public BatchApprovalEntity() {
    }

    public String getActionLinkName() {
        return ActionLinkName;
    }

    public void setActionLinkName(String actionLinkName) {
        ActionLinkName = actionLinkName;
    }

    public int getTaskId() {
        return TaskId;
    }

    public void setTaskId(int taskId) {
        TaskId = taskId;
    }

    public int getProcId() {
        return ProcId;
    }

    public void setProcId(int procId) {
        ProcId = procId;
    }

    public String getFlowCode() {
        return flowCode;
    }

    public void setFlowCode(String flowCode) {
        this.flowCode = flowCode;
    }

    /**
     * Comment, FormData and ExpIds have setters but no getters in this class. Their values are
     * still written to and read back from the parcel.
     */
    public void setComment(String comment) {
        this.Comment = comment;
    }

    public void setFormData(String formData) {
        this.FormData = formData;
    }

    public void setExpIds(String expIds) {
        this.ExpIds = expIds;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes one string, two ints, then four strings. A null string is written as null and reads
     * back as null in the constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ActionLinkName);
        dest.writeInt(this.TaskId);
        dest.writeInt(this.ProcId);
        dest.writeString(this.flowCode);
        dest.writeString(this.Comment);
        dest.writeString(this.FormData);
        dest.writeString(this.ExpIds);
    }

    /**
     * Must mirror writeToParcel: the string, then the two ints, then the four strings.
     */
    protected BatchApprovalEntity(Parcel in) {
        this.ActionLinkName = in.readString();
        this.TaskId = in.readInt();
        this.ProcId = in.readInt();
        this.flowCode = in.readString();
        this.Comment = in.readString();
        this.FormData = in.readString();
        this.ExpIds = in.readString();
    }

    /**
     * Looked up by the framework under the name CREATOR. createFromParcel delegates to the
     * protected constructor, so the reading order stays in one place.
     */
    public static final Creator<BatchApprovalEntity> CREATOR = new Creator<BatchApprovalEntity>() {
        @Override
        public BatchApprovalEntity createFromParcel(Parcel source) {
            return new BatchApprovalEntity(source);
        }

        @Override
        public BatchApprovalEntity[] newArray(int size) {
            return new BatchApprovalEntity[size];
        }
    };
}
