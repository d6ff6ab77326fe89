/*
 * Holds three strings and converts them to and from an Android Parcel. writeToParcel writes
 * nodeId, nodeName and nodeNameEn in that order, and CREATOR passes the Parcel to the protected
 * constructor, which reads them back in the same order.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class NodeEntity implements Parcelable {

    private String nodeId;
    private String nodeName;
    private String nodeNameEn;

    public String getNodeId() {
        return nodeId;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public String getNodeName() {
        return nodeName;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    public String getNodeNameEn() {
        return nodeNameEn;
    }

    public void setNodeNameEn(String nodeNameEn) {
        this.nodeNameEn = nodeNameEn;
    }

    /**
     * Returns 0 because none of the three string fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.nodeId);
        dest.writeString(this.nodeName);
        dest.writeString(this.nodeNameEn);
    }

    /**
     * Reads nodeId, nodeName then nodeNameEn, matching the write order.
     */
    protected NodeEntity(Parcel in) {
        this.nodeId = in.readString();
        this.nodeName = in.readString();
        this.nodeNameEn = in.readString();
    }

    /**
     * Leaves all three strings null. A null string is written as a null marker and read back as
     * null.
     */
    public NodeEntity() {
    }

    public static final Parcelable.Creator<NodeEntity> CREATOR = new Parcelable.Creator<NodeEntity>() {
        @Override
        public NodeEntity createFromParcel(Parcel source) {
            return new NodeEntity(source);
        }

        @Override
        public NodeEntity[] newArray(int size) {
            return new NodeEntity[size];
        }
    };
}
