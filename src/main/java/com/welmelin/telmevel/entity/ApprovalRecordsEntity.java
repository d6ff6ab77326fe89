/*
 * Parcelable record of one approval step: process id, node name, handler id and name, finish date,
 * comment and action name. The Parcel constructor and writeToParcel handle the seven fields in the
 * same order: int, string, int, then four strings. Reordering either side alone would shift values
 * into the wrong fields, or read a string where an int was written. There is no public
 * constructor, so instances come from a Parcel through CREATOR, including as the list elements of
 * ApprovaRecordsListEntity.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 审批记录
 */
public class ApprovalRecordsEntity implements Parcelable {
    private int procId;
    private String nodeName;
    private int handlerUserId;
    private String handlerUserName;
    /**
     * Kept as the raw string; nothing here parses or validates it as a date.
     */
    private String finishDate;
    private String comment;
    private String actionLinkName;

    @Override
    public String toString() {
        return "ApprovalRecordsEntity{" +
                "procId=" + procId +
                ", nodeName='" + nodeName + '\'' +
                ", handlerUserId=" + handlerUserId +
                ", handlerUserName='" + handlerUserName + '\'' +
                ", finishDate='" + finishDate + '\'' +
                ", comment='" + comment + '\'' +
                ", actionLinkName='" + actionLinkName + '\'' +
                '}';
    }

    public int getProcId() {
        return procId;
    }

    public void setProcId(int procId) {
        this.procId = procId;
    }

    public String getActionLinkName() {
        return actionLinkName;
    }

    public void setActionLinkName(String actionLinkName) {
        this.actionLinkName = actionLinkName;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getFinishDate() {
        return finishDate;
    }

    public void setFinishDate(String finishDate) {
        this.finishDate = finishDate;
    }

    public String getHandlerUserName() {
        return handlerUserName;
    }

    public void setHandlerUserName(String handlerUserName) {
        this.handlerUserName = handlerUserName;
    }

    public int getHandlerUserId() {
        return handlerUserId;
    }

    public void setHandlerUserId(int handlerUserId) {
        this.handlerUserId = handlerUserId;
    }

    public String getNodeName() {
        return nodeName;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    /**
     * Read order must match writeToParcel exactly, because Parcel values carry no field names.
     */
    protected ApprovalRecordsEntity(Parcel in) {
        procId = in.readInt();
        nodeName = in.readString();
        handlerUserId = in.readInt();
        handlerUserName = in.readString();
        finishDate = in.readString();
        comment = in.readString();
        actionLinkName = in.readString();
    }


    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order mirrors the Parcel constructor; adding a field means appending it on both
        // sides in the same position.
        dest.writeInt(procId);
        dest.writeString(nodeName);
        dest.writeInt(handlerUserId);
        dest.writeString(handlerUserName);
        dest.writeString(finishDate);
        dest.writeString(comment);
        dest.writeString(actionLinkName);
    }


    /**
     * Used by ApprovaRecordsListEntity's createTypedArrayList to rebuild each element of its list.
     */
    public static final Parcelable.Creator<ApprovalRecordsEntity> CREATOR = new Parcelable.Creator<ApprovalRecordsEntity>() {
        @Override
        public ApprovalRecordsEntity createFromParcel(Parcel in) {
            return new ApprovalRecordsEntity(in);
        }

        @Override
        public ApprovalRecordsEntity[] newArray(int size) {
            return new ApprovalRecordsEntity[size];
        }
    };
}
